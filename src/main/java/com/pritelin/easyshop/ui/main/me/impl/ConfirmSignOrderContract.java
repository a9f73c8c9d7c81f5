/*
 * MVP contract for the sign-for-order screen: fetch an order's detail, cancel it with a reason, or
 * confirm it with a type code, each by order id. Cancel and confirm return a Void body, so the
 * view only learns that they succeeded.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.OrderDetailEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;

public interface ConfirmSignOrderContract {
  interface IView extends IBaseView {
    void fetchOrderDetailSuccess(OrderDetailEntity entity);

    void userConfirmOrderSuccess();

    void cancelOrderSuccess();
  }


  interface IPresenter {
    void fetchOrderDetail(int orderId);

    void cancelOrder(int orderId, String cancelReason);

    void userConfirmOrder(int orderId, int type);
  }


  interface IModel extends IBaseModel {
    void fetchOrderDetail(int orderId,
        LoadingDialogCallback<LzyResponse<OrderDetailEntity>> callback);

    void cancelOrder(int orderId, String cancelReason,
        LoadingDialogCallback<LzyResponse<Void>> callback);

    void userConfirmOrder(int orderId, int type,
        LoadingDialogCallback<LzyResponse<Void>> callback);
  }
}
