/*
 * The presenter drives the quotation order confirmation screen. Each action first checks that a
 * view is attached, then asks the model for one request with a LoadingDialogCallback or
 * LoadingDialogStringCallBack built on the current context. When the request succeeds, the
 * callback passes the response's result to the matching ...Success method on the view. commitOrder
 * is the exception: it reads the raw JSON itself and decides between success and a failure
 * message.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.bean.ArrearsInfoBean;
import com.pritelin.easyshop.entity.ArrivalTimeEntity_v1;
import com.pritelin.easyshop.entity.CalculateDistanceEntity;
import com.pritelin.easyshop.entity.QuotationCustomerFreightCouponEntity;
import com.pritelin.easyshop.entity.QuotationOrderInfoEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogStringCallBack;
import com.pritelin.easyshop.utils.TS;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuotationConfrimOrderPresenter extends BasePresenter<QuotationConfirmOrderContract.IModel, QuotationConfirmOrderContract.IView>
        implements QuotationConfirmOrderContract.IPresenter {

    /**
     * Each presenter builds its own QuotationConfirmOrderModel here; the requests below go through
     * getModule.
     */
    @Override
    protected QuotationConfirmOrderContract.IModel createModule() {
        return new QuotationConfirmOrderModel();
    }

    @Override
    public void createOrder(int quotationId, int usersId, int submitUsersId) {

        // If no view is attached, the call does nothing: no request is sent and no callback fires.
        if (isViewAttached()) {

            getModule().createOrder(quotationId, usersId, submitUsersId, new LoadingDialogCallback<LzyResponse<QuotationOrderInfoEntity>>(getContext()) {

                @Override
                public void onSuccess(Response<LzyResponse<QuotationOrderInfoEntity>> response) {

                    // Only the result field of the wrapped response is forwarded; the rest of the
                    // LzyResponse wrapper is dropped here.
                    getView().createOrderSuccess(response.body().result);

                }
            });
        }
    }

    @Override
    public void calculateDistance(int usersId) {
        if (isViewAttached()) {

            // The params are read from the view at call time, so whatever the view holds at that
            // moment is what gets sent.
            getModule().calculateDistance(getView().provideParams(), usersId, new LoadingDialogCallback<LzyResponse<CalculateDistanceEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<CalculateDistanceEntity>> response) {
                    getView().calculateDistanceSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void commitOrder() {
        if (isViewAttached()) {
            getModule().commitOrder(getView().provideParams(), new LoadingDialogStringCallBack(getContext()) {
                @Override
                public void onSuccess(Response<String> response) {

                    try {
                        // The body is parsed here rather than by the callback, because the commit
                        // response arrives as a plain string.
                        JSONObject o = new JSONObject(response.body());
                        int state = o.getInt("state");
                        // A state of 0 counts as success, and the unparsed body text is passed on.
                        // Any other value, for example 1, shows the fixed message through TS.show
                        // and does not notify the view.
                        if (state == 0) {
                            getView().commitOrderSuccess(response.body());
                        } else {
                            TS.show("提交订单失败，请稍后再试");
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON, or that lacks an integer state, lands here. It
                        // only prints the stack trace, so the view receives neither success nor a
                        // message.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void payByWeChat(int orderId) {
        if (isViewAttached()) {

            // payByWechat is declared on the inherited PayContract.IModel and implemented in
            // PayModel. The resulting payment data goes to queryWeChatPayInfoSuccess.
            getModule().payByWechat(orderId, new LoadingDialogCallback<LzyResponse<WeChatPayResult>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<WeChatPayResult>> response) {
                    getView().queryWeChatPayInfoSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void queryArrivalTime() {
        if (isViewAttached()) {
            getModule().queryArrivalTime(new LoadingDialogCallback<LzyResponse<List<ArrivalTimeEntity_v1>>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<List<ArrivalTimeEntity_v1>>> response) {

                    getView().queryArrivalTimeSuccess(response.body().result);

                }
            });
        }
    }

    @Override
    public void calculateCustomerFreightCoupon(int quotationId, int couponCustomerId) {

        if (isViewAttached()) {

            // couponCustomerId is passed through and ends up as the usersId form field in the
            // model.
            getModule().calculateCustomerFreightCoupon(quotationId, couponCustomerId, new LoadingDialogCallback<LzyResponse<QuotationCustomerFreightCouponEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<QuotationCustomerFreightCouponEntity>> response) {
                    getView().calculateCustomerFreightCouponSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void queryArrearsInfo(int userId, int receiverId, double orderAmount) {
        if (isViewAttached()) {

            // receiverId is handed to the model, but the model does not put it into the request.
            getModule().queryArrearsInfo(userId, receiverId, orderAmount, new LoadingDialogCallback<LzyResponse<ArrearsInfoBean>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<ArrearsInfoBean>> response) {

                    getView().queryArrearsInfoSuccess(response.body().result);

                }
            });
        }
    }

    /**
     * No request is started when the presenter starts; each query is triggered by the view.
     */
    @Override
    public void start() {

    }
}
