/*
 * Posts the user id as the "usersId" form field to the cart count endpoint and delivers the parsed
 * LzyResponse through the caller's JsonCallback. It holds no state.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.ShopCartCountEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.lzy.okgo.OkGo;

public class ShopCartCountModel implements ShopCartCountContract.IModel {

    @Override
    public void queryShopCartCount(int userId, JsonCallback<LzyResponse<ShopCartCountEntity>> callback) {
        OkGo.<LzyResponse<ShopCartCountEntity>>post(ApiConfig.API_SHOP_CART_COUNT)
                .params("usersId", userId)
                .execute(callback);
    }
}
