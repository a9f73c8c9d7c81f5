/*
 * Fetches VIP goods for an attached view. It builds a loading-dialog callback from the presenter's
 * context, asks the model to query with the view's paging parameters, and forwards the body's
 * result to querySuccess.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.entity.VipGoodsListEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class VipGoodsListPresenter extends BasePresenter<VipGoodsListContract.IModel,VipGoodsListContract.IView> implements VipGoodsListContract.IPresenter{

    @Override
    protected VipGoodsListContract.IModel createModule() {
        return new VipGoodsListModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryVipGoods() {
        // With no view attached, no request is sent.
        if (isViewAttached()){
            getModule().queryVipGoods(getView().provideParams(),new LoadingDialogCallback<LzyResponse<VipGoodsListEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<VipGoodsListEntity>> response) {
                    getView().querySuccess(response.body().result);
                }

            });
        }
    }
}
