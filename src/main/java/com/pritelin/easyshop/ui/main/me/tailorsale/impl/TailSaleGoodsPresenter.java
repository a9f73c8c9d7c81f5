/*
 * Connects the goods list view to TailSaleGoodsModel. querySaleGoods pulls the current params from
 * the view, asks the model for that page and hands the result back to the view on success. The
 * model is created once through createModule for the base presenter to hold.
 */
package com.pritelin.easyshop.ui.main.me.tailorsale.impl;

import com.pritelin.easyshop.bean.PageBean;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.ui.main.me.tailorsale.contract.TailSaleGoodsContract;
import com.pritelin.easyshop.ui.main.me.tailorsale.pojo.GoodsInfoEntity;
import com.lzy.okgo.model.Response;

public class TailSaleGoodsPresenter extends BasePresenter<TailSaleGoodsContract.IModel,TailSaleGoodsContract.IView> implements TailSaleGoodsContract.IPresenter{

    @Override
    protected TailSaleGoodsContract.IModel createModule() {
        return new TailSaleGoodsModel();
    }



    @Override
    public void querySaleGoods() {
        // Nothing is requested while no view is attached, since both the params and the result
        // target come from the view.
        if (isViewAttached()){
            getModule().querySaleGoods(getView().provideParams(),new JsonCallback<LzyResponse<PageBean<GoodsInfoEntity>>>(){

                @Override
                public void onSuccess(Response<LzyResponse<PageBean<GoodsInfoEntity>>> response) {
                    // Only the success path is overridden here, so a failed request never reaches
                    // querySaleGoodsSuccess and is left to JsonCallback's own handling.
                    getView().querySaleGoodsSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void start() {

    }
}
