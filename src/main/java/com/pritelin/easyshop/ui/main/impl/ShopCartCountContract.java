/*
 * Declares the cart count contract: the presenter asks the view for a user id, the model fetches
 * the count for that id, and the view receives the ShopCartCountEntity.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.entity.ShopCartCountEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;

public interface ShopCartCountContract {

    interface IModel extends IBaseModel {

        void queryShopCartCount(int userId, JsonCallback<LzyResponse<ShopCartCountEntity>> callback);

    }

    interface IView extends IBaseView {

        int provideUserId();

        void getShopCartCountSuccess(ShopCartCountEntity shopCartCountEntity);
    }

    interface IPresenter {

        void queryShopCartCount();

    }
}
