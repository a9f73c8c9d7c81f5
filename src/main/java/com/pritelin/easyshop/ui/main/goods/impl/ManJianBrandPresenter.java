/*
 * Connects the ManJian brand list view to ManJianBrandModel. While a view is attached,
 * queryManJianBrand reads the paging input from the view, requests that page and hands the result
 * to getManJianBrandSuccess.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.entity.ManJianBrandEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class ManJianBrandPresenter extends BasePresenter<ManJianBrandContract.IModel, ManJianBrandContract.IView> implements ManJianBrandContract.IPresenter {

    @Override
    protected ManJianBrandContract.IModel createModule() {
        return new ManJianBrandModel();
    }

    @Override
    public void start() {
    }
    @Override
    public void queryManJianBrand() {
        if (isViewAttached()) {
            // When no view is attached, the method returns without a request. The view's params
            // are read at call time, so a new page number takes effect on the next call.
            getModule().queryManJianBrand(getView().provideParams(), new LoadingDialogCallback<LzyResponse<ManJianBrandEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<ManJianBrandEntity>> response) {
                    getView().getManJianBrandSuccess(response.body().result);
                }
            });
        }
    }

}
