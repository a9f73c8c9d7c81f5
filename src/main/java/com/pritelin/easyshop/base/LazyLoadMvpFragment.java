/*
 * One flag records whether the current view has loaded. Each of the three visibility callbacks
 * tries the same gate, so the load happens on whichever callback arrives once all conditions hold.
 */
package com.pritelin.easyshop.base;

import com.pritelin.easyshop.mvp.BasePresenter;

/**
 * 懒加载MvpFragment：第一次对用户可见（已resume、未隐藏、ViewPager中是当前页）时调用一次lazyLoad.
 * 视图重建（ViewPager离开缓存范围后再回来）后会重新加载一次，因为新视图里还没有数据.
 */
public abstract class LazyLoadMvpFragment<P extends BasePresenter> extends BaseMvpFragment<P> {

    private boolean isLoaded = false;

    /**
     * 加载数据，每个视图只调用一次
     */
    public abstract void lazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset together with the view, so the same fragment instance loads again when its view is
        // rebuilt.
        isLoaded = false;
    }

    private void tryLazyLoad() {
        if (!isLoaded && isResumed() && !isHidden() && getUserVisibleHint()) {
            // The flag is set before the call, so a visibility callback fired during lazyLoad
            // cannot start a second load.
            isLoaded = true;
            lazyLoad();
        }
    }
}
