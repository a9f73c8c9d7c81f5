/*
 * Sends the two wallet recharge requests with OkGo and hands each reply to the caller's callback:
 * one lists recharge discount entries, the other starts a WeChat payment for a given recharge id.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.RechargeDiscountEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class OnlineRechargeModel implements OnlineRechargeContract.IModel {

    @Override
    public void queryDiscountList(LoadingDialogCallback<LzyResponse<List<RechargeDiscountEntity>>> callback) {
        // The discount list request carries no parameters, not even a user id.
        OkGo.<LzyResponse<List<RechargeDiscountEntity>>>post(ApiConfig.API_QUERY_RECHARGE_DISCOUNT_LIST)
                .execute(callback);
    }

    @Override
    public void rechargeByWeChat(int id, LoadingDialogCallback<LzyResponse<WeChatPayResult>> callback) {
        // The recharge request adds a user id through putUserId() and sends the id argument as
        // rechargeId.
        HttpParams params = new HttpParamsUtil()
                .putUserId()
                .putValue("rechargeId", id)
                .get();
        OkGo.<LzyResponse<WeChatPayResult>>post(ApiConfig.API_RECHARGE_WALLET_BY_WECHAT)
                .params(params)
                .execute(callback);
    }
}
