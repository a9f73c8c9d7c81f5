/*
 * Contract for paging shopping gold records. The view supplies AssetsRecordParams through
 * provideParams(), and the model requests records with them. The view receives the
 * ShoppinGoldRecordEntity on success.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.ShoppinGoldRecordEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.AssetsRecordParams;

public interface ShoppingGoldRecordContract {
    interface IModel extends IBaseModel {
        void queryShoppingGoldRecord(AssetsRecordParams params, LoadingDialogCallback<LzyResponse<ShoppinGoldRecordEntity>> callback);
    }

    interface IView extends IBaseView {
        void queryShoppingGoldRecordSuccess(ShoppinGoldRecordEntity entity);

        /**
         * The presenter reads this on every query, so it should hold the current page and deal
         * type.
         */
        AssetsRecordParams provideParams();
    }

    interface IPresenter {
        void queryShoppingGoldRecord();
    }
}
