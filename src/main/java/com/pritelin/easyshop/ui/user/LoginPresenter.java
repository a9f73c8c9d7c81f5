/*
 * Links PhoneLoginActivity and LoginModel. It pulls LoginParams from the view, runs the login or
 * code request, and hands the unwrapped result back to the view on success.
 */
package com.pritelin.easyshop.ui.user;

import com.pritelin.easyshop.entity.LoginEntity;
import com.pritelin.easyshop.entity.VerificationCodeEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View>
        implements LoginContract.Presenter {

    @Override
    public void start() {

    }

    @Override
    protected LoginContract.Model createModule() {
        return new LoginModel();
    }

    @Override
    public void login() {
          // Both requests are skipped when no view is attached, since the params and the callback
          // context come from it.
          if(isViewAttached()){
              getModule().login(getView().getLoginParams(),new LoadingDialogCallback<LzyResponse<LoginEntity>>(getContext()) {
                  @Override
                  public void onSuccess(Response<LzyResponse<LoginEntity>> response) {
                      LoginEntity result=response.body().result;
                      // When shopSettlementId is non-zero, roleId is cleared to null before the
                      // view saves the entity, so the stored login has no roleId.
                      if (result.shopSettlementId!=0){
                            result.roleId=null;
                      }
                      getView().loginSuccess(result);
                  }

                @Override
                public void onError(Response<LzyResponse<LoginEntity>> response) {
                  // Only defers to LoadingDialogCallback's own error handling; the view receives
                  // no failure callback.
                  super.onError(response);
                }
              });
          }
    }

    @Override
    public void getVerificationCodePhone(String phone) {
        if (isViewAttached()) {
            getModule().getVerificationCode(phone, new LoadingDialogCallback<LzyResponse<VerificationCodeEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<VerificationCodeEntity>> response) {
                    // Passes the code entity through unchanged; the view keeps it to compare
                    // against what the user types.
                    getView().getVerificationCodeSuccess(response.body().result);
                }
            });
        }
    }
}
