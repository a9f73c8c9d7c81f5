/*
 * Represents a home-page row typed with the man-jian brand layout resource id. mList starts as an
 * empty ArrayList, so callers can add to it without a null check.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.R;

import java.util.ArrayList;
import java.util.List;

public class MainPageManJianBrandTitleMultiItemEntity extends BaseHomeFragmentEntity {

    public MainPageManJianBrandTitleMultiItemEntity() {
        setItemType(R.layout.view_main_man_jian_brand);
    }

    public List<ManJianBrandEntity.ListBean> mList = new ArrayList<>();

}
