/*
 * Declares the three roles behind a goods search screen. The view supplies search parameters, a
 * goods id and add-to-cart parameters. The presenter pulls those from the view and hands them to
 * the model, and the model's request results come back to the view through the success methods.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.SearchGoodsResultEntity;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.AddToCartParams;
import com.pritelin.easyshop.params.SearchParams;
import com.pritelin.easyshop.ui.main.impl.IAddToShopCartModel;

public interface GoodsContract {
    interface IView extends IBaseView {
        SearchParams provideParams();

        void searchSuccess(SearchGoodsResultEntity result);

        //查询商品规格信息
        void queryGoodsSpecSuccess(GoodsSpecEntity goodsSpec);

        int provideGoodsId();

        AddToCartParams provideAddToShopCartParams();

        void addToShopCartSuccess();
    }

    /**
     * Extends IAddToShopCartModel, so an implementation must also provide the add-to-cart request
     * that IPresenter.addToShopCart relies on.
     */
    interface IModel extends IAddToShopCartModel {
        void queryGoods(SearchParams params, LoadingDialogCallback<LzyResponse<SearchGoodsResultEntity>> callback);

        //查询商品规格信息
        void queryGoodsSpec(int goodsId, LoadingDialogCallback<LzyResponse<GoodsSpecEntity>> callback);
    }

    interface IPresenter {
        void queryGoods();

        void queryGoodsSpec();

        void addToShopCart();
    }
}
