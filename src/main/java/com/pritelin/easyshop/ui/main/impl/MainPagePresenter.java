/*
 * Connects the main page view to MainPageModel. Each query returns early when no view is attached.
 * Otherwise it pulls any parameters it needs from the view, starts the request, and on success
 * hands the response's result field to the matching view method. Banner and platform coupon
 * requests use a LoadingDialogCallback built with the presenter's context, and the rest use a
 * plain JsonCallback. Only onSuccess is overridden, so this class sends nothing to the view when a
 * request fails. No state is held between calls.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.entity.MainPageBannerEntity;
import com.pritelin.easyshop.entity.MainPageBrandWallEntity;
import com.pritelin.easyshop.entity.MainPageFeaturedItemsEntity;
import com.pritelin.easyshop.entity.MainPageMenuEntity;
import com.pritelin.easyshop.entity.NewCustomerCouponEntity;
import com.pritelin.easyshop.entity.ManJianBrandEntity;
import com.pritelin.easyshop.entity.SpecialOfferZoneEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MainPagePresenter extends BasePresenter<MainPageContract.IModel, MainPageContract.IView>
        implements MainPageContract.IPresenter {

    @Override
    protected MainPageContract.IModel createModule() {
        // The model it returns holds no state of its own, so a new instance is all it needs.
        return new MainPageModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryBanner() {
        // Returning before the request means nothing is fetched when there is no view to receive
        // it.
        if (!isViewAttached()) return;
        getModule().queryBanner(new LoadingDialogCallback<LzyResponse<List<MainPageBannerEntity>>>(getContext()) {

            @Override
            public void onSuccess(Response<LzyResponse<List<MainPageBannerEntity>>> response) {
                // Only the result payload reaches the view; the other LzyResponse fields are not
                // looked at here.
                getView().getBannerSuccess(response.body().result);
            }

        });
    }

    @Override
    public void queryFeaturedItems() {
        if (!isViewAttached()) return;
        // The paging params are taken from the view when the request starts, so the view decides
        // which page is loaded.
        getModule().queryFeaturedItems(getView().provideParams(), new JsonCallback<LzyResponse<MainPageFeaturedItemsEntity>>() {


            @Override
            public void onSuccess(Response<LzyResponse<MainPageFeaturedItemsEntity>> response) {
                getView().getFeaturedItemsSuccess(response.body().result);
            }
        });
    }

    @Override
    public void queryBrandWall() {
        if (!isViewAttached()) return;
        getModule().queryBrandWall(new JsonCallback<LzyResponse<List<MainPageBrandWallEntity>>>() {


            @Override
            public void onSuccess(Response<LzyResponse<List<MainPageBrandWallEntity>>> response) {
                getView().getBrandWallSuccess(response.body().result);
            }
        });
    }

    @Override
    public void queryPlatformCoupon(int userId) {
        if (!isViewAttached()) return;
        // getContext() is passed because this callback type is built with a context, unlike the
        // plain JsonCallback used elsewhere in this class.
        getModule().queryPlatformCoupon(userId, new LoadingDialogCallback<LzyResponse<List<NewCustomerCouponEntity>>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<List<NewCustomerCouponEntity>>> response) {
                getView().queryPlatformCouponSuccess(response.body().result);
            }
        });
    }

    @Override
    public void queryMenu() {
        if (!isViewAttached()) return;
        getModule().queryMenu(new JsonCallback<LzyResponse<List<MainPageMenuEntity>>>() {


            @Override
            public void onSuccess(Response<LzyResponse<List<MainPageMenuEntity>>> response) {
                getView().queryMenuSuccess(response.body().result);
            }
        });
    }

    @Override
    public void queryOfferGoods(int page, int limit) {
        if (!isViewAttached()) return;
        // Page and limit from the caller are passed to the model unchanged.
        getModule().queryOfferGoods(page, limit, new JsonCallback<LzyResponse<SpecialOfferZoneEntity>>() {

            @Override
            public void onSuccess(Response<LzyResponse<SpecialOfferZoneEntity>> response) {
                getView().getOfferGoodsSuccess(response.body().result);
            }
        });
    }

    @Override
    public void queryManJianBrand() {
        if (!isViewAttached()) return;
        // Brand list paging comes from the view through provideManJianBranParams when the request
        // starts.
        getModule().queryManJianBrand(getView().provideManJianBranParams(), new JsonCallback<LzyResponse<ManJianBrandEntity>>() {

            @Override
            public void onSuccess(Response<LzyResponse<ManJianBrandEntity>> response) {
                getView().getManJianBrandSuccess(response.body().result);
            }
        });
    }
}
