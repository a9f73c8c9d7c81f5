/*
 * Adds a presenter to BaseActivity: the result of createPresenter is attached to this view after
 * the base onCreate and detached after the base onDestroy. onEmpty and onError do nothing unless a
 * subclass overrides them.
 */
package com.pritelin.easyshop.base;

import android.content.Context;
import android.os.Bundle;

import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.mvp.IBaseView;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IBaseView {

    protected P presenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created after the layout is set and views are bound. initView runs
        // later from onAttachedToWindow, so it can use the presenter. A null presenter is allowed
        // and skipped.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /**
     * 获取当前的Context
     * @return
     */
    public Context getContext() {
        // Returns the field set in BaseActivity.onCreate, so it is null before that point.
        return mContext;
    }

    @Override
    public void onEmpty(Object tag) {

    }


    @Override
    public void onError(Object tag, String errorMsg) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter  != null){
            presenter.detachView();
        }
    }
}
