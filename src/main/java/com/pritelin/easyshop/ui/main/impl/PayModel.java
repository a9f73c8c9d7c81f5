/*
 * Posts payment requests for an order through OkGo. Each of the three methods sends the order id
 * as the "ordersId" form field to its own ApiConfig endpoint and passes the caller's
 * LoadingDialogCallback to execute. It keeps no state, and results arrive only through the
 * callback.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.ALiPayInfoEntity;
import com.pritelin.easyshop.entity.WalletPaySuccessEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.OkGo;

public class PayModel implements PayContract.IModel {


    @Override
    public void payByWechat(int orderId, LoadingDialogCallback<LzyResponse<WeChatPayResult>> callback) {
        // The key "ordersId" is used by all three payment calls and must match what each endpoint
        // reads.
        OkGo.<LzyResponse<WeChatPayResult>>post(ApiConfig.API_PAY_BY_WECHAT)
                .params("ordersId", orderId)
                .execute(callback);
    }

    @Override
    public void payByWallet(int orderId, LoadingDialogCallback<LzyResponse<WalletPaySuccessEntity>> callback) {
        OkGo.<LzyResponse<WalletPaySuccessEntity>>post(ApiConfig.API_WALLET_PAY)
                .params("ordersId", orderId)
                .execute(callback);
    }

    @Override
    public void payByALi(int orderId, LoadingDialogCallback<LzyResponse<ALiPayInfoEntity>> callback) {
        OkGo.<LzyResponse<ALiPayInfoEntity>>post(ApiConfig.API_QUERY_A_LI_PAY_INFO)
                .params("ordersId", orderId)
                .execute(callback);
    }
}
