/*
 * Drives the main screen's background requests through MainModel: cart count, app update check and
 * APK download, location upload, new customer coupons and system parameters. Each public method
 * returns early, with no request, when no view is attached, and otherwise passes the parsed result
 * to the view. Updating takes two steps. checkAppUpdate compares the installed version code with
 * the server's versionNum and tells the view. The view later calls downLoadApk with a URL, which
 * reports progress on a 0 to 10000 scale and then hands over the saved File. A location upload
 * reaches the view only when the server's state is 0.
 */
package com.pritelin.easyshop.ui.main.impl;

import android.util.Log;

import com.pritelin.easyshop.entity.AppVersionEntity;
import com.pritelin.easyshop.entity.NewCustomerCouponEntity;
import com.pritelin.easyshop.entity.ShopCartCountEntity;
import com.pritelin.easyshop.entity.SystemParamsBean;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.utils.UpdateManager;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.map.geolocation.TencentLocation;

import java.io.File;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View>
        implements MainContract.Presenter {

    @Override
    protected MainContract.Model createModule() {
        return new MainModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryShopCartCount() {
        if (!isViewAttached()) return;

        getModule().queryShopCartCount(getView().provideUserId(), new JsonCallback<LzyResponse<ShopCartCountEntity>>() {

            @Override
            public void onSuccess(Response<LzyResponse<ShopCartCountEntity>> response) {
                getView().getShopCartCountSuccess(response.body().result);
            }
        });
    }

    @Override
    public void checkAppUpdate() {
        if (!isViewAttached()) return;
        getModule().checkAppUpdate(new JsonCallback<LzyResponse<AppVersionEntity>>() {
            @Override
            public void onSuccess(Response<LzyResponse<AppVersionEntity>> response) {

                // An update is offered only when the installed code is strictly lower: installed
                // 12 against server 13 calls haveNewVersion, while 13 against 13 does nothing.
                if(UpdateManager.getVersionCode(getContext())<response.body().result.versionNum){
                    getView().haveNewVersion(response.body().result);
                }

            }
        });
    }

    @Override
    public void downLoadApk(String url) {
        if (!isViewAttached()) return;
        // The downloaded file is named easyshop.apk.
        getModule().downLoadApk(url, new FileCallback("easyshop.apk") {
            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                getView().downLoadApkSuccess(file);
            }

            @Override
            public void onStart(Request<File, ? extends Request> request) {
                // This only passes the request on to FileCallback's own start handling.
                super.onStart(request);
            }

            @Override
            public void onError(Response<File> response) {
                // On failure the stack trace is printed and a fixed message is passed to TS.show;
                // the view is not told.
                response.getException().printStackTrace();
                TS.show("下载失败");
            }

            @Override
            public void downloadProgress(Progress progress) {
                // fraction runs from 0 to 1 and is scaled by 10000, so 0.25 becomes 2500. The int
                // cast drops the fractional part, so 0.12345 gives 1234.5 and sends 1234. The
                // view's progress range must use the same 0 to 10000 scale.
                LogUtils.e(String.valueOf(progress.fraction*10000f));
                getView().downLoadApk((int) (progress.fraction*10000f));
            }
        });
    }

    @Override
    public void uploadCarLocation(TencentLocation location) {
        if (!isViewAttached()) return;
        getModule().uploadCarLocation(location, new JsonCallback<LzyResponse<Void>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                // A body whose state is not 0 is dropped, so uploadCarLocationSuccess fires only
                // for state 0.
                if(response.body().state==0) {
                    Log.i("uploadCarLocation====>","成功");
                    // The view gets back the same location object that was uploaded, taken from
                    // the method argument.
                    getView().uploadCarLocationSuccess(location);
                }
            }
        });
    }

    @Override
    public void queryNewCustomerCoupon(int userId) {
        if (!isViewAttached()) return;
        getModule().queryNewCustomerCoupon(userId, new JsonCallback<LzyResponse<List<NewCustomerCouponEntity>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<NewCustomerCouponEntity>>> response) {
                getView().queryNewCustomerCouponSuccess(response.body().result);
            }
        });
    }

    @Override
    public void getSystemParams() {
        // As elsewhere, no request is made without an attached view.
        if (!isViewAttached())return;
        getModule().getSystemParams(new JsonCallback<LzyResponse<List<SystemParamsBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<SystemParamsBean>>> response) {
                getView().getSystemParamsSuccess(response.body().result);
            }
        });
    }
}
