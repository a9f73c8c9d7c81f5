/*
 * Sends the phone-login request; the verification-code request is inherited from
 * GetVerificationCodeModel.
 */
package com.pritelin.easyshop.ui.user;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.LoginEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.LoginParams;
import com.pritelin.easyshop.ui.main.impl.GetVerificationCodeModel;
import com.lzy.okgo.OkGo;

public class LoginModel extends GetVerificationCodeModel implements LoginContract.Model {

    @Override
    public void login(LoginParams mParams, LoadingDialogCallback<LzyResponse<LoginEntity>> loadingDialogCallback) {
        // Issues a GET to ApiConfig.API_LOGIN with the phone as mobile and the code as code. The
        // result reaches the caller only through the given callback.
        OkGo.<LzyResponse<LoginEntity>>get(ApiConfig.API_LOGIN)
                .params("mobile", mParams.phone)
                .params("code", mParams.code)
                .execute(loadingDialogCallback);
    }
}
