/*
 * Represents a home-page row typed with the offer-zone layout resource id. mList starts null and
 * must be assigned before it is read.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.R;

import java.util.List;

public class MainPageOfferZoneMultiItemEntity extends BaseHomeFragmentEntity {

    public MainPageOfferZoneMultiItemEntity() {
        setItemType(R.layout.view_main_offer_zone);
    }

    public List<SpecialOfferZoneEntity.ListBean> mList;
}
