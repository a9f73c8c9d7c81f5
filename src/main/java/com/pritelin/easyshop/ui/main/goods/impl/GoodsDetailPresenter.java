/*
 * Drives the goods detail screen. Each public action checks that a view is attached, reads its
 * inputs from the view, calls the matching GoodsDetailModel request and passes the response body
 * back to the view. When no view is attached, the action returns without sending anything.
 * Add-to-cart and buy-now branch on the response state, where 0 is the success case.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.entity.GoodsDetailEntity;
import com.pritelin.easyshop.entity.OrderInfoEntity;
import com.pritelin.easyshop.entity.ShopCartCountEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.TS;
import com.lzy.okgo.model.Response;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.IModel, GoodsDetailContract.IView> implements GoodsDetailContract.Presenter {

    @Override
    protected GoodsDetailContract.IModel createModule() {
        // The model needs the presenter's Context because its AddToShopCartModel parent
        // constructor takes one.
        return new GoodsDetailModel(getContext());
    }

    @Override
    public void start() {
    }

    @Override
    public void getGoodsDetail(String id) {
        if (isViewAttached()) {
            getModule().getGoodsDetailById(id, new LoadingDialogCallback<LzyResponse<GoodsDetailEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<GoodsDetailEntity>> response) {
                    getView().success(response.body().result);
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
                            // State 0 calls addToShopCartSuccess; any other value, such as 1,
                            // calls addToShopCartFail, so the view learns of both outcomes.
                            if (response.body().state == 0) {
                                getView().addToShopCartSuccess();
                            } else {
                                getView().addToShopCartFail();
                            }
                        }
                    });
        }
    }

    @Override
    public void buyNow() {
        if (isViewAttached()) {
            // Reuses the add-to-cart parameters from the view, since buying at once needs the same
            // user, specification, goods and number fields.
            getModule().buyNow(getView().provideAddToShopCartParams(), new
                    LoadingDialogCallback<LzyResponse<OrderInfoEntity>>(getContext()) {
                        @Override
                        public void onSuccess(Response<LzyResponse<OrderInfoEntity>> response) {
                            // On a non-zero state the server's message goes to TS.show instead of
                            // to the view, so the view has no buy-now failure callback.
                            if (response.body().state == 0) {
                                getView().buyNowSuccess(response.body().result);
                            } else {
                                TS.show(response.body().message);
                            }
                        }
                    });
        }
    }

    @Override
    public void queryShopCartCount() {
        if (isViewAttached()) {
            // Only usersId is taken from the add-to-cart parameters; the count request needs no
            // other field.
            getModule().queryShopCartCount(getView().provideAddToShopCartParams().usersId, new
                    JsonCallback<LzyResponse<ShopCartCountEntity>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<ShopCartCountEntity>> response) {
                            getView().getShopCartCountSuccess(response.body().result);

                        }
                    }
            );
        }
    }

}
