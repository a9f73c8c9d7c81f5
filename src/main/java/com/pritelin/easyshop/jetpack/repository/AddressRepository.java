/*
 * Requests one page of the logged-in user's addresses by POSTing limit, page and the user id to
 * the address-list endpoint, and hands the response to the caller's LoadingDialogCallback.
 */
package com.pritelin.easyshop.jetpack.repository;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.entity.AddressListEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;
import com.lzy.okgo.OkGo;

public class AddressRepository {
    /**
     * If getLoginInfo() returns null, reading userId throws before any request is sent.
     */
    public void getAddressList(PagingParams pagingParams, LoadingDialogCallback<LzyResponse<AddressListEntity>> callback) {
        OkGo.<LzyResponse<AddressListEntity>>post(ApiConfig.API_ADDRESS_LIST)
                .params("limit", pagingParams.limit)
                .params("page", pagingParams.page)
                .params("usersId", App.getApp().getLoginInfo().userId)
                .execute(callback);
    }
}
