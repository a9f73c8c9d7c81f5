/*
 * Declares a paged list screen: the view supplies PagingParams, the presenter passes them to the
 * model's queryManJianBrand request, and the resulting ManJianBrandEntity returns through
 * getManJianBrandSuccess.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.entity.ManJianBrandEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;

public interface ManJianBrandContract {
    interface IView extends IBaseView {
        PagingParams provideParams();

        void getManJianBrandSuccess(ManJianBrandEntity result);
    }

    /**
     * Extends IBaseModel rather than IAddToShopCartModel, so no cart request is part of this
     * model.
     */
    interface IModel extends IBaseModel {
        void queryManJianBrand(PagingParams pagingParams, LoadingDialogCallback<LzyResponse<ManJianBrandEntity>> callback);
    }

    interface IPresenter {
        void queryManJianBrand();
    }
}
