/*
 * Sends the customer search as a POST form with salesman id, keyword, page and limit, and hands
 * the response to the caller's callback.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.CustomerListEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.params.ChooseCustomerParams;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

public class CustomerModel implements CustomerContract.IModel {

    @Override
    public void queryCustomer(String keyWord, PagingParams params, JsonCallback<LzyResponse<CustomerListEntity>> callback) {
        // Needs the ChooseCustomerParams subtype for createUserId; any other PagingParams throws
        // here before any request is built.
        ChooseCustomerParams chooseCustomerParams = (ChooseCustomerParams) params;
        // salesmanId and keyword go through putWithoutEmptyValue, while page and limit go through
        // putValue on every call.
        HttpParams httpParams = new HttpParamsUtil()
                .putWithoutEmptyValue("salesmanId", chooseCustomerParams.createUserId)
                .putWithoutEmptyValue("keyword", keyWord)
                .putValue("page", params.page)
                .putValue("limit", params.limit)
                .get();
        OkGo.<LzyResponse<CustomerListEntity>>post(ApiConfig.API_QUERY_CUSTOMER)
                .params(httpParams)
                .execute(callback);
    }

}
