/*
 * Lists location search results, showing each result's title and address in one row.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.SearchLocationResultEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;

public class SearchLocationAdatper extends BaseQuickAdapter<SearchLocationResultEntity.DataBean,CommonViewHolder> {
    public SearchLocationAdatper() {
        super(R.layout.item_address_location_info);
    }

    @Override
    protected void convert(CommonViewHolder helper, SearchLocationResultEntity.DataBean item) {
        // The entity's address fills tvLocation and its title fills tvAddress.
        helper.setText(R.id.tvLocation,item.getAddress())
                .setText(R.id.tvAddress,item.getTitle());
    }
}
