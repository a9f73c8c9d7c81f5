/*
 * Declares the main screen's model, view and presenter roles, each built on the shop-cart count
 * contract. They add new-customer coupons, update checks, APK download, vehicle location upload
 * and system parameters.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.entity.AppVersionEntity;
import com.pritelin.easyshop.entity.NewCustomerCouponEntity;
import com.pritelin.easyshop.entity.SystemParamsBean;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.lzy.okgo.callback.FileCallback;
import com.tencent.map.geolocation.TencentLocation;

import java.io.File;
import java.util.List;

/**
 * 主界面MVP契约
 */
public interface MainContract {

    /**
     * Because this extends ShopCartCountContract.IModel, any main model must also implement the
     * cart-count requests.
     */
    interface Model extends ShopCartCountContract.IModel {

        /**
         * 查询新用户优惠券
         */
        void queryNewCustomerCoupon(int userId, JsonCallback<LzyResponse<List<NewCustomerCouponEntity>>> callback);

        void checkAppUpdate(JsonCallback<LzyResponse<AppVersionEntity>> callback);

        /**
         * Takes a FileCallback instead of a JsonCallback because the body is a file, not a JSON
         * envelope.
         */
        void downLoadApk(String url, FileCallback callback);

        void uploadCarLocation(TencentLocation location, JsonCallback<LzyResponse<Void>> callback);

        void getSystemParams(JsonCallback<LzyResponse<List<SystemParamsBean>>> callback);
    }

    interface View extends ShopCartCountContract.IView {

        void queryNewCustomerCouponSuccess(List<NewCustomerCouponEntity> couponEntityList);

        void haveNewVersion(AppVersionEntity version);

        /**
         * Receives download progress as an int; downLoadApkSuccess follows with the finished File.
         */
        void downLoadApk(int pr);

        void downLoadApkSuccess(File file);

        /**
         * Gets back the location that was uploaded rather than server data, since the upload
         * request returns Void.
         */
        void uploadCarLocationSuccess(TencentLocation location);

        void getSystemParamsSuccess(List<SystemParamsBean> systemParamsBeanList);
    }

    interface Presenter extends ShopCartCountContract.IPresenter {

        void queryNewCustomerCoupon(int userId);

        void checkAppUpdate();

        void downLoadApk(String url);

        void uploadCarLocation(TencentLocation location);

        void getSystemParams();
    }


}
