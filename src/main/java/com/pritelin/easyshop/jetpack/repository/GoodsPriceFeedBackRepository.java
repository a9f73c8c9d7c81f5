/*
 * Submits a goods price feedback: reads the PriceFeedBackBean held by the given MutableLiveData,
 * turns its fields and the logged-in user's id into form parameters, and POSTs them to the
 * price-feedback endpoint, reporting the result to the caller's callback.
 */
package com.pritelin.easyshop.jetpack.repository;

import com.pritelin.easyshop.net.ApiConfig;

import androidx.lifecycle.MutableLiveData;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.bean.PriceFeedBackBean;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

/**
 * 描述：商品价格反馈相关接口
 */
public class GoodsPriceFeedBackRepository {
    public void addGoodsPriceFeedBack(MutableLiveData<PriceFeedBackBean> params, LoadingDialogCallback<LzyResponse<Void>> callback) {
        // getValue() is read for each field, so the LiveData must already hold a bean; a null
        // value throws here. specificationValue, pictrues and remark go through
        // putWithoutEmptyValue instead of putValue.
        HttpParams httpParams = new HttpParamsUtil()
                .putValue("createrId", App.getApp().getLoginInfo().userId)
                .putValue("goodsId", params.getValue().goodsId)

                .putValue("goodsName", params.getValue().goodsName)
                .putValue("specificationValueId", params.getValue().specificationValueId)
                .putWithoutEmptyValue("specificationValue", params.getValue().specificationValue)

                .putValue("marketPrice", params.getValue().marketPrice)
                .putValue("status", params.getValue().status)
                .putWithoutEmptyValue("pictrues", params.getValue().pictrues)
                .putWithoutEmptyValue("remark", params.getValue().remark)
                .get();

        OkGo.<LzyResponse<Void>>post(ApiConfig.API_ADD_GOODS_PRICE_FEED_BACK)
                .params(httpParams)
                .execute(callback);
    }
}
