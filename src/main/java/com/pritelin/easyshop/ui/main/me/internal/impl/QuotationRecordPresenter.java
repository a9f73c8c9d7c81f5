/*
 * Presenter for the quotation record list: it forwards view requests to QuotationRecordModel and
 * routes the replies back to the view. Each method acts only when isViewAttached() is true. Record
 * and detail results go to the view without a state check. Update and copy do check the state:
 * update shows a toast when it is non-zero, while copy notifies the view only on state 0 and does
 * nothing otherwise.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.entity.QuotationDetailEntity;
import com.pritelin.easyshop.entity.QuotationRecordEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.TS;
import com.lzy.okgo.model.Response;

public class QuotationRecordPresenter extends BasePresenter<QuotationRecordContract.IModel, QuotationRecordContract.IView>
        implements QuotationRecordContract.IPresenter {

    @Override
    protected QuotationRecordContract.IModel createModule() {
        return new QuotationRecordModel();
    }

    @Override
    public void start() {

    }


    /**
     * isAll goes straight to the model; when it is true, provideParams() must return a
     * QuotationRecordParams.
     */
    @Override
    public void queryQuotationRecord(boolean isAll) {
        if (isViewAttached()) {
            getModule().queryQuotationRecord(getView().provideParams(), isAll,
                    new LoadingDialogCallback<LzyResponse<QuotationRecordEntity>>(getContext()) {
                        @Override
                        public void onSuccess(Response<LzyResponse<QuotationRecordEntity>> response) {
                            getView().queryQuotationRecordSuccess(response.body().result);
                        }
                    });
        }
    }

    /**
     * The id comes from the caller, not from the view.
     */
    @Override
    public void queryQuotationDetailById(int id) {
        if (isViewAttached()) {
            getModule().queryQuotationDetailById(id,
                    new LoadingDialogCallback<LzyResponse<QuotationDetailEntity>>(getContext()) {
                        @Override
                        public void onSuccess(Response<LzyResponse<QuotationDetailEntity>> response) {
                            getView().queryQuotationDetailSuccess(response.body().result);
                        }
                    });
        }
    }

    /**
     * State 0 means success; any other state shows a modify-failed toast.
     */
    @Override
    public void updateQuotation() {
        if (isViewAttached()) {
            getModule().updateQuotation(getView().provideQuotationParams(),
                    new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                        @Override
                        public void onSuccess(Response<LzyResponse<Void>> response) {
                            if (response.body().state == 0) {
                                getView().updateQuotationSuccess();
                            } else {
                                TS.show("修改失败，请稍后再试");
                            }
                        }
                    });
        }
    }

    /**
     * Only state 0 reaches copyQuotationOrder; other states give no toast and no view call.
     */
    @Override
    public void copyQuotationOrderById(int id) {
        if (isViewAttached()) {
            getModule().copyQuotationOrderById(id, new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    if (response.body().state == 0) {
                        getView().copyQuotationOrder();
                    }
                }
            });
        }
    }
}
