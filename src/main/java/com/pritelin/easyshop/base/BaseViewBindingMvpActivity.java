/*
 * Adds a presenter to the view-binding activity. The presenter is created and attached after the
 * base onCreate has inflated the binding, and detached before the base onDestroy unregisters and
 * removes the activity. regEvent is fixed at false here, so a subclass joins EventBus only by
 * overriding it again.
 */
package com.pritelin.easyshop.base;

import android.content.Context;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.mvp.IBaseView;

public abstract class BaseViewBindingMvpActivity <VB extends ViewBinding, P extends BasePresenter> extends BaseViewBindingActivity<VB> implements IBaseView {

    protected P presenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unlike BaseMvpActivity, the presenter is detached before the base teardown runs rather
        // than after it.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * 获取当前的Context
     * @return
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * Declared abstract again, so every concrete subclass must still supply initView.
     */
    @Override
    protected abstract void initView();

    @Override
    public void onEmpty(Object tag) {

    }


    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    protected boolean regEvent() {
        return false;
    }
}
