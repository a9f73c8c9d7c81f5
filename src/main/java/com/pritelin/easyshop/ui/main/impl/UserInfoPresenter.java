/*
 * Connects the user-info view to UserInfoModel. Each query method checks that a view is attached,
 * starts the model request, and forwards the response result to the view's matching success
 * method. Only queryUserInfo changes the data before forwarding it; the other two pass it through
 * unchanged. Because start is empty, the view has to call the queries itself.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.entity.LoginEntity;
import com.pritelin.easyshop.entity.MarketingInfoEntity;
import com.pritelin.easyshop.entity.OrderCountEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.lzy.okgo.model.Response;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.IView> implements UserInfoContract.Presenter {

    @Override
    protected UserInfoContract.Model createModule() {
        return new UserInfoModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryOrderCount() {
        if (!isViewAttached()) return;
        getModule().queryOrderCount(new JsonCallback<LzyResponse<OrderCountEntity>>() {
            @Override
            public void onSuccess(Response<LzyResponse<OrderCountEntity>> response) {
                getView().queryOrderCountSuccess(response.body().result);
            }
        });
    }

    @Override
    public void queryMarketingInfo() {
        if (!isViewAttached()) return;
        getModule().queryMarketingInfo(new JsonCallback<LzyResponse<MarketingInfoEntity>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MarketingInfoEntity>> response) {
                getView().queryMarketingInfoSuccess(response.body().result);
            }
        });
    }

    @Override
    public void queryUserInfo() {
        if (!isViewAttached()) return;
        getModule().queryUserInfo(new JsonCallback<LzyResponse<LoginEntity>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LoginEntity>> response) {
                // When shopSettlementId is non-zero, roleId is cleared before the view sees it;
                // with 0, roleId stays as returned. Example: shopSettlementId 5 and roleId set, so
                // the view receives a login with roleId null.
                LoginEntity login = response.body().result;
                if (login.shopSettlementId != 0) {
                    login.roleId = null;
                }
                getView().queryUserInfoSuccess(login);
            }
        });
    }
}
