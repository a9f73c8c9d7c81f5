/*
 * Reads params from the view and runs the model's valet order query with a loading-dialog
 * callback. It then forwards either the result entity or a failure signal to the view.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.entity.OrderListEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class ValetOrderListPresenter extends BasePresenter<ValetOrderListContract.IModel,ValetOrderListContract.IView>
                                        implements ValetOrderListContract.IPresenter{
    @Override
    protected ValetOrderListContract.IModel createModule() {
        return new ValetOrderListModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryOrderList() {
        // Skips the request when no view is attached, since both params and results go through the
        // view.
        if (isViewAttached()){
            getModule().queryOrderList(getView().provideParams()
            , new LoadingDialogCallback<LzyResponse<OrderListEntity>>(getContext()) {
                        @Override
                        public void onSuccess(Response<LzyResponse<OrderListEntity>> response) {
                            getView().getOrderListSuccess(response.body().result);
                        }

                        @Override
                        public void onError(Response<LzyResponse<OrderListEntity>> response) {
                            // The base error handling runs before the view's getOrderListFail.
                            super.onError(response);
                            getView().getOrderListFail();
                        }
                    });
        }
    }
}
