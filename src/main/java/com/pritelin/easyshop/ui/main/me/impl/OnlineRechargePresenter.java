/*
 * Presenter for the online recharge screen: it asks OnlineRechargeModel for the recharge discount
 * list or to start a WeChat recharge, and hands the result field of each successful response body
 * to the matching view callback. Requests go out only while isViewAttached() is true, so a
 * detached view sends nothing and gets no callback.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.RechargeDiscountEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class OnlineRechargePresenter extends BasePresenter<OnlineRechargeContract.IModel, OnlineRechargeContract.IView> implements OnlineRechargeContract.IPresenter {

    @Override
    public void queryDiscountList() {
        // Both requests check for an attached view only at call time; the check is not repeated
        // inside onSuccess.
        if (isViewAttached()) {
            getModule().queryDiscountList(new LoadingDialogCallback<LzyResponse<List<RechargeDiscountEntity>>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<List<RechargeDiscountEntity>>> response) {
                    getView().queryDiscountListSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void rechargeByWechat(int onlineRechargeId) {
        if (isViewAttached()) {
            getModule().rechargeByWeChat(onlineRechargeId, new LoadingDialogCallback<LzyResponse<WeChatPayResult>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<WeChatPayResult>> response) {
                    getView().weChatRechargeSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    protected OnlineRechargeContract.IModel createModule() {
        return new OnlineRechargeModel();
    }

    @Override
    public void start() {

    }
}
