/*
 * Builds the valet order list request from OrderListParams, adds the logged-in user's id as
 * substituteId, and posts it to the order list endpoint with the caller's callback.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.entity.OrderListEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.OrderListParams;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

public class ValetOrderListModel implements ValetOrderListContract.IModel {
    @Override
    public void queryOrderList(OrderListParams params, LoadingDialogCallback<LzyResponse<OrderListEntity>> callback) {
        HttpParamsUtil paramsUtil = new HttpParamsUtil()
                .putValue("page",params.page)
                .putValue("limit",params.limit);
        // States 0, 4 and 5 go out as orderState and skip isPayed. Any other state, e.g. 1, sends
        // isPayed from params.isPay and no orderState.
        if (params.orderState == 5 || params.orderState == 4 || params.orderState == 0){
            paramsUtil.putWithoutEmptyValue("orderState",params.orderState);
        }else {
            paramsUtil.putValue("isPayed",params.isPay);
        }
        // getLoginInfo() is dereferenced directly, so login info must be present or this throws.
        paramsUtil.putValue("substituteId", App.getApp().getLoginInfo().userId);
        HttpParams httpParams = paramsUtil.get();
        OkGo.<LzyResponse<OrderListEntity>>post(ApiConfig.API_QUERY_ORDER_LIST)
                .params(httpParams)
                .execute(callback);
    }
}
