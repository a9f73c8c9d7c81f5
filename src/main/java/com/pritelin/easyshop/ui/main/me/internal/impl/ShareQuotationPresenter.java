/*
 * Passes a quotation id and user id to ShareQuotationModel and hands the returned poster info to
 * the view. It does this only while a view is attached, and it never checks the response state.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.entity.PosterInfoEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class ShareQuotationPresenter extends BasePresenter<ShareQuotationContract.IModel, ShareQuotationContract.IView>
        implements ShareQuotationContract.IPresenter {
    /**
     * Returns a new ShareQuotationModel as this presenter's model.
     */
    @Override
    protected ShareQuotationContract.IModel createModule() {
        return new ShareQuotationModel();
    }

    @Override
    public void queryQuotationInfo(int id, int userId) {
        if (isViewAttached()) {
            getModule().queryQuotationInfo(id, userId,
                    new LoadingDialogCallback<LzyResponse<PosterInfoEntity>>(getContext()) {
                        @Override
                        public void onSuccess(Response<LzyResponse<PosterInfoEntity>> response) {
                            getView().queryQuotationInfoSuccess(response.body().result);
                        }
                    });
        }
    }

    /**
     * Nothing is loaded at start; queryQuotationInfo must be called explicitly.
     */
    @Override
    public void start() {

    }
}
