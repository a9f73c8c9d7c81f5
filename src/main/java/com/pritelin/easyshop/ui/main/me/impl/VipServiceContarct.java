/*
 * Contract for fetching account manager information. The presenter takes an explicit user id and
 * passes it to the model. The view receives an AccountManagerEntity when the request succeeds.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.AccountManagerEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;

public interface VipServiceContarct {
    interface IModel extends IBaseModel {
        void queryAccountManager(int userId, LoadingDialogCallback<LzyResponse<AccountManagerEntity>> callback);
    }

    interface IView extends IBaseView {
        void queryAccountManagerSuccess(AccountManagerEntity entity);
    }

    interface IPresenter {
        void queryAccountManager(int userId);
    }
}
