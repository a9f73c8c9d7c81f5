/*
 * Defines the three-way contract for the user-info screen. Each presenter query takes no
 * arguments, the model runs the matching request with a JsonCallback, and the view receives the
 * parsed result through the matching Success method. The three queries map one to one across the
 * view, the model and the presenter.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.entity.LoginEntity;
import com.pritelin.easyshop.entity.MarketingInfoEntity;
import com.pritelin.easyshop.entity.OrderCountEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;

public interface UserInfoContract {

    interface IView extends IBaseView{

        void queryOrderCountSuccess(OrderCountEntity orderCount);

        void queryMarketingInfoSuccess(MarketingInfoEntity marketingInfo);

        void queryUserInfoSuccess(LoginEntity loginResponse);
    }

    interface Model extends IBaseModel{

        void queryOrderCount(JsonCallback<LzyResponse<OrderCountEntity>> callback);

        void queryMarketingInfo(JsonCallback<LzyResponse<MarketingInfoEntity>> callback);

        void queryUserInfo(JsonCallback<LzyResponse<LoginEntity>> callback);
    }

    interface Presenter{

        void queryOrderCount();

        void queryMarketingInfo();

        void queryUserInfo();
    }
}
