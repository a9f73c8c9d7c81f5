/*
 * Sends the address-list request as a POST to ApiConfig.API_ADDRESS_LIST with page, limit and the
 * logged-in user's id, and leaves the reply to the caller's callback.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.entity.AddressListEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

public class AddressManageModel implements AddressManageContract.IModel {

  @Override public void getAddressList(PagingParams params,
      LoadingDialogCallback<LzyResponse<AddressListEntity>> callback) {
    PostRequest<LzyResponse<AddressListEntity>> request =
        OkGo.<LzyResponse<AddressListEntity>>post(ApiConfig.API_ADDRESS_LIST).params("limit",
            params.limit, new boolean[] {}).params("page", params.page, new boolean[] {});
    // Needs a logged-in user, because getLoginInfo() is dereferenced without a check.
    request.params("usersId", App.getApp().getLoginInfo().userId, new boolean[] {});
    request.execute(callback);
  }
}
