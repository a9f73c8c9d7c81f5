package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.CouponBaseEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

public class CouponModel implements CouponContract.IModel {
    @Override
    public void queryCoupon(LoadingDialogCallback<LzyResponse<CouponBaseEntity>> callback) {
        HttpParams params = new HttpParamsUtil().putUserId().get();
        OkGo.<LzyResponse<CouponBaseEntity>>post("http://203.0.113.10:8180/shop-api/ycs/marketing/couponsInfo")
                .params(params)
                .execute(callback);
    }

    @Override
    public void collectCoupon(int couponId, LoadingDialogCallback<LzyResponse<Void>> callback) {
        HttpParams params = new HttpParamsUtil()
                .putUserId()
                .putValue("couponsId", couponId)
                .get();
        OkGo.<LzyResponse<Void>>post("http://203.0.113.10:8180/shop-api/ycs/marketing/receiveCoupon")
                .params(params)
                .execute(callback);
    }
}
