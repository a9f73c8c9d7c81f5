/*
 * Drives the special offer screen. Each query checks that a view is attached, reads its input from
 * the view and has the model run the request. Success callbacks hand the result field of the
 * response body to the view.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.entity.ShopCartCountEntity;
import com.pritelin.easyshop.entity.SpecialOfferZoneEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class SpecialOfferZonePresenter extends BasePresenter<SpecialOfferZoneContract.IModel, SpecialOfferZoneContract.IView> implements SpecialOfferZoneContract.IPresenter {

    @Override
    protected SpecialOfferZoneContract.IModel createModule() {
        return new SpecialOfferZoneModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryOfferGoods() {
        if (isViewAttached()) {
            // Built with the presenter's context, unlike the plain JsonCallback used for the cart
            // count below.
            getModule().queryOfferGoods(getView().provideParams(), new LoadingDialogCallback<LzyResponse<SpecialOfferZoneEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<SpecialOfferZoneEntity>> response) {
                    // Only success is overridden here, so a failed request makes no view call from
                    // this presenter.
                    getView().getOfferGoodsSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void queryShopCartCount() {
        if (isViewAttached()) {
            // The user id is read from the view on every call.
            getModule().queryShopCartCount(getView().provideUserId(), new JsonCallback<LzyResponse<ShopCartCountEntity>>() {
                @Override
                public void onSuccess(Response<LzyResponse<ShopCartCountEntity>> response) {
                    getView().getShopCartCountSuccess(response.body().result);
                }
            });

        }
    }

}
