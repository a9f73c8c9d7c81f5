/*
 * Presenter for the photo order list. It creates a PhotoOrderListModel and, on each query, asks
 * the view for the current params. It sends them through the model and gives the result entity
 * back to the view on success.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.PhotoOrderListEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class PhotoOrderListPresenter extends BasePresenter<PhotoOrderListContract.IModel, PhotoOrderListContract.IView> implements PhotoOrderListContract.IPresenter {

    @Override
    protected PhotoOrderListContract.IModel createModule() {
        return new PhotoOrderListModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryPhotoOrderList() {
        if (isViewAttached()) {
            // provideParams() is read at call time, so the view must update page or filters before
            // calling to fetch another page. Nothing is sent while no view is attached.
            getModule().queryPhotoOrderList(getView().provideParams(), new LoadingDialogCallback<LzyResponse<PhotoOrderListEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<PhotoOrderListEntity>> response) {
                    getView().queryPhotoOrderListSuccess(response.body().result);
                }
            });
        }
    }
}
