/*
 * Wraps a list of banners as one home-page row. Whichever constructor is used, the item type is
 * set to the top-banner layout resource id; the no-argument constructor leaves bannerEntities null
 * until it is assigned.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.R;

import java.util.List;

public class MainPageBannerMultiItemEntity extends BaseHomeFragmentEntity {

    public List<MainPageBannerEntity> bannerEntities;

    public MainPageBannerMultiItemEntity(List<MainPageBannerEntity> bannerEntities) {
        this.bannerEntities = bannerEntities;
        setItemType(R.layout.view_main_top_banner);
    }

    public MainPageBannerMultiItemEntity() {
        setItemType(R.layout.view_main_top_banner);
    }

}
