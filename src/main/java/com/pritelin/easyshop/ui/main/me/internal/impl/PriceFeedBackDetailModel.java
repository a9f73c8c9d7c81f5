/*
 * Loads one price feedback record by POSTing its id and hands the response to the callback.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.PriceFeedBackDetailEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.OkGo;

public class PriceFeedBackDetailModel implements PriceFeedBackDetailContract.IModel {

    @Override
    public void queryDetail(int id, LoadingDialogCallback<LzyResponse<PriceFeedBackDetailEntity>> callback) {
        OkGo.<LzyResponse<PriceFeedBackDetailEntity>>post(ApiConfig.API_QUERY_PRICE_FEED_BACK_DETAIL)
                .params("id", id)
                .execute(callback);
    }
}
