/*
 * Sends each order detail request as an OkGo POST of form parameters to its ApiConfig endpoint and
 * passes the caller's callback straight to execute, so the response is handled entirely by that
 * callback. Payment requests come from PayModel, which this class extends. No method keeps state
 * or checks its arguments; where an order id is sent, it goes under the key ordersId.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.ArrivalTimeEntity_v1;
import com.pritelin.easyshop.entity.OrderDetailEntity;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.ui.main.impl.PayModel;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.List;

public class OrderDetailModel extends PayModel implements OrderDetailContract.IModel {

    @Override
    public void queryOrderDetail(int orderId, LoadingDialogCallback<LzyResponse<OrderDetailEntity>> callback) {
        OkGo.<LzyResponse<OrderDetailEntity>>post(ApiConfig.API_QUERY_ORDER_DETAIL)
                .params("ordersId", orderId)
                .execute(callback);
    }

    @Override
    public void cancelOrder(int orderId, String reason, LoadingDialogCallback<LzyResponse<Void>> callback) {
        // The cancel reason travels under the key description alongside the order id.
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_CANCEL_ORDER)
                .params("ordersId", orderId)
                .params("description", reason)
                .execute(callback);
    }

    @Override
    public void confirmReceipt(int orderId, LoadingDialogCallback<LzyResponse<Void>> callback) {
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_CONFIRM_RECEIPT)
                .params("ordersId", orderId)
                .execute(callback);
    }

    @Override
    public void buyAgain(int orderId, LoadingDialogCallback<LzyResponse<Void>> callback) {
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_ORDER_BUY_AGAIN)
                .params("ordersId", orderId)
                .execute(callback);
    }

    @Override
    public void queryArrivalTime(LoadingDialogCallback<LzyResponse<List<ArrivalTimeEntity_v1>>> callback) {
        // No parameters are added: the arrival time list is requested without an order id.
        OkGo.<LzyResponse<List<ArrivalTimeEntity_v1>>>post(ApiConfig.API_GET_ORDER_ARRIVAL_TIME)
                .execute(callback);
    }

    @Override
    public void updateArrivalTime(String time, int orderId, LoadingDialogCallback<LzyResponse<Void>> callback) {
        // The time string goes out as arrivalTime exactly as the caller passed it; nothing here
        // checks it against the queryArrivalTime list.
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_UPDATE_ARRIVAL_TIME)
                .params("ordersId", orderId)
                .params("arrivalTime", time)
                .execute(callback);
    }

    @Override
    public void uploadSign(File sign, int state, LoadingDialogCallback<LzyResponse<UpLoadPhotoEntity>> callback) {
        // The image file goes under blFile and the int state under type; state is only forwarded,
        // this method makes no choice on it.
        OkGo.<LzyResponse<UpLoadPhotoEntity>>post(ApiConfig.API_UPLOAD_PHOTO)
                .params("blFile", sign)
                .params("type", state)
                .execute(callback);
    }

    @Override
    public void sign(String signImageName, int orderId, LoadingDialogCallback<LzyResponse<Void>> callback) {
        // signImageName is sent as signPicture together with the order id.
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_SIGN_ORDER)
                .params("ordersId", orderId)
                .params("signPicture", signImageName)
                .execute(callback);
    }
}
