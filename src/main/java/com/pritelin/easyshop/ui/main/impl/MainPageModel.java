/*
 * Issues the main page's HTTP requests through OkGo. Each method picks an ApiConfig endpoint,
 * attaches any paging or user parameters, and passes the caller's callback to execute, which
 * receives the parsed LzyResponse. The class keeps no state, so calls can be made in any order and
 * may overlap. Results reach the caller only through the callback.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.MainPageBannerEntity;
import com.pritelin.easyshop.entity.MainPageBrandWallEntity;
import com.pritelin.easyshop.entity.MainPageFeaturedItemsEntity;
import com.pritelin.easyshop.entity.MainPageMenuEntity;
import com.pritelin.easyshop.entity.ManJianBrandEntity;
import com.pritelin.easyshop.entity.NewCustomerCouponEntity;
import com.pritelin.easyshop.entity.SpecialOfferZoneEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.MainManJianBrandParams;
import com.pritelin.easyshop.params.PagingParams;
import com.lzy.okgo.OkGo;

import java.util.List;

public class MainPageModel implements MainPageContract.IModel {

    @Override
    public void queryBanner(LoadingDialogCallback<LzyResponse<List<MainPageBannerEntity>>> callback) {
        // Banner, brand wall, menu and brand list requests use GET, so any params they carry go in
        // the query string. The other requests use POST form fields.
        OkGo.<LzyResponse<List<MainPageBannerEntity>>>get(ApiConfig.API_GET_MAIN_BANNER)
                .execute(callback);
    }

    @Override
    public void queryFeaturedItems(PagingParams pagingParams, JsonCallback<LzyResponse<MainPageFeaturedItemsEntity>> callback) {
        // Page and limit are read from the PagingParams object when the call is made, so the
        // caller can change the same object and reuse it to ask for the next page.
        OkGo.<LzyResponse<MainPageFeaturedItemsEntity>>post(ApiConfig.API_GET_FEATURED_ITEMS)
                .params("page", pagingParams.page)
                .params("limit", pagingParams.limit)
                .execute(callback);
    }

    @Override
    public void queryBrandWall(JsonCallback<LzyResponse<List<MainPageBrandWallEntity>>> callback) {
        OkGo.<LzyResponse<List<MainPageBrandWallEntity>>>get(ApiConfig.API_MAIN_PAGE_BRAND_WALL)
                .execute(callback);
    }

    @Override
    public void queryMenu(JsonCallback<LzyResponse<List<MainPageMenuEntity>>> callback) {
        OkGo.<LzyResponse<List<MainPageMenuEntity>>>get(ApiConfig.API_QUERY_MAIN_MENU)
                .execute(callback);
    }

    @Override
    public void queryPlatformCoupon(int userId, LoadingDialogCallback<LzyResponse<List<NewCustomerCouponEntity>>> callback) {
        // The server field here is "usersId", not "userId", and the key must match what this
        // endpoint reads.
        OkGo.<LzyResponse<List<NewCustomerCouponEntity>>>post(ApiConfig.API_APP_COUPON)
                .params("usersId", userId)
                .execute(callback);
    }

    @Override
    public void queryOfferGoods(int page, int limit, JsonCallback<LzyResponse<SpecialOfferZoneEntity>> callback) {
        // Unlike queryFeaturedItems, paging comes in as two plain ints rather than a params
        // object.
        OkGo.<LzyResponse<SpecialOfferZoneEntity>>post(ApiConfig.API_GET_OFFER_GOODS)
                .params("page", page)
                .params("limit", limit)
                .execute(callback);
    }

    @Override
    public void queryManJianBrand(MainManJianBrandParams params, JsonCallback<LzyResponse<ManJianBrandEntity>> callback) {
        // Paging for the brand list comes from MainManJianBrandParams and is sent as query
        // parameters of this GET.
        OkGo.<LzyResponse<ManJianBrandEntity>>get(ApiConfig.API_MAN_JIAN_BRAND_LIST)
                .params("page", params.page)
                .params("limit", params.limit)
                .execute(callback);
    }
}
