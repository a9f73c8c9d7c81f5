/*
 * Declares the three MVP roles for a paged goods list. The view supplies the paging parameters and
 * receives each loaded page. The presenter exposes the single query trigger, and the model
 * performs the request and reports back through a JSON callback.
 */
package com.pritelin.easyshop.ui.main.me.tailorsale.contract;

import com.pritelin.easyshop.bean.PageBean;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.main.me.tailorsale.pojo.GoodsInfoEntity;

public interface TailSaleGoodsContract {

    interface IView extends IBaseView{
        void querySaleGoodsSuccess(PageBean<GoodsInfoEntity> result);
        /**
         * Called by the presenter at query time, so the page and filter values in effect at that
         * moment are the ones sent.
         */
        PagingParams provideParams();
    }


    interface IPresenter{
        void querySaleGoods();
    }

    interface IModel extends IBaseModel{
        void querySaleGoods(PagingParams params, JsonCallback<LzyResponse<PageBean<GoodsInfoEntity>>> callback);
    }
}
