/*
 * Runs the classify screen. It creates a ClassifyModel with its context, and for each request it
 * checks that a view is attached and reads inputs from the view. On success it forwards the body's
 * result to the matching view method. Classification loading uses a plain JsonCallback, while
 * goods search, spec lookup and add-to-cart use loading-dialog callbacks.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.entity.GoodsClassifyEntity;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.SearchGoodsResultEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ClassifyPresenter extends BasePresenter<ClassifyContract.IModel, ClassifyContract.IView> implements ClassifyContract.IPresenter {

    @Override
    protected ClassifyContract.IModel createModule() {
        // The presenter's context is passed on to the model for its goods operations.
        return new ClassifyModel(getContext());
    }

    @Override
    public void start() {

    }

    @Override
    public void getClassify() {
        if (isViewAttached()) {
            // A plain JsonCallback, so no loading dialog is built for this request.
            getModule().getClassify(new JsonCallback<LzyResponse<List<GoodsClassifyEntity>>>() {
                @Override
                public void onSuccess(Response<LzyResponse<List<GoodsClassifyEntity>>> response) {
                    getView().getClassifySuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void queryGoods() {
        if (isViewAttached()) {
            // Search parameters are read from the view at call time, so each call reflects its
            // current state.
            getModule().queryGoods(getView().provideParams(), new LoadingDialogCallback<LzyResponse<SearchGoodsResultEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<SearchGoodsResultEntity>> response) {
                    getView().searchSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void queryGoodsSpec() {
        if (isViewAttached()) {
            // The goods id is read from the view at call time.
            getModule().queryGoodsSpec(getView().provideGoodsId(), new LoadingDialogCallback<LzyResponse<GoodsSpecEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<GoodsSpecEntity>> response) {
                    getView().queryGoodsSpecSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void addToShopCart() {
        if (isViewAttached()) {
            getModule().addToShopCart(getView().provideAddToShopCartParams(), new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    // A state of 0 counts as success. Any other value, for example 1, goes to
                    // addToShopCartFail instead.
                    if (response.body().state == 0) {
                        getView().addToShopCartSuccess();
                    } else {
                        getView().addToShopCartFail();
                    }
                }
            });
        }
    }

}
