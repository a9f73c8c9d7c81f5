package com.pritelin.easyshop.ui.main.me.vip.imp;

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
        OkGo.<LzyResponse<VipCardChargeInfoEntity>>get("http://203.0.113.10:8180/shop-api/api/membershipcard/info")
                .execute(callback);
    }

    @Override
    public void openVipCardByWechat(OpenVipCardParams params,LoadingDialogCallback<LzyResponse<WeChatPayResult>> callback) {
        HttpParams httpParams = new HttpParamsUtil()
                .putUserId()
                .putValue("memberCardId",params.memberCardId)
                .putValue("type",params.type)
                .get();

        OkGo.<LzyResponse<WeChatPayResult>>post("http://203.0.113.10:8180/shop-api/api/membershipcard/appWxMemberPay")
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

        OkGo.<LzyResponse<ALiPayInfoEntity>>post("http://203.0.113.10:8180/shop-api/api/membershipcard/appAliMemberPay")
                .params(httpParams)
                .execute(callback);
    }

    @Override
    public void receiveVip(LoadingDialogCallback<LzyResponse<Void>> callback) {
        HttpParams httpParams = new HttpParamsUtil()
                .putUserId()
                .get();

        OkGo.<LzyResponse<Void>>get("http://203.0.113.10:8180/shop-api/api/membershipcard/freeGiveMember")
                .params(httpParams)
                .execute(callback);
    }
}
