/*
 * The model posts each quotation-order request with OkGo and passes the caller's callback straight
 * to execute. Parsing, loading dialogs and delivery of results are therefore left to that
 * callback. Form fields are built with HttpParamsUtil's chained puts, or with OkGo's params calls
 * in calculateDistance. The WeChat payment request is inherited from PayModel.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.bean.ArrearsInfoBean;
import com.pritelin.easyshop.entity.ArrivalTimeEntity_v1;
import com.pritelin.easyshop.entity.CalculateDistanceEntity;
import com.pritelin.easyshop.entity.QuotationCustomerFreightCouponEntity;
import com.pritelin.easyshop.entity.QuotationOrderInfoEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogStringCallBack;
import com.pritelin.easyshop.params.ConfirmOrderParams;
import com.pritelin.easyshop.ui.main.impl.PayModel;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class QuotationConfirmOrderModel extends PayModel implements QuotationConfirmOrderContract.IModel {

    @Override
    public void createOrder(int id, int usersId, int submitUsersId, LoadingDialogCallback<LzyResponse<QuotationOrderInfoEntity>> callback) {

        // The id field holds the quotation id; the presenter passes its quotationId argument here.
        HttpParamsUtil util = new HttpParamsUtil();
        util.putValue("id", id)
                .putValue("usersId", usersId)
                .putValue("submitUsersId", submitUsersId);

        HttpParams params = util.get();

        OkGo.<LzyResponse<QuotationOrderInfoEntity>>post(ApiConfig.API_CREATE_QUOTATION_ORDER)
                .params(params)
                .execute(callback);
    }

    @Override
    public void calculateDistance(ConfirmOrderParams params, int usersId, LoadingDialogCallback<LzyResponse<CalculateDistanceEntity>> callback) {

        // Only the receiver, the order amount and usersId are sent. All other fields of
        // ConfirmOrderParams are ignored.
        OkGo.<LzyResponse<CalculateDistanceEntity>>post(ApiConfig.API_CALCULATE_DISTANCE)
                .params("receiverId", params.receiverId)
                .params("orderAmount", params.orderAmount)
                .params("usersId", usersId)
                .execute(callback);
    }

    @Override
    public void commitOrder(ConfirmOrderParams params, LoadingDialogStringCallBack callback) {

        // params.customer and params.distributionType must be non-null: the customer's userId is
        // read here, and equals is called on distributionType below. A null in either throws
        // before any request is sent.
        HttpParamsUtil util = new HttpParamsUtil();
        util.putValue("receiverId", params.receiverId)
                .putValue("usersId", params.customer.userId)
                .putValue("distributionType", params.distributionType)
                .putValue("payType", params.payType)
                .putWithoutEmptyValue("couponsId", params.couponsId)
                .putWithoutEmptyValue("remark", params.remark)
                .putWithoutEmptyValue("isUserMoney", params.isUserMoney)
                .putValue("quotationId", params.quotationId)
                .putValue("isUserFrightCoupon", params.isUseFreight);
        // The fields sent depend on distributionType. If it equals the literal "配送", the arrival
        // time is added. Any other value sends delivery time, address, coordinates and mobile
        // instead.
        if (params.distributionType.equals("配送")) {
            util.putWithoutEmptyValue("arrivalTime", params.arrivalTime).putValue("receiverId", params.receiverId);
        } else {
            util.putWithoutEmptyValue("deliveryTime", params.deliveryTime)
                    .putValue("address", params.address)
                    .putValue("longitude", params.longitude)
                    .putValue("latitude", params.latitude)
                    .putValue("mobile", params.mobile);
        }

        OkGo.<String>post(ApiConfig.API_COMMIT_QUOTATION_ORDER)
                .params(util.get())
                .execute(callback);
    }

    @Override
    public void queryArrivalTime(LoadingDialogCallback<LzyResponse<List<ArrivalTimeEntity_v1>>> callback) {
        // No form fields are sent; the server returns the list of selectable arrival times.
        OkGo.<LzyResponse<List<ArrivalTimeEntity_v1>>>post(ApiConfig.API_GET_ORDER_ARRIVAL_TIME)
                .execute(callback);
    }

    @Override
    public void calculateCustomerFreightCoupon(int quotationId, int couponCustomerId, LoadingDialogCallback<LzyResponse<QuotationCustomerFreightCouponEntity>> callback) {

        // usersId is filled from couponCustomerId, not from a logged-in user id.
        HttpParams params = new HttpParamsUtil().
                putValue("id", quotationId).
                putValue("usersId", couponCustomerId).
                get();

        OkGo.<LzyResponse<QuotationCustomerFreightCouponEntity>>post(ApiConfig.API_CALCULATION_RETURN_CASH)
                .params(params)
                .execute(callback);
    }

    @Override
    public void queryArrearsInfo(int userId, int salesmanId, double orderAmount, LoadingDialogCallback<LzyResponse<ArrearsInfoBean>> callback) {
        HttpParamsUtil util = new HttpParamsUtil();
        // userId is added only when positive, so 0 or a negative id omits the field.
        if (userId > 0) {
            util.putValue("userId", userId);
        }
        // The cast to int drops the fractional part: an amount of 99.9 is sent as 99, and -0.5 is
        // sent as 0. The receiverId argument is not sent.
        util.putValue("orderAmount", (int) orderAmount);

        OkGo.<LzyResponse<ArrearsInfoBean>>post(ApiConfig.API_ARREARS_INFO)
                .params(util.get())
                .execute(callback);
    }
}
