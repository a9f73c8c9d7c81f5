package com.pritelin.easyshop.ui.main.impl;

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
        OkGo.<LzyResponse<List<MainPageBannerEntity>>>get("http://203.0.113.10:8180/easyshop-api/sys/business_ad/ad/homeBannerList")
                .execute(callback);
    }

    @Override
    public void queryFeaturedItems(PagingParams pagingParams, JsonCallback<LzyResponse<MainPageFeaturedItemsEntity>> callback) {
        OkGo.<LzyResponse<MainPageFeaturedItemsEntity>>post("http://203.0.113.10:8180/easyshop-api/ycs/goods/recommendGoodsList")
                .params("page", pagingParams.page)
                .params("limit", pagingParams.limit)
                .execute(callback);
    }

    @Override
    public void queryBrandWall(JsonCallback<LzyResponse<List<MainPageBrandWallEntity>>> callback) {
        OkGo.<LzyResponse<List<MainPageBrandWallEntity>>>get("http://203.0.113.10:8180/easyshop-api/wxGoods/brand/brandListToHome")
                .execute(callback);
    }

    @Override
    public void queryMenu(JsonCallback<LzyResponse<List<MainPageMenuEntity>>> callback) {
        OkGo.<LzyResponse<List<MainPageMenuEntity>>>get("http://203.0.113.10:8180/easyshop-api/ycs/goodsClass/getAppFirstClass")
                .execute(callback);
    }

    @Override
    public void queryPlatformCoupon(int userId, LoadingDialogCallback<LzyResponse<List<NewCustomerCouponEntity>>> callback) {
        OkGo.<LzyResponse<List<NewCustomerCouponEntity>>>post("http://203.0.113.10:8180/easyshop-api/ycs/marketing/appVipCoupons")
                .params("usersId", userId)
                .execute(callback);
    }

    @Override
    public void queryOfferGoods(int page, int limit, JsonCallback<LzyResponse<SpecialOfferZoneEntity>> callback) {
        OkGo.<LzyResponse<SpecialOfferZoneEntity>>post("http://203.0.113.10:8180/easyshop-api/ycs/goods/preferentialList")
                .params("page", page)
                .params("limit", limit)
                .execute(callback);
    }

    @Override
    public void queryManJianBrand(MainManJianBrandParams params, JsonCallback<LzyResponse<ManJianBrandEntity>> callback) {
        OkGo.<LzyResponse<ManJianBrandEntity>>get("http://203.0.113.10:8180/easyshop-api/wxGoods/brand/brandFullList")
                .params("page", params.page)
                .params("limit", params.limit)
                .execute(callback);
    }
}
