/*
 * Right-hand time-slot list of a delivery-time picker. One selected slot string is held, and every
 * bound row marks its time, description and tip views as selected when it matches.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.interfaces.Select;
import com.pritelin.easyshop.utils.CommonViewHolder;

/**
 * @describe 送货时间的右侧时间选项选择
 */
public class ArrivalTimeTimeAdapter extends BaseQuickAdapter<String, CommonViewHolder> implements Select<String> {
    /**
     * Null until selected() is called, so no slot shows as selected at first.
     */
    private String selectItem;

    public ArrivalTimeTimeAdapter() {
        super(R.layout.item_arrival_time_time);
    }

    @Override
    protected void convert(CommonViewHolder helper, String item) {
        helper.setText(R.id.tvTime, item)
                .setSelected(R.id.tvTime, isSelected(item))
                .setSelected(R.id.tvDesc, isSelected(item))
                .setSelected(R.id.tvTip, isSelected(item))
                .addOnClickListener(R.id.rlContainer)
        ;
        // The tip view is shown only for slots whose text contains "加急" and is gone for every
        // other slot.
        if (item.contains("加急")) {
            helper.setGone(R.id.tvTip, true);
        } else {
            helper.setGone(R.id.tvTip, false);
        }
    }

    @Override
    public void selected(String item) {
        selectItem = item;
    }

    @Override
    public boolean isSelected(String item) {
        // Compares references, not text, so a row matches only when it holds the very String
        // object passed to selected().
        return selectItem != null && selectItem == item;
    }

    @Override
    public String getSelected() {
        return selectItem;
    }
}
