/*
 * Fetches VIP card info with an OkGo GET request, passing the callback straight to execute.
 */
package com.pritelin.easyshop.ui.main.me.vip.imp;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.VipCardEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.OkGo;

public class VipCenterModel implements VipCenterContract.IModel {

    @Override
    public void queryVipCard(int userId, LoadingDialogCallback<LzyResponse<VipCardEntity>> callback) {
        // The caller's id goes out under the key usersId, not through HttpParamsUtil.
        OkGo.<LzyResponse<VipCardEntity>>get(ApiConfig.API_QUERY_VIP_CARD_INFO)
                .params("usersId", userId)
                .execute(callback);
    }
}
