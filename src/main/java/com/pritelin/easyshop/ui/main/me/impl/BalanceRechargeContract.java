/*
 * MVP contract for the recharge record query: the view supplies AssetsRecordParams (page, limit,
 * deal type), the model posts them, and the presenter returns the BalanceRechargeEntity through
 * queryBalanceRechargeSuccess.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.BalanceRechargeEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.AssetsRecordParams;

public interface BalanceRechargeContract {
  interface IView extends IBaseView {
    void queryBalanceRechargeSuccess(BalanceRechargeEntity entity);

    AssetsRecordParams provideParams();
  }

  interface IPresenter {
    void queryBalanceRecharge();
  }

  interface IModel extends IBaseModel {
    void queryBalanceRecharge(AssetsRecordParams params,
        LoadingDialogCallback<LzyResponse<BalanceRechargeEntity>> callback);
  }
}
