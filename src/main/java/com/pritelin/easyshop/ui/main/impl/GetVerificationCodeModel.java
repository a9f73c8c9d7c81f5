/*
 * Requests a verification code for a mobile number with a single OkGo call.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.VerificationCodeEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

/**
 * 获取验证码界面Model层数据实现
 */
public class GetVerificationCodeModel implements GetVerificationCodeContract.IModel {

    @Override
    public void getVerificationCode(String mobile, LoadingDialogCallback<LzyResponse<VerificationCodeEntity>> callback) {
        // Uses GET, so the mobile number travels as a query parameter rather than a form field.
        GetRequest<LzyResponse<VerificationCodeEntity>> request = (GetRequest<LzyResponse<VerificationCodeEntity>>) OkGo
                .<LzyResponse<VerificationCodeEntity>>get(ApiConfig.API_GET_VERIFICATION_CODE)
                .params("mobile", mobile);
        // Runs asynchronously; the caller's callback receives the wrapped VerificationCodeEntity.
        request.execute(callback);
    }
}
