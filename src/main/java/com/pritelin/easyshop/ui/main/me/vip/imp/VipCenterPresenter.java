/*
 * Relays a VIP card query from the view to VipCenterModel and returns the body's result to
 * queryVipCardSuccess; start does nothing.
 */
package com.pritelin.easyshop.ui.main.me.vip.imp;

import com.pritelin.easyshop.entity.VipCardEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class VipCenterPresenter
        extends BasePresenter<VipCenterContract.IModel, VipCenterContract.IView>
        implements VipCenterContract.IPresenter {
    @Override
    protected VipCenterContract.IModel createModule() {
        return new VipCenterModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryVipCard(int userId) {
        // No request is made when no view is attached. Only onSuccess is overridden, so failures
        // are left to LoadingDialogCallback.
        if (isViewAttached()) {
            getModule().queryVipCard(userId, new LoadingDialogCallback<LzyResponse<VipCardEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<VipCardEntity>> response) {
                    getView().queryVipCardSuccess(response.body().result);
                }
            });
        }
    }
}
