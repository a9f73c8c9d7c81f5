/*
 * Wraps a list of brand-wall entries as one home-page row. Both constructors set the item type to
 * the brand-wall layout resource id, and the no-argument constructor leaves entity null.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.R;

import java.util.List;

public class MainPageBrandWallMultiItemEntity extends BaseHomeFragmentEntity {

    public List<MainPageBrandWallEntity> entity;

    /**
     * brandCount is never set here, so it stays 0 until a caller assigns it.
     */
    public int brandCount;

    public MainPageBrandWallMultiItemEntity(List<MainPageBrandWallEntity> entity) {
        this.entity = entity;
        setItemType(R.layout.view_main_brand_wall);
    }

    public MainPageBrandWallMultiItemEntity() {
        setItemType(R.layout.view_main_brand_wall);
    }
}
