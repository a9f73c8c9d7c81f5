package com.pritelin.easyshop.jetpack.repository;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.entity.AddressListEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;
import com.lzy.okgo.OkGo;

public class AddressRepository {
    public void getAddressList(PagingParams pagingParams, LoadingDialogCallback<LzyResponse<AddressListEntity>> callback) {
        OkGo.<LzyResponse<AddressListEntity>>post("http://203.0.113.10:8180/yicaisu-api/wxCart/receiver/appAddress")
                .params("limit", pagingParams.limit)
                .params("page", pagingParams.page)
                .params("usersId", App.getApp().getLoginInfo().userId)
                .execute(callback);
    }
}
