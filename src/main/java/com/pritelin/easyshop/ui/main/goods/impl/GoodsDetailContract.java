/*
 * Declares the view, model and presenter for a goods detail screen: loading the detail, adding to
 * the cart, buying at once and reading the cart count. The presenter takes its inputs from the
 * view, calls the matching model request, and reports back through the view's success or fail
 * methods.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.entity.GoodsDetailEntity;
import com.pritelin.easyshop.entity.OrderInfoEntity;
import com.pritelin.easyshop.entity.ShopCartCountEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.AddToCartParams;
import com.pritelin.easyshop.ui.main.impl.IAddToShopCartModel;
import com.pritelin.easyshop.ui.main.impl.IAddToShopCartView;

public interface GoodsDetailContract {

    interface IView extends IAddToShopCartView {
        void success(GoodsDetailEntity data);

        void addToShopCartSuccess();

        void addToShopCartFail();

        void buyNowSuccess(OrderInfoEntity data);

        void getShopCartCountSuccess(ShopCartCountEntity data);
    }

    interface IModel extends IAddToShopCartModel {
        void getGoodsDetailById(String id, LoadingDialogCallback<LzyResponse<GoodsDetailEntity>> callback);

        /**
         * Takes the same AddToCartParams type as adding to the cart, so one set of view inputs
         * feeds both actions.
         */
        void buyNow(AddToCartParams params, LoadingDialogCallback<LzyResponse<OrderInfoEntity>> callback);

        /**
         * Takes a JsonCallback, while the other two requests in this model take a
         * LoadingDialogCallback.
         */
        void queryShopCartCount(int usersId, JsonCallback<LzyResponse<ShopCartCountEntity>> callback);
    }

    interface Presenter {
        void getGoodsDetail(String goodsId);

        void addToShopCart();

        void buyNow();

        void queryShopCartCount();
    }
}
