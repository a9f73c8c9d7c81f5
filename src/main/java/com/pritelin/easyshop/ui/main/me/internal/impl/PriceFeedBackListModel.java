/*
 * Requests one page of the current user's price feedback list, sending the logged-in user's id as
 * the creator with the page and limit.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.entity.PriceFeedBackListEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.main.me.internal.PriceFeedBackListContract;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

public class PriceFeedBackListModel implements PriceFeedBackListContract.IModel {

    @Override
    public void queryPriceFeedBack(PagingParams params,LoadingDialogCallback<LzyResponse<PriceFeedBackListEntity>> callback) {
        // Reads userId from the app's stored login info, so this must run only after login info
        // exists, or the call fails before any request is sent.
        HttpParams httpParams = new HttpParamsUtil()
                .putValue("createrId", App.getApp().getLoginInfo().userId)
                .putValue("page", params.page)
                .putValue("limit", params.limit)
                .get();
        OkGo.<LzyResponse<PriceFeedBackListEntity>>post(ApiConfig.API_QUERY_PRICE_FEED_BACK_LIST)
                .params(httpParams)
                .execute(callback);
    }

}
