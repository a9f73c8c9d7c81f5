/*
 * MVP contract for the address list: the presenter pulls paging parameters from the view, the
 * model posts them, and the parsed AddressListEntity comes back through querySuccess, with each
 * callback wrapping an LzyResponse envelope.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.AddressListEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;

public interface AddressManageContract {

  interface IView extends IBaseView {
    void querySuccess(AddressListEntity entity);

    PagingParams provideParams();
  }

  interface IModel extends IBaseModel {
    void getAddressList(PagingParams params,
        LoadingDialogCallback<LzyResponse<AddressListEntity>> callback);
  }

  interface IPresenter {
    void queryAddressList();
  }
}
