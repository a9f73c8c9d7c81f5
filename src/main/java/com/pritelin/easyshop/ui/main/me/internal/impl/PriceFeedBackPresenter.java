/*
 * Presenter for the price feedback form. It creates PriceFeedBackModel and forwards spec queries,
 * photo uploads and the final commit to it, each with a loading-dialog callback. Each request is
 * sent only while a view is attached, and each success is passed to the matching view method.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.bean.BaseBean;
import com.pritelin.easyshop.bean.PriceFeedBackBean;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

import java.io.File;

public class PriceFeedBackPresenter extends BasePresenter<PriceFeedBackContract.IModel, PriceFeedBackContract.IView>
        implements PriceFeedBackContract.IPresenter {
    @Override
    protected PriceFeedBackContract.IModel createModule() {
        return new PriceFeedBackModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryGoodSpec(int goodsId) {
        // If no view is attached the spec request is not sent at all and nothing reaches the view.
        if (isViewAttached()) {
            getModule().queryGoodSpec(goodsId, new LoadingDialogCallback<LzyResponse<GoodsSpecEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<GoodsSpecEntity>> response) {
                    getView().queryGoodSpecSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void uploadOrderPhoto(File file) {
        if (isViewAttached()) {
            getModule().uploadOrderPhoto(file, new LoadingDialogCallback<LzyResponse<UpLoadPhotoEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<UpLoadPhotoEntity>> response) {
                    // The uploaded photo result is passed on as is; the view must keep whatever it
                    // needs for the later commit.
                    getView().uploadOrderPhotoSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void commitFeedBack(PriceFeedBackBean params){
        if (isViewAttached()) {
            getModule().commitFeedBack(params, new LoadingDialogCallback<LzyResponse<BaseBean>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<BaseBean>> response) {
                    // The response body is not read: any success is treated as a completed commit.
                    getView().commitFeedBackSuccess();
                }
            });
        }
    }
}
