/*
 * Shows each uploaded order photo from its image path, with a delete button on every row.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;

/**
 * @describe:订单上传照片列表
 */
public class PurchaseOrderAdapter extends BaseQuickAdapter<UpLoadPhotoEntity, CommonViewHolder> {
    public PurchaseOrderAdapter() {
        super(R.layout.item_purchase_order_photo);
    }

    @Override
    protected void convert(CommonViewHolder helper, UpLoadPhotoEntity item) {
        helper.setImageUrl(R.id.ivPhoto,item.imgPath);
        // Registering the delete button sends its taps to the adapter's item-child click listener
        // along with the row position.
        helper.addOnClickListener(R.id.btnDelete);
    }
}
