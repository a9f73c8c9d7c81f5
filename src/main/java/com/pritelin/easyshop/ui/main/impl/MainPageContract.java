package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.entity.MainPageBannerEntity;
import com.pritelin.easyshop.entity.MainPageBrandWallEntity;
import com.pritelin.easyshop.entity.MainPageFeaturedItemsEntity;
import com.pritelin.easyshop.entity.MainPageMenuEntity;
import com.pritelin.easyshop.entity.ManJianBrandEntity;
import com.pritelin.easyshop.entity.NewCustomerCouponEntity;
import com.pritelin.easyshop.entity.SpecialOfferZoneEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.MainManJianBrandParams;
import com.pritelin.easyshop.params.PagingParams;

import java.util.List;

/**
 * Declares the roles for the home page. The model fetches banners, menu, featured items, special
 * offers, brand wall, platform coupons and ManJian brands. The presenter exposes one trigger for
 * each, and the view receives each result through its own success callback. The view also supplies
 * the PagingParams and MainManJianBrandParams values that the model calls take.
 */
public interface MainPageContract {

    interface IView extends IBaseView {

        /**
         * Returns the same PagingParams type that queryFeaturedItems in IModel takes.
         */
        PagingParams provideParams();

        void getBannerSuccess(List<MainPageBannerEntity> banners);

        void queryMenuSuccess(List<MainPageMenuEntity> menuEntityList);

        void getFeaturedItemsSuccess(MainPageFeaturedItemsEntity mainPageFeaturedItemsEntity);

        void getOfferGoodsSuccess(SpecialOfferZoneEntity offerZoneEntity);

        void getBrandWallSuccess(List<MainPageBrandWallEntity> brandWallEntities);

        void queryPlatformCouponSuccess(List<NewCustomerCouponEntity> couponEntities);

        void getManJianBrandSuccess(ManJianBrandEntity brandEntity);

        MainManJianBrandParams provideManJianBranParams();
    }

    interface IModel extends IBaseModel {

        /**
         * queryBanner and queryPlatformCoupon take a LoadingDialogCallback, while the other model
         * calls take a JsonCallback.
         */
        void queryBanner(LoadingDialogCallback<LzyResponse<List<MainPageBannerEntity>>> callback);

        void queryFeaturedItems(PagingParams params, JsonCallback<LzyResponse<MainPageFeaturedItemsEntity>> callback);

        /**
         * Paging arrives here as separate page and limit ints rather than as PagingParams.
         */
        void queryOfferGoods(int page, int limit, JsonCallback<LzyResponse<SpecialOfferZoneEntity>> callback);

        void queryMenu(JsonCallback<LzyResponse<List<MainPageMenuEntity>>> callback);

        void queryBrandWall(JsonCallback<LzyResponse<List<MainPageBrandWallEntity>>> callback);

        void queryPlatformCoupon(int platformId, LoadingDialogCallback<LzyResponse<List<NewCustomerCouponEntity>>> callback);

        void queryManJianBrand(MainManJianBrandParams params, JsonCallback<LzyResponse<ManJianBrandEntity>> callback);
    }

    interface IPresenter {

        void queryBanner();

        void queryMenu();

        void queryFeaturedItems();

        /**
         * Only queryOfferGoods and queryPlatformCoupon take arguments; the other triggers take
         * none.
         */
        void queryOfferGoods(int page, int limit);

        void queryBrandWall();

        void queryPlatformCoupon(int platformId);

        /**
         * Takes no arguments, although the model call needs MainManJianBrandParams, which IView's
         * provideManJianBranParams returns.
         */
        void queryManJianBrand();

    }

}
