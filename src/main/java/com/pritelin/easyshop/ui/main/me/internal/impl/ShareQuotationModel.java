/*
 * Fetches poster info for a shared quotation by posting the quotation id and user id to the
 * share-info endpoint; the reply is delivered only through the given callback.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.PosterInfoEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

public class ShareQuotationModel implements ShareQuotationContract.IModel {
    /**
     * id is always sent, while userId goes through putWithoutEmptyValue under the key usersId.
     */
    @Override
    public void queryQuotationInfo(int id, int userId,
                                   LoadingDialogCallback<LzyResponse<PosterInfoEntity>> callback) {
        final HttpParams params = new HttpParamsUtil()
                .putValue("id", id)
                .putWithoutEmptyValue("usersId", userId)
                .get();

        OkGo.<LzyResponse<PosterInfoEntity>>post(ApiConfig.API_QUERY_SHARE_QUOTATION_INFO)
                .params(params)
                .execute(callback);
    }
}
