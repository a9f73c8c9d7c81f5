/*
 * Presenter for the VIP service screen. It creates a VipServiceModel and forwards the caller's
 * user id to it. On success it gives the returned entity to the view.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.AccountManagerEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class VipServicePresenter extends BasePresenter<VipServiceContarct.IModel, VipServiceContarct.IView> implements VipServiceContarct.IPresenter {
    @Override
    protected VipServiceContarct.IModel createModule() {
        return new VipServiceModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryAccountManager(int userId) {
        // The call does nothing unless a view is attached.
        if (isViewAttached()) {
            getModule().queryAccountManager(userId, new LoadingDialogCallback<LzyResponse<AccountManagerEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<AccountManagerEntity>> response) {
                    // Only the result field is passed on. The body's state is not checked here.
                    getView().queryAccountManagerSuccess(response.body().result);
                }
            });
        }
    }
}
