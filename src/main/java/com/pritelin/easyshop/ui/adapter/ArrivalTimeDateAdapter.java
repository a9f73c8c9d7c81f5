/*
 * Left-hand date list of a delivery-time picker. The adapter keeps one selected row index that
 * each bound row compares with its own position to set its selected state.
 */
package com.pritelin.easyshop.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.ArrivalTimeEntity_v1;
import com.pritelin.easyshop.interfaces.Select;

/**
 * @describe 送货时间的左侧日期选择
 */
public class ArrivalTimeDateAdapter extends BaseQuickAdapter<ArrivalTimeEntity_v1, BaseViewHolder> implements Select<Integer> {

    /**
     * Starts at 0, so the first date shows as selected before any choice is made.
     */
    private int selectItemIndex = 0;

    public ArrivalTimeDateAdapter() {
        super(R.layout.item_arrival_time_date);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrivalTimeEntity_v1 item) {
        helper.setText(R.id.tvDate, item.month)
                .addOnClickListener(R.id.tvDate);

        TextView tvDate = helper.getView(R.id.tvDate);
        // Rows reflect a changed index only when they are bound again, because selected() does not
        // refresh the list itself.
        tvDate.setSelected(isSelected(helper.getAdapterPosition()));
    }

    @Override
    public void selected(Integer item) {
        // Only stores the index. The caller must trigger a rebind for the highlight to move.
        selectItemIndex = item;
    }

    @Override
    public boolean isSelected(Integer item) {
        return selectItemIndex == item;
    }

    @Override
    public Integer getSelected() {
        return selectItemIndex;
    }
}
