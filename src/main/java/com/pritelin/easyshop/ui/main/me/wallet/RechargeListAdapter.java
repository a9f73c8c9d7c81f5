/*
 * Binds recharge offers to grid cells and keeps a single selected offer. A tap stores the item and
 * redraws the list, so only that cell shows as selected.
 */
package com.pritelin.easyshop.ui.main.me.wallet;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.RechargeDiscountEntity;
import com.pritelin.easyshop.interfaces.Select;

public class RechargeListAdapter extends BaseQuickAdapter<RechargeDiscountEntity, BaseViewHolder>
        implements Select<RechargeDiscountEntity> {

    private RechargeDiscountEntity mSelected;

    RechargeListAdapter() {
        super(R.layout.item_recharge);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeDiscountEntity item) {
        LinearLayout linearLayout = helper.getView(R.id.llContainer);

        // The listener is set on every bind, so a recycled cell always refers to its current item.
        // notifyDataSetChanged rebinds the old cell to clear its state.
        linearLayout.setOnClickListener(view -> {
            selected(item);
            notifyDataSetChanged();
        });

        linearLayout.setSelected(isSelected(item));

        // Stored amounts are divided by 100 for display, so 5000 shows as 50.
        helper.setText(R.id.tvRechargeAmount,"充"+item.rechargemoney / 100)
                .setText(R.id.tvGiftAmount,"送"+item.givemoney / 100);
    }

    @Override
    public void selected(RechargeDiscountEntity item) {
        mSelected = item;
    }

    @Override
    public boolean isSelected(RechargeDiscountEntity item) {
        // Compared by reference: an equal object from a newly loaded list does not match.
        return mSelected != null && mSelected == item;
    }

    @Override
    public RechargeDiscountEntity getSelected() {
        return mSelected;
    }
}
