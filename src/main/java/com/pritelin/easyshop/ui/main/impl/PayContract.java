/*
 * Declares the payment contract. The model starts a WeChat, wallet or ALi payment for an order id,
 * each reporting through a LoadingDialogCallback. The view has one success method per payment
 * type, each receiving the matching result entity. No presenter interface is declared here.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.entity.ALiPayInfoEntity;
import com.pritelin.easyshop.entity.WalletPaySuccessEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;

public interface PayContract {

    interface IModel extends IBaseModel {

        void payByWechat(int orderId, LoadingDialogCallback<LzyResponse<WeChatPayResult>> callback);

        void payByWallet(int orderId, LoadingDialogCallback<LzyResponse<WalletPaySuccessEntity>> callback);

        void payByALi(int orderId, LoadingDialogCallback<LzyResponse<ALiPayInfoEntity>> callback);
    }

    interface IView extends IBaseView {

        /**
         * Each view method takes the same entity type that its model counterpart's callback
         * carries.
         */
        void queryWeChatPayInfoSuccess(WeChatPayResult weChatPayEntity);

        void queryWalletPaySuccess(WalletPaySuccessEntity walletPaySuccessEntity);

        void queryALiPaySuccess(ALiPayInfoEntity aLiPayInfoEntity);
    }
}
