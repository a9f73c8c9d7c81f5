/*
 * Lists strings as selectable chips and keeps the chosen ones in mSelectData, which isSelected
 * checks on every bind to mark both the text and its container. Every change to the selection
 * calls notifyDataSetChanged so all rows redraw. In single-select mode a new choice replaces the
 * old ones; otherwise choices accumulate.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.interfaces.Select;
import com.pritelin.easyshop.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RangeAdapter extends BaseQuickAdapter<String, CommonViewHolder> implements Select<String> {
    private List<String> mSelectData = new ArrayList<>();
    private boolean singleSelect = false;  //是否单选
    private boolean mShowDeleteBtn; // 是否显示删除按钮
    public RangeAdapter(boolean showDeleteBtn) {
        super(R.layout.item_range);
        mShowDeleteBtn = showDeleteBtn;
    }

    @Override
    protected void convert(CommonViewHolder helper, String item) {
        helper.setText(R.id.tvRange, item)
                .setSelected(R.id.tvRange,isSelected(item))
                .setGone(R.id.btnDelete,mShowDeleteBtn)
                .setSelected(R.id.container,isSelected(item));
    }

    @Override
    public void selected(String item) {
        // The mode is read only here, so turning setSingleSelect on does not trim a selection that
        // already holds several items.
        if (singleSelect) {
            mSelectData.clear();
        }
        // In multi-select mode an item chosen twice is stored twice, and removeSelectedData then
        // drops only one copy.
        mSelectData.add(item);
        notifyDataSetChanged();
    }

    @Override
    public boolean isSelected(String item) {
        return mSelectData.contains(item);
    }

    public void setAllSelected(List<String> data, boolean allSelected) {
        if (allSelected) {
            mSelectData.clear();
            mSelectData.addAll(data);
        } else {
            mSelectData.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so a caller's changes alter the selection without any redraw.
     */
    public List<String> getSelectData() {
        return mSelectData;
    }

    @Override
    public String getSelected() {
        return null;
    }

    public void removeSelectedData(String item) {
        mSelectData.remove(item);
        notifyDataSetChanged();
    }

    public void clearSelectedData() {
        mSelectData.clear();
        notifyDataSetChanged();
    }

    public void putSelectedData(List<String> data) {
        mSelectData.clear();
        mSelectData.addAll(data);
        notifyDataSetChanged();
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }
}
