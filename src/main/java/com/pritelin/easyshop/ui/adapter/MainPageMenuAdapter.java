/*
 * Binds main-page menu entries to item_main_menu rows. Each row shows the entry's name and image
 * resource, and a tap on itemContainer goes to the adapter's child-click listener instead of being
 * handled here.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.MainPageMenuEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;

public class MainPageMenuAdapter extends BaseQuickAdapter<MainPageMenuEntity, CommonViewHolder> {

    public MainPageMenuAdapter() {
        super(R.layout.item_main_menu);
    }

    @Override
    protected void convert(CommonViewHolder helper, MainPageMenuEntity item) {
        helper.setText(R.id.tvMenuName, item.name)
                .setImageResource(R.id.ivMenu, item.resId)
                .addOnClickListener(R.id.itemContainer);
    }
}
