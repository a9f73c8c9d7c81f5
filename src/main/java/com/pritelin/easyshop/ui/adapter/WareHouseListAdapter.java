/*
 * Binds order warehouses to rows showing a one-based index, the name and the address.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.OrderInfoEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;

public class WareHouseListAdapter extends BaseQuickAdapter<OrderInfoEntity.WarehouseListBean, CommonViewHolder> {

    public WareHouseListAdapter() {
        super(R.layout.item_warehouse);
    }

    @Override
    protected void convert(CommonViewHolder helper, OrderInfoEntity.WarehouseListBean item) {
        // The index is taken from getAdapterPosition at bind time plus one, so position 0 shows 1;
        // it is not stored on the item.
        helper
                .setText(R.id.tvPosition, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tvName, item.name)
                .setText(R.id.tvAddress, item.address);
    }
}
