/*
 * Drives a one-level category menu: each ChildrenClassBean becomes a name row, and one selected
 * bean is held here. A row's selected state is worked out when it is bound, and taps on the name
 * go to the host's item-child listener.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.GoodsClassifyEntity;
import com.pritelin.easyshop.interfaces.Select;

public class LevelOneClassifyAdapter extends BaseQuickAdapter<GoodsClassifyEntity.ChildrenClassBean, BaseViewHolder> implements Select<GoodsClassifyEntity.ChildrenClassBean> {

    private GoodsClassifyEntity.ChildrenClassBean selectItem = null;

    public LevelOneClassifyAdapter() {
        super(R.layout.item_classify_left_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsClassifyEntity.ChildrenClassBean item) {
        helper.setText(R.id.tvClassifyName, item.name);
        // Selection is compared by reference, so a row is highlighted only if it holds the very
        // bean passed to selected().
        helper.getView(R.id.tvClassifyName).setSelected(isSelected(item));
        helper.addOnClickListener(R.id.tvClassifyName);
    }


    @Override
    public void selected(GoodsClassifyEntity.ChildrenClassBean item) {
        // Only records the bean; rows change highlight when they are next bound.
        selectItem = item;
    }

    @Override
    public boolean isSelected(GoodsClassifyEntity.ChildrenClassBean item) {
        return (selectItem != null && selectItem == item);
    }

    @Override
    public GoodsClassifyEntity.ChildrenClassBean getSelected() {
        return selectItem;
    }
}
