/*
 * Binds delivery orders to rows that show the order number and an arrival status text derived from
 * the numeric state.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.DeliveryOrderEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;

public class DeliveryOrderAdapter extends BaseQuickAdapter<DeliveryOrderEntity, CommonViewHolder> {

    public DeliveryOrderAdapter() {
        super(R.layout.item_delivery_order);
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder, DeliveryOrderEntity entity) {
        commonViewHolder.setText(R.id.tvNo, entity.deliveryordersnum);
        // States 1 and 2 read as not arrived and 3 and 4 as arrived; any other state sets no
        // status text.
        switch (entity.state) {
            case 1:
            case 2:
                commonViewHolder.setText(R.id.tvStatus, "未到货");
                break;
            case 3:
            case 4:
                commonViewHolder.setText(R.id.tvStatus, "已到货");
                break;
        }
    }
}
