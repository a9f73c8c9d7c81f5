/*
 * Asks the view for TransformOrderParams and runs the model's transform-order query with a
 * loading-dialog callback, then passes the result entity back to the view on success.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.entity.TransformOrderEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class TransformRecordOrderListPresenter extends BasePresenter<TransformRecordOrderListContract.IModel, TransformRecordOrderListContract.IView>
                                                implements TransformRecordOrderListContract.IPresenter{
    @Override
    protected TransformRecordOrderListContract.IModel createModule() {
        return new TransformRecordOrderListModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryTransformOrder() {
        // With no attached view there is nothing to read params from or report to, so the call
        // does nothing.
        if (isViewAttached()){
            getModule().queryTransformOrder(getView().provideParams()
            , new LoadingDialogCallback<LzyResponse<TransformOrderEntity>>(getContext()) {
                        @Override
                        public void onSuccess(Response<LzyResponse<TransformOrderEntity>> response) {
                            // Only success is overridden, so errors get just
                            // LoadingDialogCallback's default handling and the view hears nothing.
                            getView().queryTransformOrderSuccess(response.body().result);
                        }
                    });
        }
    }
}
