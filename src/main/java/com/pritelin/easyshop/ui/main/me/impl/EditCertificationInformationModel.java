/*
 * Sends the certification form. It inherits the verification-code request from
 * GetVerificationCodeModel and adds certification, which posts a user id plus the identity, name
 * and mobile from the params object to the authentication endpoint and hands the reply to the
 * caller's callback.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.CertificationInformatioParams;
import com.pritelin.easyshop.ui.main.impl.GetVerificationCodeModel;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

public class EditCertificationInformationModel extends GetVerificationCodeModel implements EditCertificationInformationContract.IModel {

    @Override
    public void certification(CertificationInformatioParams params, LoadingDialogCallback<LzyResponse<Void>> callback) {
        // The user id comes from putUserId(), not from the params object.
        HttpParams httpParams = new HttpParamsUtil()
                .putUserId()
                .putValue("identity", params.identity)
                .putValue("name", params.name)
                .putValue("mobile", params.mobile)
                .get();
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_AUTHENTICATION_USERS)
                .params(httpParams)
                .execute(callback);
    }
}
