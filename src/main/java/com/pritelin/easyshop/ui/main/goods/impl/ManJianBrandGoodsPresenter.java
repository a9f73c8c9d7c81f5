/*
 * Drives the ManJian goods list screen through ManJianBrandGoodsModel. The list, specification,
 * add-to-cart and cart-count actions each run only while a view is attached. Each one reads its
 * inputs from the view and returns the response result to the matching view callback.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.ManJianBrandGoodsEntity;
import com.pritelin.easyshop.entity.ShopCartCountEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.TS;
import com.lzy.okgo.model.Response;

public class ManJianBrandGoodsPresenter extends BasePresenter<ManJianBrandGoodsContract.IModel, ManJianBrandGoodsContract.IView> implements ManJianBrandGoodsContract.IPresenter {

    @Override
    protected ManJianBrandGoodsContract.IModel createModule() {
        // ManJianBrandGoodsModel passes the Context on to GoodsModel and from there to
        // AddToShopCartModel.
        return new ManJianBrandGoodsModel(getContext());
    }

    @Override
    public void start() {
    }

    @Override
    public void queryGoods() {
    }

    @Override
    public void queryManJianBrandGoods() {
        if (isViewAttached()) {
            // The list uses provideManJianGoodsParams, not the provideParams search input that
            // GoodsContract.IView also requires.
            getModule().queryManJianBrandGoods(getView().provideManJianGoodsParams(), new LoadingDialogCallback<LzyResponse<ManJianBrandGoodsEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<ManJianBrandGoodsEntity>> response) {
                    getView().getManJianBrandGoodsSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void queryGoodsSpec() {
        if (isViewAttached()) {
            // Same request and callback as GoodsPresenter.queryGoodsSpec, using the goods id the
            // view provides.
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
            getModule().addToShopCart(getView().provideAddToShopCartParams(), new
                    LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                        @Override
                        public void onSuccess(Response<LzyResponse<Void>> response) {
                            // Unlike GoodsPresenter, a successful add here posts no EventBus
                            // events; a non-zero state such as 1 goes to TS.show instead of to the
                            // view.
                            if (response.body().state == 0) {
                                getView().addToShopCartSuccess();
                            } else {
                                TS.show("加入失败");
                            }
                        }
                    });
        }
    }

    @Override
    public void queryShopCartCount() {
        if (isViewAttached()) {
            // The user id comes from provideUserId. The callback is a JsonCallback, as the model's
            // signature requires, not a LoadingDialogCallback.
            getModule().queryShopCartCount(getView().provideUserId(), new JsonCallback<LzyResponse<ShopCartCountEntity>>() {
                @Override
                public void onSuccess(Response<LzyResponse<ShopCartCountEntity>> response) {
                    getView().getShopCartCountSuccess(response.body().result);
                }
            });
        }
    }
}
