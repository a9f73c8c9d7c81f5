/*
 * Drives the goods search screen by pairing each view input with a GoodsModel request: search
 * parameters for queryGoods, a goods id for queryGoodsSpec and cart parameters for addToShopCart.
 * Every action runs only while a view is attached, and each response's result object is passed
 * straight back to the matching view callback. A successful add to the cart also posts two
 * EventBus events so other listeners can refresh.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.SearchGoodsResultEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.GoodsEventImpl;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.TS;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class GoodsPresenter extends BasePresenter<GoodsContract.IModel, GoodsContract.IView> implements GoodsContract.IPresenter {
    @Override
    protected GoodsContract.IModel createModule() {
        // GoodsModel's parent constructor takes a Context, so the presenter's Context is passed
        // through.
        return new GoodsModel(getContext());
    }

    @Override
    public void start() {
    }


    @Override
    public void queryGoods() {
        if (isViewAttached()) {
            // The parameters are read from the view at the moment of the call, so anything the
            // view changes before the next call takes effect then.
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
                    // State 0 is the success case; any other value skips the view callback and
                    // both events and goes to TS.show.
                    if (response.body().state == 0) {
                        getView().addToShopCartSuccess();
                        // notify other screens that the shop cart changed
                        EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_GOODS_LIST));
                        EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_SHOP_CART_COUNT));
                    } else {
                        TS.show("加入失败");
                    }
                }
            });
        }
    }
}
