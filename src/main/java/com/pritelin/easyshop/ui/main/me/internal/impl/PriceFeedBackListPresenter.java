/*
 * Presenter for the price feedback list. It takes paging settings from the view, asks the list
 * model for that page and hands the result back.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.entity.PriceFeedBackListEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.ui.main.me.internal.PriceFeedBackListContract;
import com.lzy.okgo.model.Response;

public class PriceFeedBackListPresenter extends BasePresenter<PriceFeedBackListContract.IModel, PriceFeedBackListContract.IView>
        implements PriceFeedBackListContract.IPresenter {

    @Override
    protected PriceFeedBackListContract.IModel createModule() {
        return new PriceFeedBackListModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryPriceFeedBack() {
        if (isViewAttached()) {
            // Paging comes from the view at call time, so the view should set page and limit
            // before calling, for example when moving to the next page.
            getModule().queryPriceFeedBack(getView().provideParams(), new LoadingDialogCallback<LzyResponse<PriceFeedBackListEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<PriceFeedBackListEntity>> response) {
                    // Only the success path reaches the view; errors are left to
                    // LoadingDialogCallback's own handling.
                    getView().queryPriceFeedBackSuccess(response.body().result);
                }
            });
        }
    }
}
