/*
 * Connects the brand wall view to its model. When a view is attached, it starts the query with a
 * loading-dialog callback built from the presenter's context and passes the body's result list to
 * the view.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.entity.BrandWallEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class BrandWallPresneter extends BasePresenter<BrandWallContract.IModel,BrandWallContract.IView> implements BrandWallContract.IPresenter{

    @Override
    protected BrandWallContract.IModel createModule() {
        return new BrandWallModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryBrandWall() {
        // Without an attached view, nothing is requested.
        if (isViewAttached()){
            getModule().queryBrandWall(new LoadingDialogCallback<LzyResponse<List<BrandWallEntity>>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<List<BrandWallEntity>>> response) {
                    getView().getBrandWallSuccess(response.body().result);
                }

            });
        }
    }
}
