/*
 * Network side of the sign-confirmation screen: each method posts a form request to its ApiConfig
 * endpoint through OkGo and passes the caller's callback in unchanged, so parsing and result
 * handling stay with that callback.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.OrderDetailEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.OkGo;

public class ConfirmSignOrderModel implements ConfirmSignOrderContract.IModel {
    @Override
    public void fetchOrderDetail(int orderId, LoadingDialogCallback<LzyResponse<OrderDetailEntity>> loadingDialogCallback) {
        OkGo.<LzyResponse<OrderDetailEntity>>post(ApiConfig.API_QUERY_ORDER_DETAIL)
                .params("ordersId", orderId)
                .execute(loadingDialogCallback);
    }

    @Override
    public void cancelOrder(int ordersId, String description, LoadingDialogCallback<LzyResponse<Void>> loadingDialogCallback) {
        // The order id and the free-text description both go out as form fields, under the names
        // ordersId and description.
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_CANCEL_ORDER)
                .params("ordersId", ordersId)
                .params("description", description)
                .execute(loadingDialogCallback);
    }

    @Override
    public void userConfirmOrder(int userId, int ordersId, LoadingDialogCallback<LzyResponse<Void>> loadingDialogCallback) {
        // The signature takes userId before ordersId, the reverse of the order the fields are
        // added to the request, so callers must pass arguments in signature order.
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_USER_CONFIRM_ORDER)
                .params("ordersId", ordersId)
                .params("userId", userId)
                .execute(loadingDialogCallback);
    }
}
