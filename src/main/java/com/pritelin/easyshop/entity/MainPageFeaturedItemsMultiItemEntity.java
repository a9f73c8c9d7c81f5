/*
 * Wraps a list of featured goods as one home-page row whose item type is the featured-items title
 * layout resource id. The only constructor takes the list, but that list may still be null.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.R;

import java.util.List;

public class MainPageFeaturedItemsMultiItemEntity extends BaseHomeFragmentEntity {

    public List<MainPageFeaturedItemsEntity.ListBean> entity;

    public MainPageFeaturedItemsMultiItemEntity(List<MainPageFeaturedItemsEntity.ListBean> entity) {
        this.entity = entity;
        setItemType(R.layout.view_main_featured_items_title);
    }

}
