/*
 * Extends the goods contract for the classify screen. It adds a query for all goods
 * classifications and a failure report for add-to-cart, alongside the inherited goods search, spec
 * and cart operations.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.entity.GoodsClassifyEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.ui.main.goods.impl.GoodsContract;

import java.util.List;

public interface ClassifyContract {

    /**
     * scene 显示层接口
     */
    interface IView extends GoodsContract.IView{
        void getClassifySuccess(List<GoodsClassifyEntity> classify);
        /**
         * Called when the server answers an add-to-cart request with a non-zero state.
         */
        void addToShopCartFail() ;
    }

    /**
     * scene 逻辑层接口
     */
    interface IModel extends GoodsContract.IModel{
        void getClassify(JsonCallback<LzyResponse<List<GoodsClassifyEntity>>> callback);
    }

    /**
     * scene 连接层接口
     */
    interface IPresenter extends GoodsContract.IPresenter{
        void getClassify();
    }
}
