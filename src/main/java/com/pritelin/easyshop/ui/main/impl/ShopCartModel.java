/*
 * Sends the shopping cart's HTTP requests through OkGo, all as POST. Simple queries add their
 * fields directly. Check-state, quantity and spec changes build HttpParams with HttpParamsUtil,
 * calling putUserId before get() returns the params. Each method passes the caller's callback to
 * execute and keeps no state.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.ManJianInfoEntity;
import com.pritelin.easyshop.entity.ShopCartEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.ChangeGoodsSpecParams;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class ShopCartModel implements ShopCartContract.IModel {


    @Override
    public void queryShopCartData(int userId, JsonCallback<LzyResponse<ShopCartEntity>> callback) {
        // This endpoint takes "userId", while delete and the count endpoint use "usersId"; each
        // key must match what its endpoint reads.
        OkGo.<LzyResponse<ShopCartEntity>>post(ApiConfig.API_SHOP_CART_LIST)
                .params("userId", userId)
                .execute(callback);
    }

    @Override
    public void setGoodsCheckState(String selectId, int checkState, LoadingDialogCallback<LzyResponse<Void>> callback) {
        // get() has to come last in the chain, after every putValue and putUserId, because it
        // produces the HttpParams that are posted.
        HttpParams params = new HttpParamsUtil()
                .putValue("cartId", selectId)
                .putValue("isSelected", checkState)
                .putUserId()
                .get();

        OkGo.<LzyResponse<Void>>post(ApiConfig.API_IS_CHECK_CART)
                .params(params)
                .execute(callback);
    }

    @Override
    public void deleteGoods(String selectId, int userId, LoadingDialogCallback<LzyResponse<Void>> callback) {
        // Here the user id is an explicit argument sent as "usersId", rather than added through
        // putUserId.
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_DELETE_SHOP_CART)
                .params("cartId", selectId)
                .params("usersId", userId)
                .execute(callback);
    }

    @Override
    public void updateGoodsNum(int shopCartId, int num, LoadingDialogCallback<LzyResponse<Void>> callback) {
        // The cart id and the new quantity go to the server as they are, with no range check on
        // num in this class.
        HttpParams params = new HttpParamsUtil()
                .putValue("cartId", shopCartId)
                .putValue("number", num)
                .putUserId()
                .get();

        OkGo.<LzyResponse<Void>>post(ApiConfig.API_UPDATE_SHOP_CART_GOODS_NUM)
                .params(params)
                .execute(callback);
    }

    @Override
    public void queryGoodsSpec(int goodsId, LoadingDialogCallback<LzyResponse<GoodsSpecEntity>> callback) {
        OkGo.<LzyResponse<GoodsSpecEntity>>post(ApiConfig.API_QUERY_GOODS_SPEC)
                .params("goodsId", goodsId)
                .execute(callback);
    }

    @Override
    public void updateGoodsSpec(ChangeGoodsSpecParams<ShopCartEntity.ListBean.GoodsListBean> params, LoadingDialogCallback<LzyResponse<Void>> callback) {
        // The params object's cardId field is sent under the "cartId" key, together with the
        // chosen specificaId.
        HttpParams p = new HttpParamsUtil()
                .putValue("cartId", params.cardId)
                .putValue("specificaId", params.specificaId)
                .putUserId()
                .get();

        OkGo.<LzyResponse<Void>>post(ApiConfig.API_UPDATE_SHOP_CART_GOODS_SPEC)
                .params(p)
                .execute(callback);

    }

    @Override
    public void queryManJianInfo(JsonCallback<LzyResponse<List<ManJianInfoEntity>>> callback) {
        // This call adds no parameters of its own.
        OkGo.<LzyResponse<List<ManJianInfoEntity>>>post(ApiConfig.API_SHOP_CART_MAN_JIAN_INFO)
                .execute(callback);
    }
}
