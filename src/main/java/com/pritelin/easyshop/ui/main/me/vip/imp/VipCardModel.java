/*
 * Sends the VIP card requests through OkGo, each asynchronous, and hands the caller's callback
 * straight to execute, where parsing and delivery happen. The two payment calls post the same
 * three form values and differ only in endpoint and result type.
 */
package com.pritelin.easyshop.ui.main.me.vip.imp;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.ALiPayInfoEntity;
import com.pritelin.easyshop.entity.VipCardChargeInfoEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.OpenVipCardParams;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

public class VipCardModel implements VipCardContract.IModel {

    @Override
    public void queryVipCardChargeInfo(LoadingDialogCallback<LzyResponse<VipCardChargeInfoEntity>> callback) {
        // A plain GET with no parameters; unlike the other three requests, no user id is attached.
        OkGo.<LzyResponse<VipCardChargeInfoEntity>>get(ApiConfig.API_QUERY_VIP_CARD_RECHARGE_INFO)
                .execute(callback);
    }

    @Override
    public void openVipCardByWechat(OpenVipCardParams params,LoadingDialogCallback<LzyResponse<WeChatPayResult>> callback) {
        // Same body as the Alipay call below: the helper's user id, then the card id and type
        // copied from params, so params must not be null.
        HttpParams httpParams = new HttpParamsUtil()
                .putUserId()
                .putValue("memberCardId",params.memberCardId)
                .putValue("type",params.type)
                .get();

        OkGo.<LzyResponse<WeChatPayResult>>post(ApiConfig.API_OPEN_VIP_PAY_BY_WE_CHAT)
                .params(httpParams)
                .execute(callback);
    }

    @Override
    public void openVipCardByALi(OpenVipCardParams params,LoadingDialogCallback<LzyResponse<ALiPayInfoEntity>> callback) {
        HttpParams httpParams = new HttpParamsUtil()
                .putUserId()
                .putValue("memberCardId",params.memberCardId)
                .putValue("type",params.type)
                .get();

        OkGo.<LzyResponse<ALiPayInfoEntity>>post(ApiConfig.API_OPEN_VIP_PAY_BY_A_LI)
                .params(httpParams)
                .execute(callback);
    }

    @Override
    public void receiveVip(LoadingDialogCallback<LzyResponse<Void>> callback) {
        // Only the user id is sent; on a GET request OkGo adds it to the query string.
        HttpParams httpParams = new HttpParamsUtil()
                .putUserId()
                .get();

        OkGo.<LzyResponse<Void>>get(ApiConfig.API_RECEIVE_VIP)
                .params(httpParams)
                .execute(callback);
    }
}
