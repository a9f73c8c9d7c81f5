/*
 * Declares the verification-code screen's roles: the model requests a code for a mobile number,
 * the presenter starts that request and the view receives the returned entity.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.entity.VerificationCodeEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;

/**
 * 获取验证码界面契约类
 *
 */
public interface GetVerificationCodeContract {

    interface IView extends IBaseView {

        void getVerificationCodeSuccess(VerificationCodeEntity codeEntity);
    }

    interface IModel extends IBaseModel {

        void getVerificationCode(String mobile, LoadingDialogCallback<LzyResponse<VerificationCodeEntity>> callback);
    }

    /**
     * Unlike the view and model interfaces, this one extends no base interface.
     */
    interface IPresenter {

        void getVerificationCode(String mobile);
    }

}
