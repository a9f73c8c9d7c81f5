/*
 * Model for the frequently bought goods screen. It inherits the cart and spec requests from
 * GoodsModel and adds a GET for the goods categories and a POST for the user's frequently bought
 * goods, whose parameters it builds with HttpParamsUtil.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.net.ApiConfig;

import android.content.Context;

import com.pritelin.easyshop.entity.GoodsClassifyEntity;
import com.pritelin.easyshop.entity.GoodsListEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.BuyOftenParams;
import com.pritelin.easyshop.ui.main.goods.impl.GoodsModel;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

public class BuyOftenListModel extends GoodsModel implements BuyOftenListContract.IModel {

  public BuyOftenListModel(Context mContext) {
    super(mContext);
  }

  @Override public void getClassify(LoadingDialogCallback<LzyResponse<List<GoodsClassifyEntity>>> callback) {
    // Plain GET with no parameters, so no paging is sent for the categories.
    OkGo.<LzyResponse<List<GoodsClassifyEntity>>>get(ApiConfig.API_GET_GOODS_ALL_CLASSIFY).execute(callback);
  }

  @Override public void queryBuyOftenGoodsList(BuyOftenParams params,
      LoadingDialogCallback<LzyResponse<GoodsListEntity>> callback) {
    // page and limit go through putValue, while the filters classId, buyCount and latelyBuy go
    // through putWithoutEmptyValue; putUserId() is added last, before get().
    HttpParams httpParams = new HttpParamsUtil().putValue("page", params.page)
        .putValue("limit", params.limit)
        .putWithoutEmptyValue("classId", params.classId)
        .putWithoutEmptyValue("buyCount", params.buyCount)
        .putWithoutEmptyValue("latelyBuy", params.latelyBuy)
        .putUserId()
        .get();
    PostRequest<LzyResponse<GoodsListEntity>> request =
        OkGo.<LzyResponse<GoodsListEntity>>post(ApiConfig.API_QUERY_BUY_OFTEN_GOODS_LIST).params(httpParams);
    request.execute(callback);
  }
}
