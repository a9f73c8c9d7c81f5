/*
 * Contract for the valet order list: the presenter's queryOrderList pulls OrderListParams from the
 * view and passes them to the model's request. It reports back through either getOrderListSuccess
 * or getOrderListFail.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.entity.OrderListEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.OrderListParams;

public interface ValetOrderListContract {

    interface IModel extends IBaseModel {
        void queryOrderList(OrderListParams params,LoadingDialogCallback<LzyResponse<OrderListEntity>> callback);
    }

    interface IView extends IBaseView {
        OrderListParams provideParams();
        void getOrderListSuccess(OrderListEntity entity);
        /**
         * Takes no argument, so the view learns only that the request failed.
         */
        void getOrderListFail();
    }

    interface IPresenter {
        void queryOrderList();
    }
}
