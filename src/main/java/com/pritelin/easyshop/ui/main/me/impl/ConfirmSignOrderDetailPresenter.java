/*
 * Loads one delivery order's detail for a view: fetchOrderDetail asks the
 * ConfirmSignOrderDetailMode model returned by createModule to query by id, and hands the server
 * result straight to the view's fetchOrderDetailSuccess.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.ConfirmSignOrderDetailMode;
import com.pritelin.easyshop.entity.DeliveryOrderDetailEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class ConfirmSignOrderDetailPresenter extends BasePresenter<ConfirmSignOrderDetailContract.IModel, ConfirmSignOrderDetailContract.IView> implements ConfirmSignOrderDetailContract.IPresenter {

    @Override
    protected ConfirmSignOrderDetailContract.IModel createModule() {
        return new ConfirmSignOrderDetailMode();
    }

    @Override
    public void start() {

    }

    @Override
    public void fetchOrderDetail(int orderDetailId) {
        // The request is only issued while isViewAttached() is true; otherwise the call does
        // nothing and the view gets no callback.
        if(isViewAttached()){
            getModule().fetchOrderDetailById(orderDetailId, new LoadingDialogCallback<LzyResponse<DeliveryOrderDetailEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<DeliveryOrderDetailEntity>> response) {
                    getView().fetchOrderDetailSuccess(response.body().result);
                }
            });
        }
    }
}
