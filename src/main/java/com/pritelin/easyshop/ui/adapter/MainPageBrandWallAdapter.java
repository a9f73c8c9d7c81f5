/*
 * Fills the brand wall grid with two kinds of cells chosen by each entity's itemType. Type 1 shows
 * the brand icon and reports taps on it. Type 2 is a text cell that reports taps on its name. The
 * parent adapter's item-child listener decides what each tap opens.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.MainPageBrandWallEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;

public class MainPageBrandWallAdapter extends BaseQuickAdapter<MainPageBrandWallEntity, CommonViewHolder> {

    public MainPageBrandWallAdapter() {
        super(null);

        setMultiTypeDelegate(new MultiTypeDelegate<MainPageBrandWallEntity>() {
            @Override
            protected int getItemType(MainPageBrandWallEntity mainPageBrandWallEntity) {
                return mainPageBrandWallEntity.itemType;
            }
        });
        // Only types 1 and 2 are given a layout, so every entity's itemType must be one of them.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_brand_wall_image_item)
                .registerItemType(2, R.layout.item_brand_wall_text);
    }

    @Override
    protected void convert(CommonViewHolder helper, MainPageBrandWallEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setImageUrl(R.id.ivCover, item.icon).addOnClickListener(R.id.ivCover);
                break;
            case 2:
                // Binds no entity data; only the tap on tvName is registered.
                helper.addOnClickListener(R.id.tvName);
                break;
        }
    }
}
