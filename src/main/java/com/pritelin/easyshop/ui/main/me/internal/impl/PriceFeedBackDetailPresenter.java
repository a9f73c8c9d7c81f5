/*
 * Presenter for the feedback detail screen. It creates the detail model and, while a view is
 * attached, passes the loaded record to the view.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.entity.PriceFeedBackDetailEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class PriceFeedBackDetailPresenter extends BasePresenter<PriceFeedBackDetailContract.IModel, PriceFeedBackDetailContract.IView>
        implements PriceFeedBackDetailContract.IPresenter {
    @Override
    protected PriceFeedBackDetailContract.IModel createModule() {
        return new PriceFeedBackDetailModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryDetail(int id) {
        if (isViewAttached()) {
            // The callback is built with the presenter's context, which it needs at construction
            // time.
            getModule().queryDetail(id, new LoadingDialogCallback<LzyResponse<PriceFeedBackDetailEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<PriceFeedBackDetailEntity>> response) {
                    // Only success is handled here; the attached check ran when the request was
                    // sent, not when the response arrived.
                    getView().queryDetailSuccess(response.body().result);
                }
            });
        }
    }
}
