/*
 * Defines the order confirmation flow. The view supplies the user id, order parameters and address
 * paging. The model also carries the payment operations of PayContract.IModel and runs the
 * address, order, arrival time, arrears and distance requests. The presenter exposes order
 * creation, commit, and payment by Alipay, WeChat or wallet. Results return to the view through
 * one success method per request.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.bean.ArrearsInfoBean;
import com.pritelin.easyshop.entity.ALiPayInfoEntity;
import com.pritelin.easyshop.entity.AddressListEntity;
import com.pritelin.easyshop.entity.ArrivalTimeEntity_v1;
import com.pritelin.easyshop.entity.CalculateDistanceEntity;
import com.pritelin.easyshop.entity.OrderInfoEntity;
import com.pritelin.easyshop.entity.WalletPaySuccessEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogStringCallBack;
import com.pritelin.easyshop.params.ConfirmOrderParams;
import com.pritelin.easyshop.params.PagingParams;

import java.util.List;

public interface ConfirmOrderContract {

    /**
     * 显示层接口
     */
    interface IView extends IBaseView {

        int provideUserId();

        ConfirmOrderParams provideParams();

        PagingParams provideAddressParams();

        void queryAddressListSuccess(AddressListEntity addressList);

        void queryALiPaySuccess(ALiPayInfoEntity aliPatInfo);

        void weChatPayInfoSuccess(WeChatPayResult weChatPayResult);

        /**
         * Receives the id as a String, matching the string callback that commitOrder takes.
         */
        void commitOrderSuccess(String id);

        void createOrderSuccess(OrderInfoEntity orderInfo);

        void queryArrivalTimeSuccess(List<ArrivalTimeEntity_v1> arrivalTimes);

        void walletPaySuccess(WalletPaySuccessEntity walletPaySuccessEntity);

        void calculateDistanceSuccess(CalculateDistanceEntity calculateDistanceEntity);

        void queryArrearsInfoSuccess(ArrearsInfoBean arrearsInfoBean);

    }

    /**
     * 逻辑层接口
     */
    interface IModel extends PayContract.IModel {

        void getAddressList(PagingParams params, LoadingDialogCallback<LzyResponse<AddressListEntity>> callback);

        /**
         * Takes a string callback, unlike the other model calls here, which parse an LzyResponse.
         */
        void commitOrder(ConfirmOrderParams params, LoadingDialogStringCallBack callback);

        /**
         * Takes an int id, while commitOrderSuccess hands the view a String id.
         */
        void createOrder(int id, LoadingDialogCallback<LzyResponse<OrderInfoEntity>> callback);

        void queryArrivalTime(LoadingDialogCallback<LzyResponse<List<ArrivalTimeEntity_v1>>> callback);

        /**
         * Units, user id and amount are passed in explicitly rather than read from the view.
         */
        void queryArrearsInfo(int units, int userId, double money, LoadingDialogCallback<LzyResponse<ArrearsInfoBean>> callback);

        void calculateDistance(ConfirmOrderParams params, LoadingDialogCallback<LzyResponse<CalculateDistanceEntity>> callback);
    }

    /**
     * 连接层接口
     */
    interface IPresenter {

        void createOrder();

        void queryAddressList();

        /**
         * Each payment method takes the order id explicitly instead of reading it from the view.
         */
        void payByALi(int orderId);

        void payByWeChat(int orderId);

        void payByWallet(int orderId);

        void commitOrder();

        void queryArrivalTime();

        /**
         * Mirrors the model call, without a callback.
         */
        void queryArrearsInfo(int units, int userId, double money);

        void calculateDistance();

    }
}
