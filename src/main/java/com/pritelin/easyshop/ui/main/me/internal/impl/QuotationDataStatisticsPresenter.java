/*
 * The presenter relays a monthly statistics request to QuotationDataStatisticsModel. It does so
 * only while a view is attached, and a LoadingDialogCallback built on the current context carries
 * the request. The result field of the response is passed to the view's success method. start does
 * nothing, so statistics load only when the view calls queryQuotationDataStatistics.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.entity.QuotationDataStatisticsEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class QuotationDataStatisticsPresenter extends BasePresenter<QuotationDataStatisticsContract.IModel, QuotationDataStatisticsContract.IView>
        implements QuotationDataStatisticsContract.IPresenter {

    @Override
    protected QuotationDataStatisticsContract.IModel createModule() {
        return new QuotationDataStatisticsModel();
    }

    @Override
    public void queryQuotationDataStatistics(String month, boolean all) {
        // With no view attached, no request is sent.
        if (isViewAttached()) {

            getModule().queryQuotationDataStatistics(month, all, new LoadingDialogCallback<LzyResponse<QuotationDataStatisticsEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<QuotationDataStatisticsEntity>> response) {

                    // Only the result payload is forwarded; the LzyResponse wrapper stays here.
                    getView().queryQuotationDataStatisticsSuccess(response.body().result);

                }
            });
        }
    }

    @Override
    public void start() {

    }
}
