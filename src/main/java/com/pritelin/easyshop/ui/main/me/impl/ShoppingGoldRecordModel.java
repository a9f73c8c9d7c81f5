/*
 * Posts a request for one page of shopping gold records for the current user to the record
 * endpoint.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.ShoppinGoldRecordEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.AssetsRecordParams;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

public class ShoppingGoldRecordModel implements ShoppingGoldRecordContract.IModel {
    @Override
    public void queryShoppingGoldRecord(AssetsRecordParams params, LoadingDialogCallback<LzyResponse<ShoppinGoldRecordEntity>> callback) {
        // Unlike the photo order list filters, page, limit and dealType are always sent whatever
        // their values. The user id comes from putUserId().
        HttpParams httpParams = new HttpParamsUtil().
                putValue("page", params.page).
                putValue("limit", params.limit).
                putValue("dealType", params.dealType).
                putUserId().
                get();
        // The request runs asynchronously, and its outcome reaches the caller only through the
        // callback passed in.
        OkGo.<LzyResponse<ShoppinGoldRecordEntity>>post(ApiConfig.API_QUERY_SHOPPING_GOLD_RECORD).
                params(httpParams).execute(callback);
    }
}
