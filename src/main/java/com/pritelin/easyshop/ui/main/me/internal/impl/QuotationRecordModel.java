/*
 * Sends the quotation record requests: a paged record list, one quotation's detail by id, an
 * update of a quotation's goods, and a copy of a quotation by id. Each method builds OkGo params,
 * posts to its ApiConfig endpoint and passes the caller's callback to execute, keeping no state.
 * The update builds the same per-item JSON as QuotationModel.updateQuotation and sends it with the
 * quotation id and a comma-joined list of removed item ids.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.QuotationDetailEntity;
import com.pritelin.easyshop.entity.QuotationRecordEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.params.QuotationParams;
import com.pritelin.easyshop.params.QuotationRecordParams;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuotationRecordModel implements QuotationRecordContract.IModel {
    /**
     * Two request shapes share one endpoint. Without allIs it sends page, limit and the user id;
     * with allIs it sends page, limit and keyword, and no user id.
     */
    @Override
    public void queryQuotationRecord(PagingParams params, boolean allIs,
                                     LoadingDialogCallback<LzyResponse<QuotationRecordEntity>> callback) {
        HttpParams httpParams;
        if (!allIs) {
            httpParams = new HttpParamsUtil()
                    .putValue("page", params.page)
                    .putValue("limit", params.limit)
                    .putUserId()
                    .get();
        } else {
            // With allIs true the caller must pass a QuotationRecordParams; any other PagingParams
            // throws ClassCastException here, before any request is made.
            QuotationRecordParams recordParams = (QuotationRecordParams) params;
            httpParams = new HttpParamsUtil()
                    .putValue("page", recordParams.page)
                    .putValue("limit", recordParams.limit)
                    .putValue("keyword", recordParams.keyWord)
                    .get();
        }

        OkGo.<LzyResponse<QuotationRecordEntity>>post(ApiConfig.API_QUOTATION_RECORD)
                .params(httpParams)
                .execute(callback);
    }

    @Override
    public void queryQuotationDetailById(int id, LoadingDialogCallback<LzyResponse<QuotationDetailEntity>> callback) {
        OkGo.<LzyResponse<QuotationDetailEntity>>post(ApiConfig.API_QUOTATION_DETAIL_BY_ID)
                .params("id", id)
                .execute(callback);
    }

    @Override
    public void updateQuotation(QuotationParams<QuotationDetailEntity> params, LoadingDialogCallback<LzyResponse<Void>> callback) {
        JSONArray goodsList = new JSONArray();

        // A JSONException from any put stops the loop, and the update is still posted with only
        // the items built so far.
        try {
            for (int index = 0; index < params.goodsList.size(); index++) {
                JSONObject jsonObject = new JSONObject();

                QuotationDetailEntity.QuoGoodsListBean goods = params.goodsList.get(index);
                jsonObject.put("goodsspecificationvalueid", goods.goodsspecificationvalueid);
                jsonObject.put("number", goods.number);
                jsonObject.put("ispreferential", goods.ispreferential);
                jsonObject.put("purchaseNum", goods.purchaseNum);
                jsonObject.put("id", goods.id);
                jsonObject.put("isDecrease", goods.isDecrease);
                jsonObject.put("minPrice", goods.minPrice);
                jsonObject.put("minPriceNum", goods.minPriceNum);
                // The maxPrice key takes rawMaxPrice, as in QuotationModel.updateQuotation.
                jsonObject.put("maxPrice", goods.rawMaxPrice);

                // Preferential items carry currentPrice as preferentialprice and salePrice as
                // price; all others carry currentPrice as price only.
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

        HttpParamsUtil paramsUtil = new HttpParamsUtil()
                .putValue("id", params.quotationId)
                .putValue("goodsList", goodsList.toString());
        // The id list is built only when there are removed items, with each id followed by a
        // comma, so ids 3 and 7 give "3,7,". With none, deleteId is the empty string.
        if (params.deleteIds.size()> 0) {
            StringBuilder deleteId = new StringBuilder();
            for (int index = 0; index < params.deleteIds.size(); index++) {
                deleteId.append(params.deleteIds.get(index).id)
                        .append(",");
            }
            paramsUtil.putValue("deleteId", deleteId.toString());
        }else {
            paramsUtil.putValue("deleteId", "");
        }

        OkGo.<LzyResponse<Void>>post(ApiConfig.API_UPDATE_QUOTATION)
                .params(paramsUtil.get())
                .execute(callback);
    }

    /**
     * Posts only the quotation id; the reply has a Void result, so the caller learns only the
     * state.
     */
    @Override
    public void copyQuotationOrderById(int id, LoadingDialogCallback<LzyResponse<Void>> callback) {
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_COPY_QUOTATION_ORDER)
                .params("id", id)
                .execute(callback);
    }
}
