/*
 * Drives the VIP card screen. Each public method checks that a view is attached, calls the
 * matching model request, and on success passes the response body's result to one view method.
 * createModule supplies the model that getModule returns. Only onSuccess is overridden, so
 * failures are left to LoadingDialogCallback's own handling.
 */
package com.pritelin.easyshop.ui.main.me.vip.imp;

import com.pritelin.easyshop.entity.ALiPayInfoEntity;
import com.pritelin.easyshop.entity.VipCardChargeInfoEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class VipCardPresenter
        extends BasePresenter<VipCardContract.IModel, VipCardContract.IView>
        implements VipCardContract.IPresenter {

    @Override
    protected VipCardContract.IModel createModule() {
        return new VipCardModel();
    }

    /**
     * Nothing runs on start; every request begins when the view calls one of the methods below.
     */
    @Override
    public void start() {

    }

    @Override
    public void queryVipCardChargeInfo() {
        // With no attached view the call is dropped and no request is sent. The check runs once,
        // before the request, not when the response arrives.
        if (isViewAttached()) {
            getModule().queryVipCardChargeInfo(new LoadingDialogCallback<LzyResponse<VipCardChargeInfoEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<VipCardChargeInfoEntity>> response) {
                    getView().queryVipCardChargeInfoSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void openVipCardByWechat() {
        if (isViewAttached()) {
            // Parameters are read from the view at this moment, so later changes do not affect
            // this request.
            getModule().openVipCardByWechat(
                    getView().provideParams(),
                    new LoadingDialogCallback<LzyResponse<WeChatPayResult>>(getContext()) {
                        @Override
                        public void onSuccess(Response<LzyResponse<WeChatPayResult>> response) {
                            getView().weChatPayInfo(response.body().result);
                        }
                    });
        }
    }

    @Override
    public void openVipCardByALi(){
        if (isViewAttached()) {
            getModule().openVipCardByALi(
                    getView().provideParams(),
                    new LoadingDialogCallback<LzyResponse<ALiPayInfoEntity>>(getContext()) {
                        @Override
                        public void onSuccess(Response<LzyResponse<ALiPayInfoEntity>> response) {
                            getView().aliPayInfo(response.body().result);
                        }
                    });
        }
    }

    @Override
    public void receiveVip() {
        if (isViewAttached()) {
            // The response carries no result, so only success itself is reported to the view.
            getModule().receiveVip(new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    getView().receiveVipSuccess();
                }
            });
        }
    }
}
