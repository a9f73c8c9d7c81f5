/*
 * Resume, show/hide and pager visibility changes all run the same gate. Whichever of them
 * completes the conditions triggers initImmersionBar, and the calls that arrive while a condition
 * is unmet do nothing.
 */
package com.pritelin.easyshop.base;

import com.pritelin.easyshop.mvp.BasePresenter;

/**
 * 自己设置状态栏的MvpFragment（主页的几个Tab）：各Tab的状态栏样式不同，
 * 所以每次显示给用户时（resume、show/hide切换、ViewPager切页）都重新调用initImmersionBar.
 */
public abstract class ImmersionMvpFragment<P extends BasePresenter> extends BaseMvpFragment<P> {

    /**
     * 是否在Fragment使用沉浸式
     */
    protected boolean setImmersionBarEnable() {
        return true;
    }

    /**
     * 设置状态栏，如 ImmersionBar.with(this)...init()
     */
    public abstract void initImmersionBar();

    @Override
    public void onResume() {
        super.onResume();
        updateImmersionBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateImmersionBar();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateImmersionBar();
    }

    private void updateImmersionBar() {
        // setUserVisibleHint can arrive before the fragment resumes. isResumed keeps
        // initImmersionBar from running then, and onResume tries again.
        if (setImmersionBarEnable() && isResumed() && !isHidden() && getUserVisibleHint()) {
            initImmersionBar();
        }
    }
}
