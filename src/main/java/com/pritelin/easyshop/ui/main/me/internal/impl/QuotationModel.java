/*
 * Builds and sends the network requests behind the quotation screen: a paged goods search, a
 * goods-spec lookup, the full classify list, and saving or updating a quotation. Each method turns
 * its arguments into OkGo params through HttpParamsUtil, then posts to or gets its ApiConfig
 * endpoint, passing the caller's LoadingDialogCallback straight to execute. Results therefore
 * arrive only through that callback. Save and update use the same per-item JSON mapping; update
 * also sends the quotation id, each item's own id and a comma-joined list of removed item ids. The
 * class holds no state beyond its log tag.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.net.ApiConfig;

import android.util.Log;

import com.pritelin.easyshop.entity.GoodsClassifyEntity;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.QuotationDetailEntity;
import com.pritelin.easyshop.entity.SaveQuotationSuccessEntity;
import com.pritelin.easyshop.entity.SearchGoodsResultEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.QuotationParams;
import com.pritelin.easyshop.params.SearchParams;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuotationModel implements QuotationContract.IModel {
    private static final String TAG = "QuotationModel";

    /**
     * Posts the search filters from searchParams. Page and limit are always added with putValue,
     * while label, class, keyword, brand, both price bounds and sort go through
     * putWithoutEmptyValue.
     */
    @Override
    public void queryGoods(SearchParams searchParams, LoadingDialogCallback<LzyResponse<SearchGoodsResultEntity>> callback) {
        HttpParams httpParams = new HttpParamsUtil()
                .putValue("page", searchParams.page)
                .putValue("limit", searchParams.limit)
                .putWithoutEmptyValue("labelId", searchParams.labelId)
                .putWithoutEmptyValue("classId", searchParams.classId)
                .putWithoutEmptyValue("keyword", searchParams.keyword)
                .putWithoutEmptyValue("brandId", searchParams.brandId)
                .putWithoutEmptyValue("minPrice", searchParams.minPrice)
                .putWithoutEmptyValue("maxPrice", searchParams.maxPrice)
                .putWithoutEmptyValue("sort", searchParams.sort)
                .get();

        // Runs on every search, so the assembled query, including any keyword, is written to
        // logcat at error level.
        Log.e(TAG, "queryGoods: " + httpParams.toString());

        OkGo.<LzyResponse<SearchGoodsResultEntity>>post(ApiConfig.API_SEARCH_GOODS)
                .params(httpParams)
                .execute(callback);
    }

    /**
     * Posts only the goods id, under the key goodsId; the spec result comes back through callback.
     */
    @Override
    public void queryGoodsSpec(int id, LoadingDialogCallback<LzyResponse<GoodsSpecEntity>> callback) {
        OkGo.<LzyResponse<GoodsSpecEntity>>post(ApiConfig.API_QUERY_GOODS_SPEC)
                .params("goodsId", id)
                .execute(callback);
    }

    /**
     * A GET with no params; the classify list is delivered in one reply.
     */
    @Override
    public void getClassify(LoadingDialogCallback<LzyResponse<List<GoodsClassifyEntity>>> callback) {
        OkGo.<LzyResponse<List<GoodsClassifyEntity>>>get(ApiConfig.API_GET_GOODS_ALL_CLASSIFY)
                .execute(callback);
    }

    /**
     * Serializes every goods item into a JSONArray and posts it with the user id from putUserId().
     * No quotation id and no per-item id are sent here, unlike updateQuotation.
     */
    @Override
    public void saveQuotation(QuotationParams<SearchGoodsResultEntity.ListBean> quotationParams,
                              LoadingDialogCallback<LzyResponse<SaveQuotationSuccessEntity>> callback) {

        JSONArray goodsList = new JSONArray();

        // A JSONException from any put ends the loop early, and the request is still sent with
        // only the items added before the failure.
        try {
            for (int index = 0; index < quotationParams.goodsList.size(); index++) {
                JSONObject jsonObject = new JSONObject();

                QuotationDetailEntity.QuoGoodsListBean goods = quotationParams.goodsList.get(index);
                jsonObject.put("goodsspecificationvalueid", goods.goodsspecificationvalueid);
                jsonObject.put("number", goods.number);
                jsonObject.put("ispreferential", goods.ispreferential);
                jsonObject.put("purchaseNum", goods.purchaseNum);
                jsonObject.put("isDecrease", goods.isDecrease);
                jsonObject.put("minPrice", goods.minPrice);
                jsonObject.put("minPriceNum", goods.minPriceNum);
                // Save sends maxPrice under this key, while both update paths send rawMaxPrice.
                jsonObject.put("maxPrice", goods.maxPrice);

                // Preferential items send two prices, currentPrice as preferentialprice and
                // salePrice as price; all others send currentPrice as price and omit
                // preferentialprice. Example: ispreferential 1, currentPrice 80, salePrice 100
                // gives preferentialprice 80 and price 100, while ispreferential 0 with
                // currentPrice 80 gives price 80 only.
                if (goods.ispreferential == 1) {
                    jsonObject.put("preferentialprice", goods.currentPrice);
                    jsonObject.put("price", goods.salePrice);
                } else {
                    jsonObject.put("price", goods.currentPrice);
                }

                goodsList.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSONArray itself is passed as the goodsList value, not its toString() as in
        // updateQuotation, so its encoding depends on HttpParamsUtil.
        HttpParams params = new HttpParamsUtil()
                .putUserId()
                .putValue("goodsList", goodsList)
                .get();

        OkGo.<LzyResponse<SaveQuotationSuccessEntity>>post(ApiConfig.API_SAVE_QUOTATION_ORDER)
                .params(params)
                .execute(callback);
    }

    /**
     * Uses the same item mapping as saveQuotation, but each item also carries its own id and
     * rawMaxPrice. The request is addressed by quotationId and lists the removed items.
     */
    @Override
    public void updateQuotation(QuotationParams<SearchGoodsResultEntity.ListBean> quotationParams,
                                LoadingDialogCallback<LzyResponse<Void>> callback) {
        JSONArray goodsList = new JSONArray();

        try {
            for (int index = 0; index < quotationParams.goodsList.size(); index++) {
                JSONObject jsonObject = new JSONObject();

                QuotationDetailEntity.QuoGoodsListBean goods = quotationParams.goodsList.get(index);
                jsonObject.put("goodsspecificationvalueid", goods.goodsspecificationvalueid);
                jsonObject.put("number", goods.number);
                jsonObject.put("ispreferential", goods.ispreferential);
                jsonObject.put("purchaseNum", goods.purchaseNum);
                // Unlike saveQuotation, each item carries its own id here.
                jsonObject.put("id", goods.id);
                jsonObject.put("isDecrease", goods.isDecrease);
                jsonObject.put("minPrice", goods.minPrice);
                jsonObject.put("minPriceNum", goods.minPriceNum);
                jsonObject.put("maxPrice", goods.rawMaxPrice);

                if (goods.ispreferential == 1) {
                    jsonObject.put("preferentialprice", goods.currentPrice);
                    jsonObject.put("price", goods.salePrice);
                } else {
                    jsonObject.put("price", goods.currentPrice);
                }

                goodsList.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each removed item's id is followed by a comma, so deleteIds with ids 5 and 9 give
        // "5,9,".
        StringBuilder deleteId = new StringBuilder();

        for (int index = 0; index < quotationParams.deleteIds.size(); index++) {
            deleteId.append(quotationParams.deleteIds.get(index).id)
                    .append(",");
        }

        // No putUserId() call here, and goodsList is sent as a JSON string.
        HttpParamsUtil paramsUtil = new HttpParamsUtil()
                .putValue("id", quotationParams.quotationId)
                .putValue("goodsList", goodsList.toString());

        // Every update request carries a deleteId key; with no removed items its value is the
        // empty string.
        if (deleteId.length() > 0) {
            paramsUtil.putValue("deleteId", deleteId.toString());
        } else {
            paramsUtil.putValue("deleteId", "");
        }

        OkGo.<LzyResponse<Void>>post(ApiConfig.API_UPDATE_QUOTATION)
                .params(paramsUtil.get())
                .execute(callback);
    }
}
