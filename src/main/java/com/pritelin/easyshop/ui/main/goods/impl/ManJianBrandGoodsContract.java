/*
 * Extends the goods search contract with a paged ManJian goods list and a cart count, so each role
 * here also carries all of GoodsContract's members.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.entity.ManJianBrandGoodsEntity;
import com.pritelin.easyshop.entity.ShopCartCountEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.ManJianGoodsParams;

public interface ManJianBrandGoodsContract {
    /**
     * Implementations must also offer queryGoods, queryGoodsSpec and the add-to-cart request
     * inherited through GoodsContract.IModel.
     */
    interface IModel extends GoodsContract.IModel {
        void queryManJianBrandGoods(ManJianGoodsParams params, LoadingDialogCallback<LzyResponse<ManJianBrandGoodsEntity>> callback);

        void queryShopCartCount(int userId, JsonCallback<LzyResponse<ShopCartCountEntity>> callback);
    }

    interface IView extends GoodsContract.IView {
        ManJianGoodsParams provideManJianGoodsParams();

        void getManJianBrandGoodsSuccess(ManJianBrandGoodsEntity result);

        /**
         * The cart count takes its user id from here rather than from the add-to-cart parameters.
         */
        int provideUserId();

        void getShopCartCountSuccess(ShopCartCountEntity result);
    }

    interface IPresenter extends GoodsContract.IPresenter {
        void queryManJianBrandGoods();

        void queryShopCartCount();
    }
}
