/*
 * Presenter that fetches the address list through AddressManageModel and passes the result entity
 * to the view on success.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.AddressListEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class AddressManagePresenter
    extends BasePresenter<AddressManageContract.IModel, AddressManageContract.IView>
    implements AddressManageContract.IPresenter {

  @Override protected AddressManageContract.IModel createModule() {
    return new AddressManageModel();
  }

  @Override public void start() {
  }

  @Override public void queryAddressList() {
    // Without an attached view there are no paging params to read, so the call is skipped.
    if (!isViewAttached()) return;
    getModule().getAddressList(getView().provideParams(),
        new LoadingDialogCallback<LzyResponse<AddressListEntity>>(getContext()) {
          @Override public void onSuccess(Response<LzyResponse<AddressListEntity>> response) {
            // Only onSuccess is overridden here; the result inside the LzyResponse envelope is
            // forwarded unchanged.
            getView().querySuccess(response.body().result);
          }
        });
  }
}
