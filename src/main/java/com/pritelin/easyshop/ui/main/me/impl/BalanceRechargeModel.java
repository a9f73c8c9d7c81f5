/*
 * Builds the recharge-record request with HttpParamsUtil and POSTs it to
 * ApiConfig.API_QUERY_RECHARGE_RECORD; the response goes straight to the caller's callback.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.BalanceRechargeEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.AssetsRecordParams;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

public class BalanceRechargeModel implements BalanceRechargeContract.IModel {

  @Override public void queryBalanceRecharge(AssetsRecordParams params,
      LoadingDialogCallback<LzyResponse<BalanceRechargeEntity>> callback) {
    // page, limit and dealType are always put through putValue, then putUserId() runs before get()
    // returns the finished HttpParams.
    HttpParams httpParams = new HttpParamsUtil().putValue("page", params.page)
        .putValue("limit", params.limit)
        .putValue("dealType", params.dealType)
        .putUserId()
        .get();
    PostRequest<LzyResponse<BalanceRechargeEntity>> request =
        OkGo.<LzyResponse<BalanceRechargeEntity>>post(ApiConfig.API_QUERY_RECHARGE_RECORD).params(httpParams);
    request.execute(callback);
  }
}
