/*
 * Declares the roles for loading poster info for a shared quotation: the presenter takes a
 * quotation id and a user id, the model fetches a PosterInfoEntity, and the view receives it in
 * queryQuotationInfoSuccess.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.entity.PosterInfoEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;

public interface ShareQuotationContract {
    interface IView extends IBaseView {
        void queryQuotationInfoSuccess(PosterInfoEntity result);
    }

    interface IPresenter {
        void queryQuotationInfo(int id, int userId);
    }

    interface IModel extends IBaseModel {
        void queryQuotationInfo(int id, int userId,
                                LoadingDialogCallback<LzyResponse<PosterInfoEntity>> callback);
    }
}
