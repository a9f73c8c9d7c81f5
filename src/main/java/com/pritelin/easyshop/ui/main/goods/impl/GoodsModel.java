/*
 * Builds and posts the goods search and goods specification requests with OkGo, and inherits the
 * add-to-cart request from AddToShopCartModel. Search parameters are flattened into HttpParams
 * through HttpParamsUtil before being posted to ApiConfig.API_SEARCH_GOODS.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.net.ApiConfig;

import android.content.Context;
import android.util.Log;

import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.SearchGoodsResultEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.SearchParams;
import com.pritelin.easyshop.ui.main.impl.AddToShopCartModel;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

public class GoodsModel extends AddToShopCartModel implements GoodsContract.IModel {

    private static final String TAG = "GoodsModel";

    public GoodsModel(Context context) {
        super(context);
    }

    @Override
    public void queryGoods(SearchParams params, LoadingDialogCallback<LzyResponse<SearchGoodsResultEntity>> callback) {

        // page and limit are always added with putValue. The seven filter fields go through
        // putWithoutEmptyValue instead, so paging is sent on every search while the filters take
        // the other path.
        HttpParams httpParams = new HttpParamsUtil().
                putValue("page", params.page).
                putValue("limit", params.limit).
                putWithoutEmptyValue("labelId", params.labelId).
                putWithoutEmptyValue("classId", params.classId).
                putWithoutEmptyValue("keyword", params.keyword).
                putWithoutEmptyValue("brandId", params.brandId).
                putWithoutEmptyValue("minPrice", params.minPrice).
                putWithoutEmptyValue("maxPrice", params.maxPrice).
                putWithoutEmptyValue("sort", params.sort).
                get();

        // Logs the built parameters at error level under the GoodsModel tag before the request
        // goes out.
        Log.e(TAG, "queryGoods: "+httpParams.toString() );
        OkGo.<LzyResponse<SearchGoodsResultEntity>>post(ApiConfig.API_SEARCH_GOODS)
                .params(httpParams)
                .execute(callback);
    }

    @Override
    public void queryGoodsSpec(int goodsId, LoadingDialogCallback<LzyResponse<GoodsSpecEntity>> callback) {
        // The goods id is posted as a single "goodsId" parameter to the specification endpoint.
        OkGo.<LzyResponse<GoodsSpecEntity>>post(ApiConfig.API_QUERY_GOODS_SPEC)
                .params("goodsId", goodsId)
                .execute(callback);
    }
}
