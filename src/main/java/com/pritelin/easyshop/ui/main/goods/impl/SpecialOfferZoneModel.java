/*
 * Requests one page of special offer goods with an OkGo POST. The cart count query is inherited
 * from ShopCartCountModel.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.SpecialOfferZoneEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.main.impl.ShopCartCountModel;
import com.lzy.okgo.OkGo;

public class SpecialOfferZoneModel extends ShopCartCountModel implements SpecialOfferZoneContract.IModel {

    public SpecialOfferZoneModel() {
    }

    @Override
    public void queryOfferGoods(PagingParams params, LoadingDialogCallback<LzyResponse<SpecialOfferZoneEntity>> callback) {
        // The page and limit fields from params go as request parameters. The given callback
        // parses the reply and delivers the result.
        OkGo.<LzyResponse<SpecialOfferZoneEntity>>post(ApiConfig.API_GET_OFFER_GOODS)
                .params("page", params.page)
                .params("limit", params.limit)
                .execute(callback);
    }

}
