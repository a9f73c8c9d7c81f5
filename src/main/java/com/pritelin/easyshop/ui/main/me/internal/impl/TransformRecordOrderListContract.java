/*
 * Declares the roles for a transform-order list: the view supplies TransformOrderParams, the model
 * takes params and a callback for a TransformOrderEntity, and the view receives the result in
 * queryTransformOrderSuccess.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.entity.TransformOrderEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.TransformOrderParams;

public interface TransformRecordOrderListContract {
    interface IView extends IBaseView {
        TransformOrderParams provideParams();

        void queryTransformOrderSuccess(TransformOrderEntity result);
    }

    interface IPresenter {
        /**
         * Takes no arguments, unlike the model method, which needs TransformOrderParams and a
         * callback.
         */
        void queryTransformOrder();
    }


    interface IModel extends IBaseModel {
        void queryTransformOrder(TransformOrderParams params,
                                 LoadingDialogCallback<LzyResponse<TransformOrderEntity>> callback);


    }
}
