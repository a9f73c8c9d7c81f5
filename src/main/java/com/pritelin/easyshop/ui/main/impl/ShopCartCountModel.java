package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.entity.ShopCartCountEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.lzy.okgo.OkGo;

public class ShopCartCountModel implements ShopCartCountContract.IModel {

    @Override
    public void queryShopCartCount(int userId, JsonCallback<LzyResponse<ShopCartCountEntity>> callback) {
        OkGo.<LzyResponse<ShopCartCountEntity>>post("http://203.0.113.10:8180/easyshop-api/ycs/cart/shopCartCount")
                .params("usersId", userId)
                .execute(callback);
    }
}
