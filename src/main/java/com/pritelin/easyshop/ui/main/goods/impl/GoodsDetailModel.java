/*
 * Sends the goods detail screen's HTTP requests with OkGo and inherits the add-to-cart request
 * from AddToShopCartModel. The detail and buy-now requests are posted directly to their ApiConfig
 * endpoints. The cart count is handed to a ShopCartCountModel that is built on first use and then
 * kept.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.net.ApiConfig;

import android.content.Context;

import com.pritelin.easyshop.entity.GoodsDetailEntity;
import com.pritelin.easyshop.entity.OrderInfoEntity;
import com.pritelin.easyshop.entity.ShopCartCountEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.AddToCartParams;
import com.pritelin.easyshop.ui.main.impl.AddToShopCartModel;
import com.pritelin.easyshop.ui.main.impl.ShopCartCountModel;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

public class GoodsDetailModel extends AddToShopCartModel implements GoodsDetailContract.IModel {

    /**
     * Null until the first queryShopCartCount call; from then on the same instance serves every
     * later count request.
     */
    private ShopCartCountModel mShopCartCountModel;

    public GoodsDetailModel(Context context) {
        super(context);
    }

    @Override
    public void getGoodsDetailById(String id, LoadingDialogCallback<LzyResponse<GoodsDetailEntity>> callback) {
        OkGo.<LzyResponse<GoodsDetailEntity>>post(ApiConfig.API_GET_GOODS_DETAIL)
                .params("goodsId", id)
                .execute(callback);
    }

    @Override
    public void buyNow(AddToCartParams params, LoadingDialogCallback<LzyResponse<OrderInfoEntity>> callback) {

        // Field names are renamed on the way out: params.usersId is sent as "userId", so a usersId
        // of 7 goes out as userId=7, while specificationId, goodsId and number keep their names.
        HttpParams httpParams = new HttpParamsUtil().
                putValue("userId", params.usersId).
                putValue("specificationId", params.specificationId).
                putValue("goodsId", params.goodsId).
                putValue("number", params.number).
                get();

        OkGo.<LzyResponse<OrderInfoEntity>>post(ApiConfig.API_BUY_NOW)
                .params(httpParams)
                .execute(callback);
    }

    @Override
    public void queryShopCartCount(int usersId, JsonCallback<LzyResponse<ShopCartCountEntity>> callback) {
        if (mShopCartCountModel == null) {
            mShopCartCountModel = new ShopCartCountModel();
        }
        mShopCartCountModel.queryShopCartCount(usersId, callback);
    }
}
