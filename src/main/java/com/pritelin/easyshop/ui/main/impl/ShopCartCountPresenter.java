/*
 * Fetches the cart count for the view's user. queryShopCartCount returns early when no view is
 * attached. Otherwise it reads the user id from the view, runs the request through
 * ShopCartCountModel, and on success passes the result to getShopCartCountSuccess. This class does
 * not forward failures to the view.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.entity.ShopCartCountEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.lzy.okgo.model.Response;

public class ShopCartCountPresenter extends BasePresenter<ShopCartCountContract.IModel, ShopCartCountContract.IView>
        implements ShopCartCountContract.IPresenter {

    @Override
    protected ShopCartCountContract.IModel createModule() {
        return new ShopCartCountModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryShopCartCount() {
        if (!isViewAttached()) return;

        getModule().queryShopCartCount(getView().provideUserId(), new JsonCallback<LzyResponse<ShopCartCountEntity>>() {

            @Override
            public void onSuccess(Response<LzyResponse<ShopCartCountEntity>> response) {
                getView().getShopCartCountSuccess(response.body().result);
            }
        });

    }
}
