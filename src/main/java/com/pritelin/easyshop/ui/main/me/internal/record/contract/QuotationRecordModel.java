/*
 * Turns quotation record operations into POST requests with OkGo, each sent to its own ApiConfig
 * endpoint. The caller's LoadingDialogCallback is handed to execute, so results come back
 * asynchronously. Most methods send a single id. The paged query builds its fields with
 * HttpParamsUtil. The update flattens the edited goods into a JSON array string plus a
 * comma-joined list of removed item ids. No state is kept between calls.
 */
package com.pritelin.easyshop.ui.main.me.internal.record.contract;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.QuotationDetailEntity;
import com.pritelin.easyshop.entity.QuotationRecordEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.QuotationParams;
import com.pritelin.easyshop.params.QuotationRecordPageParams;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuotationRecordModel implements QuotationRecordContract.IModel {
    @Override
    public void queryQuotationRecord(QuotationRecordPageParams params, LoadingDialogCallback<LzyResponse<QuotationRecordEntity>> loadingDialogCallback) {
        HttpParamsUtil params1 = new HttpParamsUtil()
                .putValue("page", params.page)
                .putValue("limit", params.limit)
                .putValue("isOrder", params.isOrder);
        // allIs sets the search scope: when true, the keyword is sent and no user id; otherwise
        // putUserId is called and the keyword is left out.
        if (params.allIs) {
            params1.putValue("keyword", params.keyWord);
        } else {
            params1.putUserId();
        }
        OkGo.<LzyResponse<QuotationRecordEntity>>post(ApiConfig.API_QUOTATION_RECORD)
                .params(params1.get())
                .execute(loadingDialogCallback);
    }

    @Override
    public void queryQuotationDetailById(int quoId, LoadingDialogCallback<LzyResponse<QuotationDetailEntity>> loadingDialogCallback) {
        OkGo.<LzyResponse<QuotationDetailEntity>>post(ApiConfig.API_QUOTATION_DETAIL_BY_ID)
                .params("id", quoId)
                .execute(loadingDialogCallback);
    }

    @Override
    public void updateQuotation(QuotationParams<QuotationDetailEntity> params, LoadingDialogCallback<LzyResponse<Void>> loadingDialogCallback) {
        // Each goods line becomes one JSON object, and the whole array is sent as a single string
        // field named goodsList.
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < params.goodsList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                QuotationDetailEntity.QuoGoodsListBean goodsListBean = params.goodsList.get(i);
                jsonObject.put("goodsspecificationvalueid", goodsListBean.goodsspecificationvalueid);
                jsonObject.put("number", goodsListBean.number);
                jsonObject.put("ispreferential", goodsListBean.ispreferential);
                jsonObject.put("purchaseNum", goodsListBean.purchaseNum);
                jsonObject.put("id", goodsListBean.id);
                jsonObject.put("isDecrease", goodsListBean.isDecrease);
                jsonObject.put("minPrice", goodsListBean.minPrice);
                jsonObject.put("minPriceNum", goodsListBean.minPriceNum);
                // maxPrice is taken from rawMaxPrice rather than from any of the price fields used
                // below.
                jsonObject.put("maxPrice", goodsListBean.rawMaxPrice);
                // A discounted line (ispreferential 1) sends currentPrice as preferentialprice and
                // salePrice as price, so currentPrice 8.5 and salePrice 10 send preferentialprice
                // 8.5 and price 10. Any other flag sends only price, set to currentPrice.
                if (goodsListBean.ispreferential == 1) {
                    jsonObject.put("preferentialprice", goodsListBean.currentPrice);
                    jsonObject.put("price", goodsListBean.salePrice);
                } else {
                    jsonObject.put("price", goodsListBean.currentPrice);
                }
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            // A JSONException ends the loop early, and the array built up to that point is still
            // sent below.
            e.printStackTrace();
        }

        HttpParamsUtil httpParamsUtil = new HttpParamsUtil()
                .putValue("id", params.quotationId)
                .putValue("goodsList", jsonArray.toString());
        // The deleteId field is always sent. Ids are joined with a trailing comma, so items 3 and
        // 7 give "3,7,", and an empty deleteIds list sends an empty string.
        if (params.deleteIds.size() > 0) {
            StringBuilder deleteId = new StringBuilder();
            for (int i = 0; i < params.deleteIds.size(); i++) {
                deleteId.append(params.deleteIds.get(i).id).append(",");
            }
            httpParamsUtil.putValue("deleteId", deleteId.toString());
        } else {
            httpParamsUtil.putValue("deleteId", "");
        }
        // This method only fires the request; success or failure is judged by the caller from the
        // response state.
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_UPDATE_QUOTATION)
                .params(httpParamsUtil.get())
                .execute(loadingDialogCallback);

    }

    /**
     * The two copy requests differ only in endpoint, and each sends the source quotation id under
     * the key id.
     */
    @Override
    public void copyQuotationOrderById(int quoId, LoadingDialogCallback<LzyResponse<Void>> loadingDialogCallback) {
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_COPY_QUOTATION_ORDER)
                .params("id", quoId)
                .execute(loadingDialogCallback);
    }

    @Override
    public void copyOldQuotationOrderById(int quoId, LoadingDialogCallback<LzyResponse<Void>> loadingDialogCallback) {
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_COPY_OLD_QUOTATION_ORDER)
                .params("id", quoId)
                .execute(loadingDialogCallback);
    }

    @Override
    public void queryGoodsSpec(int goodsId, LoadingDialogCallback<LzyResponse<GoodsSpecEntity>> loadingDialogCallback) {
        // The key here is goodsId, unlike the quotation calls, which send id.
        OkGo.<LzyResponse<GoodsSpecEntity>>post(ApiConfig.API_QUERY_GOODS_SPEC)
                .params("goodsId", goodsId)
                .execute(loadingDialogCallback);
    }
}
