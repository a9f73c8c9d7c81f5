/*
 * MVP contract for a delivery order's detail: the presenter exposes fetchOrderDetail(orderId), the
 * model the matching fetchOrderDetailById, and the view receives a DeliveryOrderDetailEntity
 * through fetchOrderDetailSuccess.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.DeliveryOrderDetailEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;

public interface ConfirmSignOrderDetailContract {
  interface IView extends IBaseView {
    void fetchOrderDetailSuccess(DeliveryOrderDetailEntity entity);
  }


  interface IPresenter {
    void fetchOrderDetail(int orderId);
  }


  interface IModel extends IBaseModel {
    void fetchOrderDetailById(int orderId,
        LoadingDialogCallback<LzyResponse<DeliveryOrderDetailEntity>> callback);
  }
}
