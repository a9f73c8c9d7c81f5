/*
 * Contract for the VIP center: the view gives a user id to the presenter, the model fetches the
 * card, and queryVipCardSuccess receives it.
 */
package com.pritelin.easyshop.ui.main.me.vip.imp;

import com.pritelin.easyshop.entity.VipCardEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;

public interface VipCenterContract {

    interface IModel extends IBaseModel{
        void queryVipCard(int userId,LoadingDialogCallback<LzyResponse<VipCardEntity>> callback);
    }

    interface IView extends IBaseView{
        void queryVipCardSuccess(VipCardEntity vipCardEntity);
    }

    interface IPresenter{
        void queryVipCard(int userId);
    }

}
