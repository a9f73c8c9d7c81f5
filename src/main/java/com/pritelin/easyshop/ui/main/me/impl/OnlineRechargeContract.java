/*
 * Contract for topping up the wallet. queryDiscountList fetches RechargeDiscountEntity items for
 * queryDiscountListSuccess, and rechargeByWechat sends an int id that the model posts as
 * rechargeId, answered by weChatRechargeSuccess with a WeChatPayResult. The presenter method is
 * spelled rechargeByWechat and the model method rechargeByWeChat.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.RechargeDiscountEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;

import java.util.List;

public interface OnlineRechargeContract {
    interface IModel extends IBaseModel {
        void queryDiscountList(LoadingDialogCallback<LzyResponse<List<RechargeDiscountEntity>>> callback);
        void rechargeByWeChat(int id, LoadingDialogCallback<LzyResponse<WeChatPayResult>> callback);
    }

    interface IView extends IBaseView {
        void queryDiscountListSuccess(List<RechargeDiscountEntity> list);
        void weChatRechargeSuccess(WeChatPayResult weChatPayResult);
    }

    interface IPresenter {
        void queryDiscountList();
        void rechargeByWechat(int id);
    }
}
