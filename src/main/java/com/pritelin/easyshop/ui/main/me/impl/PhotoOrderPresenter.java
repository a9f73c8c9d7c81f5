/*
 * Presenter for placing a photo order. It owns a PhotoOrderModel, and each call passes its
 * argument to the model with a LoadingDialogCallback bound to the current context. On success it
 * hands the response's result to the view. Upload and commit are separate calls, and nothing here
 * links upload results to the ids given to commitPurchaseOrder.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.PurchaseOrderEntity;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

import java.io.File;

public class PhotoOrderPresenter extends BasePresenter<PhotoOrderContract.IModel, PhotoOrderContract.IView> implements PhotoOrderContract.IPresenter {
    @Override
    protected PhotoOrderContract.IModel createModule() {
        return new PhotoOrderModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void commitPurchaseOrder(String photoIds) {
        // Skipped entirely when no view is attached, so no request is sent.
        if (isViewAttached()) {
            getModule().commitPurchaseOrder(photoIds, new LoadingDialogCallback<LzyResponse<PurchaseOrderEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<PurchaseOrderEntity>> response) {
                    getView().commitPurchaseOrderSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void uploadOrderPhoto(File file) {
        // Same attachment guard as the commit path. A detached view means the file is not
        // uploaded.
        if (isViewAttached()) {
            getModule().uploadOrderPhoto(file, new LoadingDialogCallback<LzyResponse<UpLoadPhotoEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<UpLoadPhotoEntity>> response) {
                    // Only the body's result reaches the view. Its state and message are not
                    // checked here, unlike in the detail presenter's cancel path.
                    getView().uploadOrderPhotoSuccess(response.body().result);
                }
            });
        }
    }
}
