/*
 * Posts page and limit to the VIP goods list endpoint through OkGo. The given callback goes
 * straight to execute, so parsing and result delivery happen in that callback.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.VipGoodsListEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;
import com.lzy.okgo.OkGo;

public class VipGoodsListModel implements VipGoodsListContract.IModel {
    @Override
    public void queryVipGoods(PagingParams params, LoadingDialogCallback<LzyResponse<VipGoodsListEntity>> callback) {
        OkGo.<LzyResponse<VipGoodsListEntity>>post(ApiConfig.API_VIP_GOODS_LIST)
                .params("page",params.page)
                .params("limit",params.limit)
                .execute(callback);
    }
}
