/*
 * Wraps a list of menu entries as one home-page row. Both constructors set the item type to the
 * menu layout resource id, and the no-argument constructor leaves list null.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.R;

import java.util.List;

public class MainPageMenuMultiItemEntity extends BaseHomeFragmentEntity {
    public List<MainPageMenuEntity> list;
    public MainPageMenuMultiItemEntity(List<MainPageMenuEntity> list) {
        this.list = list;
        setItemType(R.layout.view_main_page_menu);
    }

    public MainPageMenuMultiItemEntity() {
        setItemType(R.layout.view_main_page_menu);
    }
}
