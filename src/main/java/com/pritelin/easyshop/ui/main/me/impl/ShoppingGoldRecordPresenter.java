/*
 * Presenter for shopping gold records. It creates a ShoppingGoldRecordModel and, on each query,
 * reads the view's params. It sends them through the model and passes the result entity to the
 * view on success. start() does nothing.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.ShoppinGoldRecordEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class ShoppingGoldRecordPresenter extends BasePresenter<ShoppingGoldRecordContract.IModel, ShoppingGoldRecordContract.IView> implements ShoppingGoldRecordContract.IPresenter {
    @Override
    protected ShoppingGoldRecordContract.IModel createModule() {
        return new ShoppingGoldRecordModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryShoppingGoldRecord() {
        if (isViewAttached()) {
            // Params are read at call time, so paging works by changing them in the view and
            // calling again. No request goes out while no view is attached.
            getModule().queryShoppingGoldRecord(getView().provideParams(), new LoadingDialogCallback<LzyResponse<ShoppinGoldRecordEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<ShoppinGoldRecordEntity>> response) {
                    getView().queryShoppingGoldRecordSuccess(response.body().result);
                }
            });
        }
    }
}
