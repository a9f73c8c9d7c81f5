/*
 * Reuses GoodsModel, which needs a Context. It adds a GET for all goods classifications whose
 * reply goes straight to the given JsonCallback.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.net.ApiConfig;

import android.content.Context;

import com.pritelin.easyshop.entity.GoodsClassifyEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.ui.main.goods.impl.GoodsModel;
import com.lzy.okgo.OkGo;

import java.util.List;

public class ClassifyModel extends GoodsModel implements ClassifyContract.IModel {

    public ClassifyModel(Context mContext) {
        super(mContext);
    }

    @Override
    public void getClassify(JsonCallback<LzyResponse<List<GoodsClassifyEntity>>> callback) {
        OkGo.<LzyResponse<List<GoodsClassifyEntity>>>get(ApiConfig.API_GET_GOODS_ALL_CLASSIFY)
                .execute(callback);
    }
}
