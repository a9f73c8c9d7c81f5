/*
 * Fills address list rows with receiver, phone, full address and a default marker. Taps on the
 * edit icon and on the row are reported through the adapter's child-click listener rather than
 * handled here.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.AddressListEntity;

public class AddressManageAdapter extends BaseQuickAdapter<AddressListEntity.ListBean, BaseViewHolder> {
    public AddressManageAdapter() {
        super(R.layout.item_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListEntity.ListBean item) {
        // The default icon is visible only when isdefault equals 1. The shown address is region
        // followed directly by address, with no separator.
        helper.setText(R.id.tvName, item.receivername)
                .setText(R.id.tvPhone, item.mobile)
                .setVisible(R.id.iconDefault, item.isdefault == 1)
                .setText(R.id.tvAddress, item.region + item.address)
                .addOnClickListener(R.id.ivEditAddress)
                .addOnClickListener(R.id.itemAddress);
    }
}
