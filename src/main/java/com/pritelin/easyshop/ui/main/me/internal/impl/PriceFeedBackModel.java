/*
 * Sends the three price feedback requests: a goods spec lookup by goods id, a multipart photo
 * upload, and the feedback form itself. The form carries the logged-in user as creator, and each
 * response goes to the caller's callback.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.bean.BaseBean;
import com.pritelin.easyshop.bean.PriceFeedBackBean;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

public class PriceFeedBackModel implements PriceFeedBackContract.IModel {

    @Override
    public void queryGoodSpec(int goodsId, LoadingDialogCallback<LzyResponse<GoodsSpecEntity>> callback) {
        OkGo.<LzyResponse<GoodsSpecEntity>>post(ApiConfig.API_QUERY_GOODS_SPEC)
                .params("goodsId", goodsId)
                .execute(callback);
    }

    @Override
    public void uploadOrderPhoto(File file, LoadingDialogCallback<LzyResponse<UpLoadPhotoEntity>> callback) {
        // The file goes under the form field "blFile"; attaching a File makes OkGo send the body
        // as multipart.
        PostRequest postRequest = OkGo.post(ApiConfig.API_UPLOAD_PHOTO)
                .params("blFile", file);
        // A fixed type value of 2 is sent with every upload from this model.
        postRequest.params("type", 2);
        postRequest.execute(callback);
    }

    @Override
    public void commitFeedBack(PriceFeedBackBean params, LoadingDialogCallback<LzyResponse<BaseBean>> callback) {
        // The creator id comes from the stored login info, so a commit needs a logged-in user just
        // as the list query does.
        HttpParams httpParams = new HttpParamsUtil()
                .putValue("createrId", App.getApp().getLoginInfo().userId)
                .putValue("goodsId",params.goodsId)
                .putValue("goodsName",params.goodsName)
                .putValue("specificationValueId", params.specificationValueId)
                .putWithoutEmptyValue("specificationValue", params.specificationValue)
                .putValue("marketPrice", params.maxMarketPrice==0?String.valueOf(params.marketPrice):params.marketPrice+ "-" + params.maxMarketPrice)
                .putValue("status",params.status)
                .putValue("pictrues",params.pictrues)
                .putWithoutEmptyValue("remark",params.remark)
                .putValue("supplierName",params.feedBackCompany)
                .putValue("supplierPhone",params.feedBackCompanyPhone)
                .putValue("price",params.goodsPrice)
                .get();
        OkGo.<LzyResponse<BaseBean>>post(ApiConfig.API_ADD_GOODS_PRICE_FEED_BACK)
                .params(httpParams)
                .execute(callback);
        }
}
