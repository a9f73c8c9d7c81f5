/*
 * Lists place search results for choosing an address. Each row puts the result's title into
 * tvAddress and its address into tvLocation.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.PoiResultEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;

public class PoiAdapter extends BaseQuickAdapter<PoiResultEntity.ResultBean.PoisBean, CommonViewHolder> {

    public PoiAdapter() {
        super(R.layout.item_address_location_info);
    }

    @Override protected void convert(CommonViewHolder helper, PoiResultEntity.ResultBean.PoisBean item) {
        helper.setText(R.id.tvAddress, item.getTitle())
                .setText(R.id.tvLocation, item.getAddress());
    }
}
