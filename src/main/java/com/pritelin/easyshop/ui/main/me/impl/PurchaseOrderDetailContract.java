/*
 * Contract for loading one purchase order by id. The model's callback carries LzyResponse<Void>,
 * so no order data is typed here and the view's success method takes no argument.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;

public interface PurchaseOrderDetailContract {
    interface IModel extends IBaseModel {
        void queryOrderDetail(int orderId, LoadingDialogCallback<LzyResponse<Void>> callback);
    }

    interface IView extends IBaseView {
        void queryOrderDetailSuccess();
    }

    interface IPresenter {
        void queryOrderDetail(int orderId);
    }
}
