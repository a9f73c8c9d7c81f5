/*
 * Model side of the confirm-sign contract: it posts one parameter to the delivery-detail endpoint
 * and leaves parsing, the dialog and result delivery to the callback passed in.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.ui.main.me.impl.ConfirmSignOrderDetailContract;
import com.lzy.okgo.OkGo;

/**
 * 确认签单 MODE
 */
public class ConfirmSignOrderDetailMode implements ConfirmSignOrderDetailContract.IModel {

    @Override
    public void fetchOrderDetailById(int orderId, LoadingDialogCallback<LzyResponse<DeliveryOrderDetailEntity>> callback) {
        // The id goes out under the key deliveryId; execute runs asynchronously, so this method
        // returns before any result arrives.
        OkGo.<LzyResponse<DeliveryOrderDetailEntity>>post(ApiConfig.API_FETCH_DELIVERY_ORDER_DETAIL)
                .params("deliveryId", orderId).execute(callback);
    }

}
