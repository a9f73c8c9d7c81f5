/*
 * Loads the order list using the params the view provides at call time and hands the result, or a
 * failure notice, back to the view.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.OrderListEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class OrderListPresenter extends BasePresenter<OrderListContract.IModel, OrderListContract.IView> implements OrderListContract.IPresenter {

    @Override
    protected OrderListContract.IModel createModule() {
        return new OrderListModel();
    }

    @Override
    public void queryOrderList() {
        if (isViewAttached()) {
            // provideParams() is read when the request starts, so page and filter changes must be
            // made on the view before calling queryOrderList().
            getModule().queryOrderList(getView().provideParams(), new LoadingDialogCallback<LzyResponse<OrderListEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<OrderListEntity>> response) {
                    getView().getOrderListSuccess(response.body().result);
                }

                @Override
                public void onError(Response<LzyResponse<OrderListEntity>> response) {
                    // The base error handling runs before getOrderListFail(), so the view is told
                    // only after that handling.
                    super.onError(response);
                    getView().getOrderListFail();
                }
            });
        }
    }

    @Override
    public void start() {

    }
}
