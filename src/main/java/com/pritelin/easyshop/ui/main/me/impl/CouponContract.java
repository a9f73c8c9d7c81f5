/*
 * Declares the coupon screen's model, view and presenter roles: the presenter's queryCoupon and
 * collectCoupon map onto the model methods of the same names, whose callbacks end in
 * queryCouponSuccess or collectSuccess on the view. Neither method takes a user id; CouponModel
 * adds it itself.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.CouponBaseEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;

public interface CouponContract {
    interface IModel extends IBaseModel {
        void queryCoupon(LoadingDialogCallback<LzyResponse<CouponBaseEntity>> callback);

        void collectCoupon(int couponId, LoadingDialogCallback<LzyResponse<Void>> callback);
    }

    interface IView extends IBaseView {
        void queryCouponSuccess(CouponBaseEntity couponBaseEntity);

        void collectSuccess();
    }

    interface IPresenter {
        void queryCoupon();

        void collectCoupon(int couponId);
    }
}
