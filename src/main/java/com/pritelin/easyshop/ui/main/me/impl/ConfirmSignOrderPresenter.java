/*
 * Presenter for the sign-confirmation screen that turns each view request (load detail, cancel,
 * confirm receipt) into a call on ConfirmSignOrderModel and reports the outcome back to the view.
 * Every public action has the same shape: check isViewAttached(), give the model a
 * LoadingDialogCallback built on getContext(), and in onSuccess call the matching view method.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.OrderDetailEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class ConfirmSignOrderPresenter extends BasePresenter<ConfirmSignOrderContract.IModel, ConfirmSignOrderContract.IView> implements ConfirmSignOrderContract.IPresenter {

    @Override
    protected ConfirmSignOrderContract.IModel createModule() {
        return new ConfirmSignOrderModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void fetchOrderDetail(int orderId) {
        // Without an attached view no request is sent and no view method is called.
        if (isViewAttached()) {
            getModule().fetchOrderDetail(orderId, new LoadingDialogCallback<LzyResponse<OrderDetailEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<OrderDetailEntity>> response) {
                    getView().fetchOrderDetailSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void cancelOrder(int ordersId, String description) {
        if(isViewAttached()){
            getModule().cancelOrder(ordersId, description, new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    // The response body is not inspected here; any response that reaches onSuccess
                    // counts as a successful cancel.
                    getView().cancelOrderSuccess();
                }
            });
        }
    }

    @Override
    public void userConfirmOrder(int userId, int ordersId) {
        if(isViewAttached()){
            getModule().userConfirmOrder(userId, ordersId, new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    getView().userConfirmOrderSuccess();
                }
            });
        }
    }
}
