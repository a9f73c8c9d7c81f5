/*
 * Treats each string in its list as an image URL and loads it into the ivCover view of an
 * item_store_cover row.
 */
package com.pritelin.easyshop.ui.main.me.store.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.utils.CommonViewHolder;

public class StoreCoverAdapter extends BaseQuickAdapter<String, CommonViewHolder> {

    public StoreCoverAdapter() {
        super(R.layout.item_store_cover);
    }

    @Override
    protected void convert(CommonViewHolder helper, String item) {
        helper.setImageUrl(R.id.ivCover, item);
    }
}
