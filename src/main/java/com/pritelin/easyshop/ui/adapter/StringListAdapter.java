/*
 * Binds label-bearing items to rows of item_string_list and keeps one selected label as a string.
 * A row is drawn selected when its label equals that string, and changing the selection rebinds
 * every row.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.interfaces.Select;
import com.pritelin.easyshop.utils.CommonViewHolder;

public class StringListAdapter extends BaseQuickAdapter<StringListAdapter.StringListLabelInterface, CommonViewHolder> implements Select<String> {

    /**
     * Selection is held by label text, not by position, so every row whose label is equal shows as
     * selected.
     */
    private String selectedItem = "";

    public StringListAdapter() {
        super(R.layout.item_string_list);
    }

    @Override
    protected void convert(CommonViewHolder helper, StringListLabelInterface item) {
        helper.setText(R.id.tvLabel, item.labelName()).setSelected(R.id.tvLabel, isSelected(item.labelName()));
    }

    @Override
    public void selected(String item) {
        selectedItem = item;
        notifyDataSetChanged();
    }

    @Override
    public boolean isSelected(String item) {
        return item.equals(selectedItem);
    }

    @Override
    public String getSelected() {
        return this.selectedItem;
    }

    public interface StringListLabelInterface {
        String labelName();
    }
}
