/*
 * Turns PhotoOrderListParams into form parameters and posts them to the purchase-order list
 * endpoint. The result reaches the caller only through the given callback.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.PhotoOrderListEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PhotoOrderListParams;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;

public class PhotoOrderListModel implements PhotoOrderListContract.IModel {
    @Override
    public void queryPhotoOrderList(PhotoOrderListParams params, LoadingDialogCallback<LzyResponse<PhotoOrderListEntity>> callback) {
        HttpParamsUtil httpParamsUtil = new HttpParamsUtil().
                putUserId().
                putValue("page", params.page).
                putValue("limit", params.limit);
        // Page, limit and the user id are always sent. status and purchaseStatus are added only
        // when greater than zero, so 0 or a negative value leaves that filter out. For example,
        // status 2 with purchaseStatus 0 sends page, limit, user id and status.
        if (params.status > 0) {
            httpParamsUtil.putValue("status", params.status);
        }
        if (params.purchaseStatus > 0) {
            httpParamsUtil.putValue("purchaseStatus", params.purchaseStatus);
        }
        OkGo.<LzyResponse<PhotoOrderListEntity>>post(ApiConfig.API_QUERY_PURCHASE_ORDER_LIST).
                params(httpParamsUtil.get()).
                execute(callback);
    }
}
