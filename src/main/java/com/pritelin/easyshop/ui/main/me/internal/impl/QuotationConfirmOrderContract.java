/*
 * The screen that turns a quotation into an order uses this contract, which splits the work into
 * model, presenter and view roles. The view starts an action on the presenter. The presenter sends
 * one request through the model and hands each result back through the matching ...Success method
 * on the view. Where the view must supply the order details, the presenter fetches them with
 * provideParams just before calling the model. WeChat payment is not declared here; it comes in
 * through the inherited PayContract.IModel.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.bean.ArrearsInfoBean;
import com.pritelin.easyshop.entity.ArrivalTimeEntity_v1;
import com.pritelin.easyshop.entity.CalculateDistanceEntity;
import com.pritelin.easyshop.entity.QuotationCustomerFreightCouponEntity;
import com.pritelin.easyshop.entity.QuotationOrderInfoEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogStringCallBack;
import com.pritelin.easyshop.params.ConfirmOrderParams;
import com.pritelin.easyshop.ui.main.impl.PayContract;

import java.util.List;

public interface QuotationConfirmOrderContract {

    /**
     * Each model method sends one request and reports the outcome only through the callback passed
     * in. None of them returns a value.
     */
    interface IModel extends PayContract.IModel {

        void createOrder(int id, int usersId, int submitUsersId, LoadingDialogCallback<LzyResponse<QuotationOrderInfoEntity>> callback);

        /**
         * Of the params object, the shown implementation reads only receiverId and orderAmount.
         */
        void calculateDistance(ConfirmOrderParams params, int usersId, LoadingDialogCallback<LzyResponse<CalculateDistanceEntity>> callback);

        void commitOrder(ConfirmOrderParams params, LoadingDialogStringCallBack callback);

        void queryArrivalTime(LoadingDialogCallback<LzyResponse<List<ArrivalTimeEntity_v1>>> callback);

        void calculateCustomerFreightCoupon(int quotationId, int couponCustomerId, LoadingDialogCallback<LzyResponse<QuotationCustomerFreightCouponEntity>> callback);

        //赊销列表
        void queryArrearsInfo(int userId, int receiverId, double orderAmount, LoadingDialogCallback<LzyResponse<ArrearsInfoBean>> callback);
    }

    /**
     * The presenter methods take only ids and amounts. For calculateDistance and commitOrder, the
     * full order details come from the view's provideParams instead.
     */
    interface IPresenter {

        void createOrder(int quotationId, int usersId, int submitUsersId);

        void calculateDistance(int usersId);

        void commitOrder();

        void payByWeChat(int orderId);

        void queryArrivalTime();

        void calculateCustomerFreightCoupon(int quotationId, int couponCustomerId);

        void queryArrearsInfo(int userId, int receiverId, double orderAmount);

    }

    interface IView extends IBaseView {

        void createOrderSuccess(QuotationOrderInfoEntity info);

        void calculateDistanceSuccess(CalculateDistanceEntity distanceEntity);

        /**
         * This gets the raw JSON body text, not a parsed entity. The presenter calls it only when
         * that body's state field is 0.
         */
        void commitOrderSuccess(String response);

        void queryWeChatPayInfoSuccess(WeChatPayResult result);

        /**
         * This is read when calculateDistance or commitOrder runs, so the view must fill in the
         * params before triggering either one.
         */
        ConfirmOrderParams provideParams();

        void queryArrivalTimeSuccess(List<ArrivalTimeEntity_v1> entities);

        void calculateCustomerFreightCouponSuccess(QuotationCustomerFreightCouponEntity entity);

        void queryArrearsInfoSuccess(ArrearsInfoBean arrearsInfo);
    }
}
