/*
 * Contract for submitting identity certification. Each role extends its
 * GetVerificationCodeContract counterpart, so the same model, view and presenter also carry the
 * verification-code request. certification() reads the view's CertificationInformatioParams and
 * reports back through certificationSuccess().
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.CertificationInformatioParams;
import com.pritelin.easyshop.ui.main.impl.GetVerificationCodeContract;

public interface EditCertificationInformationContract {
    interface IModel extends GetVerificationCodeContract.IModel{

        void certification(CertificationInformatioParams params, LoadingDialogCallback<LzyResponse<Void>> callback);
    }
    interface IView extends GetVerificationCodeContract.IView{

        CertificationInformatioParams provideParams();
        void certificationSuccess();
    }
    interface IPresenter extends GetVerificationCodeContract.IPresenter{

        void certification();
    }
}
