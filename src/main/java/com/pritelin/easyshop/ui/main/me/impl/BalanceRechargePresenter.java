/*
 * Presenter that runs the recharge-record query through BalanceRechargeModel and hands the parsed
 * result to the view.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.BalanceRechargeEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class BalanceRechargePresenter
    extends BasePresenter<BalanceRechargeContract.IModel, BalanceRechargeContract.IView>
    implements BalanceRechargeContract.IPresenter {

  @Override protected BalanceRechargeContract.IModel createModule() {
    return new BalanceRechargeModel();
  }

  @Override public void start() {

  }

  @Override public void queryBalanceRecharge() {
    // The view provides the params, so nothing is sent while it is detached.
    if (isViewAttached()) {
      getModule().queryBalanceRecharge(getView().provideParams(),
          new LoadingDialogCallback<LzyResponse<BalanceRechargeEntity>>(getContext()) {
            @Override public void onSuccess(Response<LzyResponse<BalanceRechargeEntity>> response) {
              // Only onSuccess is overridden here; the result inside the LzyResponse envelope is
              // forwarded as is.
              getView().queryBalanceRechargeSuccess(response.body().result);
            }
          });
    }
  }
}
