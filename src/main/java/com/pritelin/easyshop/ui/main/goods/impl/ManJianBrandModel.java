/*
 * Fetches one page of the ManJian brand list by GET from ApiConfig.API_MAN_JIAN_BRAND_LIST,
 * sending only the page and limit from the given PagingParams.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.ManJianBrandEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;
import com.lzy.okgo.OkGo;

/**
 * Takes no Context, so the presenter builds it with a no-argument constructor.
 */
public class ManJianBrandModel implements ManJianBrandContract.IModel {
    @Override
    public void queryManJianBrand(PagingParams pagingParams, LoadingDialogCallback<LzyResponse<ManJianBrandEntity>> callback) {
        OkGo.<LzyResponse<ManJianBrandEntity>>get(ApiConfig.API_MAN_JIAN_BRAND_LIST)
                .params("page", pagingParams.page)
                .params("limit", pagingParams.limit)
                .execute(callback);
    }
}
