/*
 * Shows each photo URL of a photo order in item_purchase_order_photo and always hides the row's
 * delete button.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.utils.CommonViewHolder;

public class MyPhotoOrderAdapter extends BaseQuickAdapter<String, CommonViewHolder> {

    public MyPhotoOrderAdapter() {
        super(R.layout.item_purchase_order_photo);
    }

    @Override
    protected void convert(CommonViewHolder helper, String item) {
        helper.setImageUrl(R.id.ivPhoto, item)
                .setGone(R.id.btnDelete, false);
    }
}
