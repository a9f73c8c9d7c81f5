/*
 * Sends the network requests behind order confirmation: creating an order, calculating distance,
 * submitting the order, listing addresses, and fetching arrival times and arrears info. Each
 * method builds form parameters, posts them with OkGo to an ApiConfig endpoint and passes the
 * caller's callback to execute, so results arrive asynchronously and nothing is stored here. Only
 * order submission returns a raw String body; the other requests use typed LzyResponse wrappers.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.net.ApiConfig;

import android.text.TextUtils;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.bean.ArrearsInfoBean;
import com.pritelin.easyshop.entity.AddressListEntity;
import com.pritelin.easyshop.entity.ArrivalTimeEntity_v1;
import com.pritelin.easyshop.entity.CalculateDistanceEntity;
import com.pritelin.easyshop.entity.OrderInfoEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogStringCallBack;
import com.pritelin.easyshop.params.ConfirmOrderParams;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

/**
 * 确认订单界面数据Model层实现
 */
public class ConfirmOrderModel extends PayModel implements ConfirmOrderContract.IModel {

    /**
     * Posts only the user id, under the key usersId, and delivers an OrderInfoEntity result to the
     * callback.
     */
    @Override
    public void createOrder(int userId, LoadingDialogCallback<LzyResponse<OrderInfoEntity>> callback) {
        PostRequest<LzyResponse<OrderInfoEntity>> request = (PostRequest<LzyResponse<OrderInfoEntity>>) OkGo
                .<LzyResponse<OrderInfoEntity>>post(ApiConfig.API_CONFIRM_ORDER)
                .params("usersId", userId);
        // OkGo's execute is asynchronous, so this returns at once and the callback fires when the
        // response arrives.
        request.execute(callback);
    }

    @Override
    public void calculateDistance(ConfirmOrderParams params, LoadingDialogCallback<LzyResponse<CalculateDistanceEntity>> callback) {
        // Reads three fields from ConfirmOrderParams, the same type that commitOrder reads.
        HttpParams httpParams = new HttpParamsUtil()
                .putValue("receiverId", params.receiverId)
                .putValue("orderAmount", params.orderAmount)
                .putValue("usersId", params.userId)
                .get();
        PostRequest<LzyResponse<CalculateDistanceEntity>> request = (PostRequest<LzyResponse<CalculateDistanceEntity>>) OkGo
                .<LzyResponse<CalculateDistanceEntity>>post(ApiConfig.API_CALCULATE_DISTANCE)
                .params(httpParams);
        request.execute(callback);
    }

    @Override
    public void commitOrder(ConfirmOrderParams params, LoadingDialogStringCallBack callback) {
        HttpParamsUtil httpParamsUtil = new HttpParamsUtil();
        // Keys sent for every order use putValue, while goodsId, specificationId, number,
        // substituteId, couponsId and remark go through putWithoutEmptyValue. A null or empty
        // remark becomes the empty string before that call.
        httpParamsUtil.putValue("usersId", params.userId)
                .putWithoutEmptyValue("goodsId", params.goodsId)
                .putWithoutEmptyValue("specificationId", params.specificationId)
                .putWithoutEmptyValue("number", params.number)
                .putValue("distributionType", params.distributionType)
                .putValue("payType", params.payType)
                .putWithoutEmptyValue("substituteId", params.substituteId)
                .putWithoutEmptyValue("couponsId", params.couponsId)
                .putWithoutEmptyValue("remark", TextUtils.isEmpty(params.remark)? "" : params.remark)
                .putValue("isUserMoney", params.isUserMoney)
                .putValue("isUserFrightCoupon", params.isUseFreight);
        // When distributionType equals "配送", the request carries an arrival time and a receiver
        // id; any other type carries a delivery time, address, coordinates and mobile number
        // instead. distributionType must be non-null, since equals is called on it.
        if (params.distributionType.equals("配送")) {
            httpParamsUtil.putWithoutEmptyValue("arrivalTime", params.arrivalTime)
                    .putValue("receiverId", params.receiverId);
        } else {
            httpParamsUtil.putWithoutEmptyValue("deliveryTime", params.deliveryTime)
                    .putValue("address", params.address)
                    .putValue("longitude", params.longitude)
                    .putValue("latitude", params.latitude)
                    .putValue("mobile", params.mobile);
        }
        // Typed as String rather than LzyResponse, so the presenter parses the JSON and its state
        // field itself.
        PostRequest<String> request = OkGo.<String>post(ApiConfig.API_SUBMIT_ORDER)
                .params(httpParamsUtil.get());
        request.execute(callback);
    }

    @Override
    public void getAddressList(PagingParams params, LoadingDialogCallback<LzyResponse<AddressListEntity>> callback) {
        // usersId comes from App's customer info when that is non-null and otherwise from the
        // login info's userId; limit and page pass through from PagingParams.
        PostRequest<LzyResponse<AddressListEntity>> request = OkGo
                .<LzyResponse<AddressListEntity>>post(ApiConfig.API_ADDRESS_LIST)
                .params("limit", params.limit)
                .params("page", params.page)
                .params("usersId", App.getApp().getCustomerInfo() != null ? App.getApp().getCustomerInfo().userId : App.getApp().getLoginInfo().userId);
        request.execute(callback);
    }

    @Override
    public void queryArrivalTime(LoadingDialogCallback<LzyResponse<List<ArrivalTimeEntity_v1>>> callback) {
        // Posts with no parameters and returns a list of ArrivalTimeEntity_v1.
        OkGo.<LzyResponse<List<ArrivalTimeEntity_v1>>>post(ApiConfig.API_GET_ORDER_ARRIVAL_TIME)
                .execute(callback);
    }

    @Override
    public void queryArrearsInfo(int userId, int salesmanId, double orderAmount, LoadingDialogCallback<LzyResponse<ArrearsInfoBean>> callback) {
        HttpParamsUtil httpParamsUtil = new HttpParamsUtil();
        // userId is added only when it is positive, so 0 or a negative id leaves the key out
        // entirely.
        if (userId > 0)
            httpParamsUtil.putValue("userId", userId);
        // The cast truncates toward zero, so an amount of 99.9 is sent as 99.
        httpParamsUtil.putValue("orderAmount", (int) orderAmount);

        PostRequest request = OkGo.<LzyResponse<ArrearsInfoBean>>post(ApiConfig.API_ARREARS_INFO)
                .params(httpParamsUtil.get());
        request.execute(callback);
    }
}
