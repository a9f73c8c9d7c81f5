package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.entity.PriceFeedBackDetailEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.OkGo;

public class PriceFeedBackDetailModel implements PriceFeedBackDetailContract.IModel {

    @Override
    public void queryDetail(int id, LoadingDialogCallback<LzyResponse<PriceFeedBackDetailEntity>> callback) {
        OkGo.<LzyResponse<PriceFeedBackDetailEntity>>post("http://203.0.113.10:8180/shop-api/wxGoods/pricefeedbackrecord/info")
                .params("id", id)
                .execute(callback);
    }
}
