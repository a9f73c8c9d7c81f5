/*
 * Presenter for the frequently bought list that sends four requests through BuyOftenListModel: the
 * paged goods query, the category list, adding to the cart and fetching a goods spec. Each method
 * returns early when no view is attached, since it reads its params from the view or reports back
 * to it. Each success callback passes the envelope's result back to the matching view method,
 * except the cart call, which passes nothing.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.GoodsClassifyEntity;
import com.pritelin.easyshop.entity.GoodsListEntity;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class BuyOftenListContractPresenter
    extends BasePresenter<BuyOftenListContract.IModel, BuyOftenListContract.IView>
    implements BuyOftenListContract.IPresenter {
  @Override protected BuyOftenListContract.IModel createModule() {
    // Passes the presenter's context to the model constructor, which hands it on to GoodsModel.
    return new BuyOftenListModel(getContext());
  }

  @Override public void start() {
  }

  @Override public void getClassify() {
    if (!isViewAttached()) return;
    getModule().getClassify(
        new LoadingDialogCallback<LzyResponse<List<GoodsClassifyEntity>>>(getContext()) {
          @Override public void onSuccess(Response<LzyResponse<List<GoodsClassifyEntity>>> response) {
            getView().getClassifySuccess(response.body().result);
          }
        });
  }

  @Override public void queryBuyOftenGoodsList() {
    if (!isViewAttached()) return;
    getModule().queryBuyOftenGoodsList(getView().provideBuyOftenParams(),
        new LoadingDialogCallback<LzyResponse<GoodsListEntity>>(getContext()) {
          @Override public void onSuccess(Response<LzyResponse<GoodsListEntity>> response) {
            getView().queryBuyOftenGoodsListSuccess(response.body().result);
          }
        });
  }

  /**
   * Cart params are read from the view at call time; on success the view gets no data, because the
   * response body is Void.
   */
  @Override public void addToShopCart() {
    if (isViewAttached()) {
      getModule().addToShopCart(getView().provideAddToShopCartParams(),
          new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
            @Override public void onSuccess(Response<LzyResponse<Void>> response) {
              getView().addToShopCartSuccess();
            }
          });
    }
  }

  /**
   * goodsId is passed through unchecked, and the spec result goes to queryGoodsSpecSuccess.
   */
  @Override public void queryGoodsSpec(int goodsId) {
    if (isViewAttached()) {
      getModule().queryGoodsSpec(goodsId,
          new LoadingDialogCallback<LzyResponse<GoodsSpecEntity>>(getContext()) {
            @Override public void onSuccess(Response<LzyResponse<GoodsSpecEntity>> response) {
              getView().queryGoodsSpecSuccess(response.body().result);
            }
          });
    }
  }
}
