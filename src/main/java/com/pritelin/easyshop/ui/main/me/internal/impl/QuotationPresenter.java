/*
 * Presenter for the quotation screen: it takes input from the attached view, hands it to
 * QuotationModel through getModule(), and pushes results back to the view from each request's
 * onSuccess. Every request method first checks isViewAttached() and does nothing when no view is
 * attached. Search and spec lookup read the view's provideParams(), while save and update read
 * provideQuotationParams(). Save and update also check the response state and show a toast, not a
 * view call, when it is non-zero.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.entity.GoodsClassifyEntity;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.SaveQuotationSuccessEntity;
import com.pritelin.easyshop.entity.SearchGoodsResultEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.TS;
import com.lzy.okgo.model.Response;

import java.util.List;

public class QuotationPresenter extends BasePresenter<QuotationContract.IModel, QuotationContract.IView>
        implements QuotationContract.IPresenter {

    /**
     * Returns a new QuotationModel as this presenter's model.
     */
    @Override
    protected QuotationContract.IModel createModule() {
        return new QuotationModel();
    }

    /**
     * Nothing runs at start; each request happens only when its method is called.
     */
    @Override
    public void start() {

    }

    /**
     * Sends the view's current search params, and on success passes the result to searchSuccess
     * without checking the response state.
     */
    @Override
    public void queryGoods() {
        if (isViewAttached()) {
            getModule().queryGoods(getView().provideParams(), new LoadingDialogCallback<LzyResponse<SearchGoodsResultEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<SearchGoodsResultEntity>> response) {
                    getView().searchSuccess(response.body().result);
                }
            });
        }
    }

    /**
     * Reads goodsId from the same search params object that queryGoods uses, so the view must have
     * set it before this call.
     */
    @Override
    public void queryGoodsSpec() {
        if (isViewAttached()) {
            getModule().queryGoodsSpec(getView().provideParams().goodsId, new LoadingDialogCallback<LzyResponse<GoodsSpecEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<GoodsSpecEntity>> response) {
                    getView().queryGoodsSpecSuccess(response.body().result);
                }
            });
        }
    }

    /**
     * Needs no input from the view; the whole classify list goes to getClassifySuccess.
     */
    @Override
    public void getClassify() {
        if (isViewAttached()) {
            getModule().getClassify(new LoadingDialogCallback<LzyResponse<List<GoodsClassifyEntity>>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<List<GoodsClassifyEntity>>> response) {
                    getView().getClassifySuccess(response.body().result);
                }
            });
        }
    }

    /**
     * State 0 counts as success and passes the saved-quotation result to the view; any other state
     * shows a save-failed toast and leaves the view untouched.
     */
    @Override
    public void saveQuotation() {
        if (isViewAttached()) {
            getModule().saveQuotation(getView().provideQuotationParams(),
                    new LoadingDialogCallback<LzyResponse<SaveQuotationSuccessEntity>>(getContext()) {
                        @Override
                        public void onSuccess(Response<LzyResponse<SaveQuotationSuccessEntity>> response) {
                            if (response.body().state == 0) {
                                getView().saveQuotationSuccess(response.body().result);
                            } else {
                                TS.show("保存失败，请稍后再试");
                            }

                        }
                    });
        }
    }

    /**
     * Works like saveQuotation: state 0 calls updateQuotationSuccess with no data, and any other
     * state shows a modify-failed toast.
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
}
