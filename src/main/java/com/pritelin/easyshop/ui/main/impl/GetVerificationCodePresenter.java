/*
 * Asks the model for a verification code when a view is attached and reports the outcome: the
 * entity goes to the view on state 0, and any other state shows a toast.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.entity.VerificationCodeEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.TS;
import com.lzy.okgo.model.Response;

/**
 * 获取验证码界面Presenter层实现
 */
public class GetVerificationCodePresenter extends BasePresenter<GetVerificationCodeContract.IModel, GetVerificationCodeContract.IView>
    implements GetVerificationCodeContract.IPresenter {

    /**
     * Does nothing at start; the code is requested only when getVerificationCode is called.
     */
    @Override
    public void start() {

    }

    @Override
    protected GetVerificationCodeContract.IModel createModule() {
        return new GetVerificationCodeModel();
    }

    @Override
    public void getVerificationCode(String mobile) {
        if (isViewAttached()) {
            getModule().getVerificationCode(mobile, new LoadingDialogCallback<LzyResponse<VerificationCodeEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<VerificationCodeEntity>> response) {
                    // Any nonzero state shows the fixed text "获取失败" rather than a server message,
                    // and the view is not called.
                    if (response.body().state == 0) {
                        getView().getVerificationCodeSuccess(response.body().result);
                    } else {
                        TS.show("获取失败");
                    }

                }
            });
        }
    }

}
