/*
 * Links a weakly held view and a lazily created model for MVP screens. attachView stores the view
 * and creates the model once. detachView drops the view but keeps the model for a later attach.
 * The getters return null when no view is attached.
 */
package com.pritelin.easyshop.mvp;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Presenter基类：持有View的弱引用，Module在第一次attachView时创建（此时getContext()已可用）.
 */
public abstract class BasePresenter<M extends IBaseModel, V extends IBaseView> {

    private WeakReference<V> mViewRef;
    private M mModule;

    /**
     * 创建数据层
     */
    protected abstract M createModule();

    public abstract void start();

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
        if (mModule == null) {
            // Created here rather than in a constructor, so createModule can call getContext
            // through the view just stored.
            mModule = createModule();
        }
    }

    public void detachView() {
        if (mViewRef != null) {
            // Clearing makes isViewAttached return false at once for pending async callbacks.
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /**
     * View是否还在（界面销毁后返回false，异步回调应先判断）
     */
    protected boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    protected V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    protected M getModule() {
        return mModule;
    }

    protected Context getContext() {
        V view = getView();
        return view == null ? null : view.getContext();
    }
}
