/*
 * Lists arrival time slots by title and keeps a selected index through Select for the caller to
 * set and read; binding a row does not use that index.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.ArrivalTimeEntity;
import com.pritelin.easyshop.interfaces.Select;
import com.pritelin.easyshop.utils.CommonViewHolder;

public class DeliveryTimeAdapter extends BaseQuickAdapter<ArrivalTimeEntity, CommonViewHolder> implements Select<Integer> {

    /**
     * Defaults to the first slot; isSelected unboxes its argument, so a null position throws.
     */
    private int selectItemIndex = 0;

    public DeliveryTimeAdapter() {
        super(R.layout.item_delivery_time);
    }

    @Override
    protected void convert(CommonViewHolder baseViewHolder, ArrivalTimeEntity entity) {
        baseViewHolder.setText(R.id.tvTime, entity.title);
    }

    @Override
    public void selected(Integer position) {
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
