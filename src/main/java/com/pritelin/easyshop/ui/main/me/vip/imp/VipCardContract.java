/*
 * Contract for the VIP card screen in a model-view-presenter split. Each of the presenter's four
 * calls maps to one model request. Each request's success goes to one view method. The two payment
 * requests also read their parameters from the view first.
 */
package com.pritelin.easyshop.ui.main.me.vip.imp;

import com.pritelin.easyshop.entity.ALiPayInfoEntity;
import com.pritelin.easyshop.entity.VipCardChargeInfoEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.OpenVipCardParams;

public interface VipCardContract {

    interface IModel extends IBaseModel{
        void queryVipCardChargeInfo(LoadingDialogCallback<LzyResponse<VipCardChargeInfoEntity>> callback);

        void openVipCardByWechat(OpenVipCardParams params,LoadingDialogCallback<LzyResponse<WeChatPayResult>> callback);

        void openVipCardByALi(OpenVipCardParams params,LoadingDialogCallback<LzyResponse<ALiPayInfoEntity>> callback);

        void receiveVip(LoadingDialogCallback<LzyResponse<Void>> callback);
    }

    interface IView extends IBaseView{
        void queryVipCardChargeInfoSuccess(VipCardChargeInfoEntity infoEntity);

        /**
         * The presenter pulls this just before each payment request, so the card id and type must
         * be ready when a pay call is made.
         */
        OpenVipCardParams provideParams();

        void weChatPayInfo(WeChatPayResult result);

        void aliPayInfo(ALiPayInfoEntity result);

        void receiveVipSuccess();
    }

    interface IPresenter{
        void queryVipCardChargeInfo();

        void openVipCardByWechat();

        void openVipCardByALi();

        void receiveVip();
    }

}
