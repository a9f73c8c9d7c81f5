/*
 * MVP contract for the frequently bought goods list. It extends the goods contract, so the view
 * and model also carry the cart and spec calls from GoodsContract, and it adds a filtered paging
 * query and a category fetch.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.GoodsClassifyEntity;
import com.pritelin.easyshop.entity.GoodsListEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.BuyOftenParams;
import com.pritelin.easyshop.ui.main.goods.impl.GoodsContract;

import java.util.List;

public interface BuyOftenListContract {
  /**
   * Inherits provideAddToShopCartParams, addToShopCartSuccess and queryGoodsSpecSuccess, which the
   * presenter uses for the cart and spec calls.
   */
  interface IView extends GoodsContract.IView {
    BuyOftenParams provideBuyOftenParams();

    void queryBuyOftenGoodsListSuccess(GoodsListEntity entity);

    void getClassifySuccess(List<GoodsClassifyEntity> entity);
  }

  interface IPresenter {
    void queryBuyOftenGoodsList();

    void getClassify();

    void addToShopCart();

    void queryGoodsSpec(int goodsId);
  }

  interface IModel extends GoodsContract.IModel {
    void queryBuyOftenGoodsList(BuyOftenParams params,
        LoadingDialogCallback<LzyResponse<GoodsListEntity>> callback);

    void getClassify(LoadingDialogCallback<LzyResponse<List<GoodsClassifyEntity>>> callback);
  }
}
