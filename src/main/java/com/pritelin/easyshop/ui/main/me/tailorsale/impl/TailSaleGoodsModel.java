/*
 * Sends one page request for the goods list as an OkGo POST to API_SALE_TAIL_GOODS. The form
 * fields are the goods type, page and limit. The response is delivered asynchronously to the
 * caller's JsonCallback.
 */
package com.pritelin.easyshop.ui.main.me.tailorsale.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.bean.PageBean;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.main.me.tailorsale.contract.TailSaleGoodsContract;
import com.pritelin.easyshop.ui.main.me.tailorsale.pojo.GoodsInfoEntity;
import com.lzy.okgo.OkGo;

public class TailSaleGoodsModel implements TailSaleGoodsContract.IModel {

    @Override
    public void querySaleGoods(PagingParams params, JsonCallback<LzyResponse<PageBean<GoodsInfoEntity>>> callback) {
        OkGo.<LzyResponse<PageBean<GoodsInfoEntity>>>post(ApiConfig.API_SALE_TAIL_GOODS)
                .params("shopGoodsType",((TailSaleGoodsParams) params).shopGoodsType)
                .params("page",params.page)
                .params("limit",params.limit)
                .execute(callback);
    }
}
