/*
 * Shows saved search keywords, one per row, each with a delete button.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritelin.easyshop.R;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHistoryAdapter() {
        super(R.layout.item_search_key_word);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvKeyWord,item);
        // Both views report taps through the item-child click listener, which tells them apart by
        // view id.
        helper.addOnClickListener(R.id.tvKeyWord,R.id.btnDelete);
    }
}
