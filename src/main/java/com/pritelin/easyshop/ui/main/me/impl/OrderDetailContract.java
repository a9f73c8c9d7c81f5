/*
 * Declares the three roles for the order detail screen: the view supplies the order id and
 * receives one callback per finished action, the presenter turns user actions into model calls,
 * and the model sends each request with a typed callback. Payment calls and their view callbacks
 * are inherited from PayContract, so payByWeChat, payByALi and payByWallet here rely on that
 * contract's model methods.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.ArrivalTimeEntity_v1;
import com.pritelin.easyshop.entity.OrderDetailEntity;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.ui.main.impl.PayContract;

import java.io.File;
import java.util.List;

public interface    OrderDetailContract {
    /**
     * queryOrderDetail and cancelOrder take no order id because OrderDetailPresenter reads it from
     * IView.provideOrderId(); the other order actions take the id as an argument.
     */
    interface IPresenter {
        void queryOrderDetail();//查询订单详情

        void payByWeChat(int orderId);//微信支付

        void payByALi(int orderId);//支付宝支付

        void payByWallet(int orderId);//钱包支付

        void cancelOrder(String reason);//取消订单

        void confirmReceipt(int orderId);//确认收货

        void buyAgain(int orderId);//再次购买

        void queryArrivalTime();//请求预计到货时间

        void updateArrivalTime(String time, int orderId);//修改预计时间

        void uploadSign(File sign, int state);//上传司机图片

        void sign(String signImageName, int orderId);//用户签收
    }

    /**
     * Callbacks are typed by payload; actions with no payload use LzyResponse<Void>, so the
     * presenter can only look at the response state and message.
     */
    interface IModel extends PayContract.IModel {

        void queryOrderDetail(int orderId, LoadingDialogCallback<LzyResponse<OrderDetailEntity>> callback);//查询订单详情

        void cancelOrder(int orderId, String reason, LoadingDialogCallback<LzyResponse<Void>> callback);//取消订单

        void confirmReceipt(int orderId, LoadingDialogCallback<LzyResponse<Void>> callback);//确认收货

        void buyAgain(int orderId, LoadingDialogCallback<LzyResponse<Void>> callback);//再次购买

        void queryArrivalTime(LoadingDialogCallback<LzyResponse<List<ArrivalTimeEntity_v1>>> callback);//请求预计到货时间

        void updateArrivalTime(String time, int orderId, LoadingDialogCallback<LzyResponse<Void>> callback);//修改预计时间

        void uploadSign(File sign, int state, LoadingDialogCallback<LzyResponse<UpLoadPhotoEntity>> callback);//上传司机图片

        void sign(String signImageName, int orderId, LoadingDialogCallback<LzyResponse<Void>> callback);//用户签收
    }

    /**
     * arrivalTimeInvalid is raised both from payment errors and from a rejected updateArrivalTime,
     * so it must handle either flow.
     */
    interface IView extends PayContract.IView {

        int provideOrderId();//提供订单Id

        void queryOrderDetailSuccess(OrderDetailEntity orderDetailEntity);//查询订单详情成功回调

        void cancelOrderSuccess();//取消订单成功回调

        void confirmReceiptSuccess();//确认收货成功回调

        void buyAgainSuccess();//再次购买成功回调

        void arrivalTimeInvalid();//付款时 送货时间失效

        void queryArrivalTimeSuccess(List<ArrivalTimeEntity_v1> entities);//预计时间列表回调

        void updateArrivalTimeSuccess();//修改时间成功

        void uploadSignSuccess(UpLoadPhotoEntity entity);//上传图片司机成功回调

        void signSuccess();//用户签收成功回调
    }
}
