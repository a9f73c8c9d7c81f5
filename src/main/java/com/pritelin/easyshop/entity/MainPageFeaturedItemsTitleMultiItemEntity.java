/*
 * Represents a home-page row carrying no data, whose item type is the literal 6 rather than a
 * layout resource id.
 */
package com.pritelin.easyshop.entity;

public class MainPageFeaturedItemsTitleMultiItemEntity extends BaseHomeFragmentEntity {
    public MainPageFeaturedItemsTitleMultiItemEntity() {
        setItemType(6);
    }
}
