/*
 * Declares the phone-login MVP roles. Model and View extend the verification-code contract, so the
 * presenter can call getVerificationCode on the model and getVerificationCodeSuccess on the view.
 */
package com.pritelin.easyshop.ui.user;

import com.pritelin.easyshop.entity.LoginEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.LoginParams;
import com.pritelin.easyshop.ui.main.impl.GetVerificationCodeContract;

public interface LoginContract {

    interface Model extends GetVerificationCodeContract.IModel{
        void login(LoginParams mParams, LoadingDialogCallback<LzyResponse<LoginEntity>> loadingDialogCallback);
    }

    interface View extends GetVerificationCodeContract.IView{
        LoginParams getLoginParams();

        void loginSuccess(LoginEntity entity);
    }

    /**
     * LoginPresenter implements both calls, each guarded by an attached view.
     */
    interface Presenter {
        void getVerificationCodePhone(String phone);
        void login();
    }
}
