/*
 * Defines the three roles for loading the paged price feedback list. The presenter's query takes
 * no arguments, so paging has to come from the view's provideParams. The model runs the request
 * with those params and reports back through a LoadingDialogCallback wrapping an LzyResponse of
 * the list entity.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import com.pritelin.easyshop.entity.PriceFeedBackListEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;

public interface PriceFeedBackListContract {

    interface IModel extends IBaseModel {

        void queryPriceFeedBack(PagingParams params, LoadingDialogCallback<LzyResponse<PriceFeedBackListEntity>> callback);
    }

    interface IView extends IBaseView {

        void queryPriceFeedBackSuccess(PriceFeedBackListEntity entity);

        PagingParams provideParams();
    }

    interface IPresenter {

        void queryPriceFeedBack();
    }
}
