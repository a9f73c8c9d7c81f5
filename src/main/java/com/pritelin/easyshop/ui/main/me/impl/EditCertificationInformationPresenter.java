/*
 * Presenter for the certification screen, backed by EditCertificationInformationModel.
 * certification() sends the view's form data and reports success only for a response state of 0,
 * otherwise it passes the server message to TS.show. getVerificationCode() requests a code for the
 * given phone number and passes the returned entity to the view. Both do nothing while no view is
 * attached.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.VerificationCodeEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.TS;
import com.lzy.okgo.model.Response;

public class EditCertificationInformationPresenter extends BasePresenter<EditCertificationInformationContract.IModel, EditCertificationInformationContract.IView> implements EditCertificationInformationContract.IPresenter {

    @Override
    protected EditCertificationInformationContract.IModel createModule() {
        return new EditCertificationInformationModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void certification() {
        if (isViewAttached()) {
            getModule().certification(getView().provideParams(), new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    // Any non-zero state leaves certificationSuccess() uncalled and only passes
                    // response.body().message to TS.show.
                    if (response.body().state == 0)
                        getView().certificationSuccess();
                    else
                        TS.show(response.body().message);
                }
            });
        }
    }

    @Override
    public void getVerificationCode(String phoneNum) {
        if (isViewAttached()) {
            getModule().getVerificationCode(phoneNum, new LoadingDialogCallback<LzyResponse<VerificationCodeEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<VerificationCodeEntity>> response) {
                    // Unlike certification(), this path forwards the result without checking the
                    // response state.
                    getView().getVerificationCodeSuccess(response.body().result);
                }
            });
        }
    }
}
