/*
 * Lists arrival dates and keeps one selected row index, marking that row's date view as selected
 * when it is bound.
 */
package com.pritelin.easyshop.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.ArrivalDateEntity;
import com.pritelin.easyshop.interfaces.Select;

public class DeliveryDateAdapter extends BaseQuickAdapter<ArrivalDateEntity, BaseViewHolder> implements Select<Integer> {

    /**
     * Starts at 0, so the first row counts as selected until selected() is called.
     */
    private int selectItemIndex = 0;

    public DeliveryDateAdapter() {
        super(R.layout.item_arrival_time_date);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ArrivalDateEntity entity) {
        baseViewHolder.setText(R.id.tvDate, entity.date);
        TextView tvDate = baseViewHolder.getView(R.id.tvDate);
        tvDate.setSelected(isSelected(baseViewHolder.getAdapterPosition()));
    }

    @Override
    public void selected(Integer position) {
        // Only stores the index; rows show the change when they are bound again, for example after
        // notifyDataSetChanged.
        this.selectItemIndex = position;
    }

    @Override
    public boolean isSelected(Integer object) {
        return this.selectItemIndex == object;
    }

    @Override
    public Integer getSelected() {
        return this.selectItemIndex;
    }
}
