/*
 * Contract for the special offer screen. It builds on the shopping cart count contract, so one
 * presenter serves both the paged offer list and the cart count.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.entity.SpecialOfferZoneEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.main.impl.ShopCartCountContract;

public interface SpecialOfferZoneContract {

    /**
     * scene 显示层接口
     */
    interface IView extends ShopCartCountContract.IView {
        void getOfferGoodsSuccess(SpecialOfferZoneEntity specialOfferZoneEntity);

        /**
         * Supplies the page and limit that the presenter reads for every offer request.
         */
        PagingParams provideParams();
    }

    /**
     * scene 逻辑层接口
     */
    interface IModel extends ShopCartCountContract.IModel{
        void queryOfferGoods(PagingParams params, LoadingDialogCallback<LzyResponse<SpecialOfferZoneEntity>> callback);
    }

    /**
     * scene 连接层接口
     */
    interface IPresenter extends ShopCartCountContract.IPresenter{
        void queryOfferGoods();
    }

}
