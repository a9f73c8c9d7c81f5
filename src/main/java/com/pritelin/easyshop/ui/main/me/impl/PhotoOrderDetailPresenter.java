/*
 * Presenter for one photo order: it builds a PhotoOrderDetailModel as its module, and each call
 * passes an order id to it with a LoadingDialogCallback bound to the current context. On success,
 * the result or a cancel confirmation goes back to the view. start() does nothing.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.PhotoOrderDetailEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.TS;
import com.lzy.okgo.model.Response;

public class PhotoOrderDetailPresenter extends BasePresenter<PhotoOrderDetailContract.IModel, PhotoOrderDetailContract.IView> implements PhotoOrderDetailContract.IPresenter {
    @Override
    protected PhotoOrderDetailContract.IModel createModule() {
        return new PhotoOrderDetailModel();
    }

    @Override
    public void start() {
    }

    @Override
    public void queryPhotoOrderDetailById(int orderId) {
        // Requests go out only while isViewAttached() returns true. Otherwise the call returns
        // without reaching the model or the view.
        if (isViewAttached()) {
            getModule().queryPhotoOrderDetailById(orderId, new LoadingDialogCallback<LzyResponse<PhotoOrderDetailEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<PhotoOrderDetailEntity>> response) {
                    getView().queryPhotoOrderDetailSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void cancelPhotoOrderById(int orderId) {
        if (isViewAttached()) {
            getModule().cancelPhotoOrderById(orderId, new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    // A cancel counts as done only when the body's state is 0. Any other state,
                    // even on a successful response, shows the server's message through TS and
                    // does not notify the view.
                    if (response.body().state == 0) {
                        getView().cancelOrderSuccess();
                    } else {
                        TS.show(response.body().message);
                    }
                }
            });
        }
    }
}
