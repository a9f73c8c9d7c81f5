/*
 * Inner grid cells of the brand wall, each showing one brand icon. Cover taps are registered as
 * child clicks so the outer BrandWallAdapter's listener receives them.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.BrandWallEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;

public class BrandWallItemAdapter extends BaseQuickAdapter<BrandWallEntity.ClassBrandListBean, CommonViewHolder> {
    public BrandWallItemAdapter() {
        super(R.layout.item_brand_wall_image_item);
    }

    @Override
    protected void convert(CommonViewHolder helper, BrandWallEntity.ClassBrandListBean item) {
        helper.setImageUrl(R.id.ivCover, item.icon)
                .addOnClickListener(R.id.ivCover);
    }
}
