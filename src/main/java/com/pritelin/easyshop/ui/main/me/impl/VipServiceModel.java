/*
 * Fetches account manager details with a GET to the wx/managerInfo path under ApiConfig.URL.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.AccountManagerEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.OkGo;

public class VipServiceModel implements VipServiceContarct.IModel {
    @Override
    public void queryAccountManager(int userId, LoadingDialogCallback<LzyResponse<AccountManagerEntity>> callback) {
        // The id is sent as the usersId query parameter. It comes from the caller, not from
        // putUserId() as in the other models.
        OkGo.<LzyResponse<AccountManagerEntity>>get(ApiConfig.URL + "wx/managerInfo").
                params("usersId", userId).
                execute(callback);
    }
}
