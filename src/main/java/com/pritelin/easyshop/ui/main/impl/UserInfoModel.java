/*
 * Sends the user-info screen's three network requests through OkGo. Each request carries only the
 * current user id, added by HttpParamsUtil.putUserId. The caller's callback goes straight to
 * execute, so parsing the response and passing it on happen in that callback.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.LoginEntity;
import com.pritelin.easyshop.entity.MarketingInfoEntity;
import com.pritelin.easyshop.entity.OrderCountEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

public class UserInfoModel implements UserInfoContract.Model {

    @Override
    public void queryOrderCount(JsonCallback<LzyResponse<OrderCountEntity>> callback) {
        // A new HttpParamsUtil is built for each call, so parameters never carry over from one
        // request to the next.
        HttpParams params = new HttpParamsUtil().putUserId().get();
        OkGo.<LzyResponse<OrderCountEntity>>post(ApiConfig.API_QUERY_ORDER_COUNT).params(params).execute(callback);
    }

    @Override
    public void queryMarketingInfo(JsonCallback<LzyResponse<MarketingInfoEntity>> callback) {
        HttpParams params = new HttpParamsUtil().putUserId().get();
        OkGo.<LzyResponse<MarketingInfoEntity>>post(ApiConfig.API_QUERY_MARKETING_INFO).params(params).execute(callback);
    }

    @Override
    public void queryUserInfo(JsonCallback<LzyResponse<LoginEntity>> callback) {
        HttpParams params = new HttpParamsUtil().putUserId().get();
        // Unlike the other two queries, this one is sent as a GET, so OkGo puts the user id in the
        // query string.
        OkGo.<LzyResponse<LoginEntity>>get(ApiConfig.API_QUERY_USER_INFO).params(params).execute(callback);

    }
}
