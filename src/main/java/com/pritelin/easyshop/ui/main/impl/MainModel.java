/*
 * Sends the main screen's network requests with OkGo: new-customer coupons, app update check, APK
 * download, vehicle location upload and system parameters. Each method builds its parameters, if
 * it has any, and passes the caller's callback to execute, so results arrive asynchronously. The
 * cart-count requests come from the ShopCartCountModel superclass.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.AppVersionEntity;
import com.pritelin.easyshop.entity.NewCustomerCouponEntity;
import com.pritelin.easyshop.entity.SystemParamsBean;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.tencent.map.geolocation.TencentLocation;

import java.io.File;
import java.util.List;

/**
 * 主界面Model层数据实现
 */
public class MainModel extends ShopCartCountModel implements MainContract.Model {

    /**
     * 查询新用户优惠券
     */
    @Override
    public void queryNewCustomerCoupon(int userId, JsonCallback<LzyResponse<List<NewCustomerCouponEntity>>> callback) {
        // usersId goes through putWithoutEmptyValue rather than putValue, unlike the location
        // upload, which uses putUserId.
        HttpParams params = new HttpParamsUtil()
                .putWithoutEmptyValue("usersId", userId)
                .get();
        PostRequest<LzyResponse<List<NewCustomerCouponEntity>>> request = (PostRequest<LzyResponse<List<NewCustomerCouponEntity>>>) OkGo
                .<LzyResponse<List<NewCustomerCouponEntity>>>post(ApiConfig.API_QUERY_NEW_CUSTOMER_COUPONS)
                .params(params);
        request.execute(callback);
    }

    @Override
    public void checkAppUpdate(JsonCallback<LzyResponse<AppVersionEntity>> callback) {
        // Posts with no parameters and returns an AppVersionEntity.
        OkGo.<LzyResponse<AppVersionEntity>>post(ApiConfig.API_CHECK_APP_UPDATE)
                .execute(callback);
    }

    @Override
    public void downLoadApk(String url, FileCallback callback) {
        // Sends a plain GET to the given full URL instead of an ApiConfig endpoint. The supplied
        // FileCallback decides where the file is saved and reports progress.
        OkGo.<File>get(url)
                .execute(callback);
    }

    @Override
    public void uploadCarLocation(TencentLocation location, JsonCallback<LzyResponse<Void>> callback) {
        // putUserId adds the user id itself, so only the coordinates are read from the
        // TencentLocation.
        HttpParams params = new HttpParamsUtil()
                .putUserId()
                .putValue("longitude", location.getLongitude())
                .putValue("latitude", location.getLatitude())
                .get();
        PostRequest<LzyResponse<Void>> request = (PostRequest<LzyResponse<Void>>) OkGo
                .<LzyResponse<Void>>post(ApiConfig.API_UPLOAD_CAR_LOCATION)
                .params(params);
        request.execute(callback);
    }

    @Override
    public void getSystemParams(JsonCallback<LzyResponse<List<SystemParamsBean>>> callback) {
        OkGo.<LzyResponse<List<SystemParamsBean>>>post(ApiConfig.API_GET_SYSTEM_PARAMS)
                .execute(callback);
    }
}
