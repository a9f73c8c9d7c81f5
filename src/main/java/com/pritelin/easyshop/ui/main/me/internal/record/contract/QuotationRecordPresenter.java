/*
 * Drives the quotation record screen. Each public method checks that a view is attached, pulls any
 * parameters it needs from the view, calls the matching QuotationRecordModel request and routes
 * the successful response back to a view callback. The model is created in createModule and
 * reached through getModule. Queries pass response.body().result straight to the view. Update and
 * copy calls first check the response state, where 0 counts as success.
 */
package com.pritelin.easyshop.ui.main.me.internal.record.contract;

import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.QuotationDetailEntity;
import com.pritelin.easyshop.entity.QuotationRecordEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.TS;
import com.lzy.okgo.model.Response;

public class QuotationRecordPresenter extends BasePresenter<QuotationRecordContract.IModel, QuotationRecordContract.IView> implements QuotationRecordContract.IPresenter {
    /**
     * Nothing is loaded on start; the view decides when to call the query methods.
     */
    @Override
    public void start() {

    }

    @Override
    protected QuotationRecordContract.IModel createModule() {
        return new QuotationRecordModel();
    }

    @Override
    public void queryQuotationRecord() {
        // When no view is attached, the call is dropped and no request is sent.
        if (isViewAttached()) {
            // provideParams is read once here, so later changes to the view's params only take
            // effect on the next call.
            getModule().queryQuotationRecord(getView().provideParams(), new LoadingDialogCallback<LzyResponse<QuotationRecordEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<QuotationRecordEntity>> response) {
                    getView().queryQuotationRecordSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void queryQuotationDetailById(int quoId) {
        if (isViewAttached()) {
            getModule().queryQuotationDetailById(quoId, new LoadingDialogCallback<LzyResponse<QuotationDetailEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<QuotationDetailEntity>> response) {
                    getView().queryQuotationDetailSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void updateQuotation() {
        if (isViewAttached()) {
            getModule().updateQuotation(getView().provideQuotationParams(), new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    // Any state other than 0 shows a toast instead of notifying the view, so
                    // updateQuotationSuccess runs only on state 0.
                    if (response.body().state == 0) {
                        getView().updateQuotationSuccess();
                    } else {
                        TS.show("修改失败，请稍后再试");
                    }

                }
            });
        }
    }

    @Override
    public void copyQuotationOrderById(int quoId) {
        if (isViewAttached()) {
            getModule().copyQuotationOrderById(quoId, new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    // A non-zero state is ignored here, with no message shown to the user.
                    if (response.body().state == 0) {
                        getView().copyQuotationOrder();
                    }
                }
            });
        }
    }

    @Override
    public void copyOldQuotationOrderById(int quoId) {
        if (isViewAttached()) {
            getModule().copyOldQuotationOrderById(quoId, new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    if (response.body().state == 0) {
                        // This path shares the copyQuotationOrder callback with the other copy
                        // path, so the view cannot tell the two results apart.
                        getView().copyQuotationOrder();
                    }
                }
            });
        }
    }

    @Override
    public void queryGoodsSpec(int goodsId) {
        if (isViewAttached()) {
            getModule().queryGoodsSpec(goodsId, new LoadingDialogCallback<LzyResponse<GoodsSpecEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<GoodsSpecEntity>> response) {
                    // The spec result is forwarded without any state check, unlike the update and
                    // copy calls.
                    getView().queryGoodsSpecSuccess(response.body().result);
                }
            });
        }
    }
}
