package com.pritelin.easyshop.ui.main.me.impl;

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
        OkGo.<LzyResponse<OrderDetailEntity>>post("http://203.0.113.10:8180/shop-api/ycs/orders/orderDetail")
                .params("ordersId", orderId)
                .execute(callback);
    }

    @Override
    public void cancelOrder(int orderId, String reason, LoadingDialogCallback<LzyResponse<Void>> callback) {
        OkGo.<LzyResponse<Void>>post("http://203.0.113.10:8180/shop-api/ycs/orders/cancelOrders")
                .params("ordersId", orderId)
                .params("description", reason)
                .execute(callback);
    }

    @Override
    public void confirmReceipt(int orderId, LoadingDialogCallback<LzyResponse<Void>> callback) {
        OkGo.<LzyResponse<Void>>post("http://203.0.113.10:8180/shop-api/ycs/orders/compleOrder")
                .params("ordersId", orderId)
                .execute(callback);
    }

    @Override
    public void buyAgain(int orderId, LoadingDialogCallback<LzyResponse<Void>> callback) {
        OkGo.<LzyResponse<Void>>post("http://203.0.113.10:8180/shop-api/ycs/orders/againBuy")
                .params("ordersId", orderId)
                .execute(callback);
    }

    @Override
    public void queryArrivalTime(LoadingDialogCallback<LzyResponse<List<ArrivalTimeEntity_v1>>> callback) {
        OkGo.<LzyResponse<List<ArrivalTimeEntity_v1>>>post("http://203.0.113.10:8180/shop-api/ycs/orders/driverTimeList")
                .execute(callback);
    }

    @Override
    public void updateArrivalTime(String time, int orderId, LoadingDialogCallback<LzyResponse<Void>> callback) {
        OkGo.<LzyResponse<Void>>post("http://203.0.113.10:8180/shop-api/ycs/orders/updateArrayTime")
                .params("ordersId", orderId)
                .params("arrivalTime", time)
                .execute(callback);
    }

    @Override
    public void uploadSign(File sign, int state, LoadingDialogCallback<LzyResponse<UpLoadPhotoEntity>> callback) {
        OkGo.<LzyResponse<UpLoadPhotoEntity>>post("http://203.0.113.10:8180/shop-api/wxCart/photographorders/savePhtoImg")
                .params("blFile", sign)
                .params("type", state)
                .execute(callback);
    }

    @Override
    public void sign(String signImageName, int orderId, LoadingDialogCallback<LzyResponse<Void>> callback) {
        OkGo.<LzyResponse<Void>>post("http://203.0.113.10:8180/shop-api/ycs/orders/signOrder")
                .params("ordersId", orderId)
                .params("signPicture", signImageName)
                .execute(callback);
    }
}
