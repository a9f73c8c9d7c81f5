/*
 * Adds the ManJian goods list and cart count requests on top of GoodsModel, whose search,
 * specification and add-to-cart requests it inherits unchanged. The list is fetched by GET, while
 * GoodsModel posts its requests. The cart count is handed to a ShopCartCountModel created on first
 * use.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.net.ApiConfig;

import android.content.Context;

import com.pritelin.easyshop.entity.ManJianBrandGoodsEntity;
import com.pritelin.easyshop.entity.ShopCartCountEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.ManJianGoodsParams;
import com.pritelin.easyshop.ui.main.impl.ShopCartCountModel;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

public class ManJianBrandGoodsModel extends GoodsModel implements ManJianBrandGoodsContract.IModel {

    /**
     * Separate from GoodsDetailModel's field of the same name; this instance is created on the
     * first queryShopCartCount and reused after that.
     */
    private ShopCartCountModel mShopCartCountModel;

    public ManJianBrandGoodsModel(Context context) {
        super(context);

    }

    @Override
    public void queryManJianBrandGoods(ManJianGoodsParams pagingParams, LoadingDialogCallback<LzyResponse<ManJianBrandGoodsEntity>> callback) {
        // page and limit go in with putValue on every call. classId, labelId and brandId go
        // through putWithoutEmptyValue, the same way GoodsModel treats its filters.
        HttpParams params = new HttpParamsUtil()
                .putValue("page", pagingParams.page)
                .putValue("limit", pagingParams.limit)
                .putWithoutEmptyValue("classId", pagingParams.classId)
                .putWithoutEmptyValue("labelId", pagingParams.labelId)
                .putWithoutEmptyValue("brandId", pagingParams.brandId)
                .get();

        OkGo.<LzyResponse<ManJianBrandGoodsEntity>>get(ApiConfig.API_MAN_JIAN_BRAND_GOODS_LIST)
                .params(params)
                .execute(callback);
    }

    @Override
    public void queryShopCartCount(int usersId, JsonCallback<LzyResponse<ShopCartCountEntity>> callback) {
        if(mShopCartCountModel==null){
            mShopCartCountModel = new ShopCartCountModel();
        }
        mShopCartCountModel.queryShopCartCount(usersId, callback);
    }
}
