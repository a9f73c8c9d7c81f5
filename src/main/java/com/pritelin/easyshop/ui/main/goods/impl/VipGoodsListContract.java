/*
 * Contract for the paged VIP goods list. The view supplies paging parameters and receives the
 * list, the model runs the request, and the presenter links the two.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.entity.VipGoodsListEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;

public interface VipGoodsListContract {

    /**
     * scene 显示层接口
     */
    interface IView extends IBaseView{
        void querySuccess(VipGoodsListEntity vipGoodsList);
        /**
         * The presenter reads this on every query.
         */
        PagingParams provideParams();
    }

    /**
     * scene 逻辑层接口
     */
    interface IModel extends IBaseModel{
        void queryVipGoods(PagingParams params, LoadingDialogCallback<LzyResponse<VipGoodsListEntity>> callback);
    }

    /**
     * scene 连接层接口
     */
    interface IPresenter{
        void queryVipGoods();
    }

}
