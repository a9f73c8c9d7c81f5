/*
 * Builds and posts the coupon requests: both methods start from new HttpParamsUtil().putUserId(),
 * so a user id is attached to each, then send the params to their coupon endpoint with OkGo and
 * leave all response handling to the caller's callback.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.net.ApiConfig;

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
        OkGo.<LzyResponse<CouponBaseEntity>>post(ApiConfig.API_QUERY_COUPON_LIST)
                .params(params)
                .execute(callback);
    }

    @Override
    public void collectCoupon(int couponId, LoadingDialogCallback<LzyResponse<Void>> callback) {
        // The coupon id is sent under the field name couponsId, next to the user id added by
        // putUserId().
        HttpParams params = new HttpParamsUtil()
                .putUserId()
                .putValue("couponsId", couponId)
                .get();
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_COLLECT_COUPONS)
                .params(params)
                .execute(callback);
    }
}
