/*
 * Presenter that drives the coupon screen through CouponModel: queryCoupon forwards the server's
 * coupon data to the view, and collectCoupon claims one coupon and then either reports success to
 * the view or passes a failure text to TS.show. Both requests are skipped when no view is
 * attached.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.CouponBaseEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.TS;
import com.lzy.okgo.model.Response;

public class CouponPresenter extends BasePresenter<CouponContract.IModel, CouponContract.IView> implements CouponContract.IPresenter {
    @Override
    protected CouponContract.IModel createModule() {
        return new CouponModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryCoupon() {
        if (isViewAttached()) {
            getModule().queryCoupon(new LoadingDialogCallback<LzyResponse<CouponBaseEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<CouponBaseEntity>> response) {
                    // The result is handed on without checking the response state.
                    getView().queryCouponSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void collectCoupon(int couponId) {
        if (isViewAttached()) {
            getModule().collectCoupon(couponId, new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    // A state of 0 is taken as success; any other value, such as 1, leaves the
                    // view untouched and only passes a fixed failure text to TS.show.
                    if (response.body().state == 0)
                        getView().collectSuccess();
                    else
                        TS.show("领取失败");
                }
            });
        }
    }
}
