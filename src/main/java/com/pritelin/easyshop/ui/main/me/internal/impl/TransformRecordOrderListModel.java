/*
 * Turns a TransformOrderParams into OkGo HttpParams and posts them to the transform-order list
 * endpoint. The caller's callback goes straight to execute, so the presenter alone decides what to
 * do with the parsed LzyResponse.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.TransformOrderEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.TransformOrderParams;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

public class TransformRecordOrderListModel implements TransformRecordOrderListContract.IModel {
    @Override
    public void queryTransformOrder(TransformOrderParams params, LoadingDialogCallback<LzyResponse<TransformOrderEntity>> callback) {
        // isPay goes through a different helper than page and limit, and the user id comes from
        // putUserId rather than from params.
        HttpParams httpParams = new HttpParamsUtil()
                .putWithoutLessThanZeroValue("isPay", params.isPay)
                .putValue("page", params.page)
                .putValue("limit", params.limit)
                .putUserId()
                .get();
        OkGo.<LzyResponse<TransformOrderEntity>>post(ApiConfig.API_QUERY_TRANSFORM_ORDER_LIST)
                .params(httpParams)
                .execute(callback);
    }
}
