/*
 * Builds the order list request: page, limit and the user id always, then one filter chosen by
 * params.witch and params.orderState, all posted in a single OkGo call.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.OrderListEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.OrderListParams;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

public class OrderListModel implements OrderListContract.IModel {
    @Override
    public void queryOrderList(OrderListParams params, LoadingDialogCallback<LzyResponse<OrderListEntity>> callback) {
        HttpParamsUtil util = new HttpParamsUtil()
                .putValue("page", params.page)
                .putValue("limit", params.limit)
                .putUserId();
        // witch 0 filters by orderState for states 5, 4 and 0 and by isPayed for any other state;
        // a non-zero witch filters by confirmState instead. Example: witch 0 with orderState 2
        // sends isPayed = params.isPay and no orderState.
        if (params.witch == 0) {
            if (params.orderState == 5 || params.orderState == 4 || params.orderState == 0) {
                util.putWithoutEmptyValue("orderState", params.orderState);
            } else {
                util.putValue("isPayed", params.isPay);
            }
        } else {
            util.putWithoutEmptyValue("confirmState", params.confirmState);
        }
        HttpParams httpParams = util.get();
        OkGo.<LzyResponse<OrderListEntity>>post(ApiConfig.API_QUERY_ORDER_LIST)
                .params(httpParams)
                .execute(callback);
    }
}
