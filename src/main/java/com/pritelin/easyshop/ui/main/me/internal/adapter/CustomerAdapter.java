/*
 * Lists customers and tracks one selected customer through the Select interface. convert reads
 * isSelected to set each row's tvSelect state, but selected() only stores the item, so rows change
 * only when they are rebound. Each row shows a display name, a role label and a head portrait.
 */
package com.pritelin.easyshop.ui.main.me.internal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.CustomerEntity;
import com.pritelin.easyshop.interfaces.Select;
import com.pritelin.easyshop.utils.CommonViewHolder;

public class CustomerAdapter extends BaseQuickAdapter<CustomerEntity, CommonViewHolder> implements Select<CustomerEntity> {

    /**
     * Holds at most one customer at a time; null means none is selected.
     */
    private CustomerEntity selectedItem;

    public CustomerAdapter() {
        super(R.layout.item_customer);
    }

    @Override
    protected void convert(CommonViewHolder helper, CustomerEntity item) {
        // An empty realname falls back to username, and clicks on itemContainer go to the
        // adapter's child-click listener.
        helper.setText(R.id.tvName, item.realname.equals("")?item.username:item.realname)
                .setText(R.id.tvPost,item.roleName)
                .setImageUrl(R.id.ivCover,item.headportrait)
                .setSelected(R.id.tvSelect, isSelected(item))
        .addOnClickListener(R.id.itemContainer);

        // The role is decided by the customer's status. It overwrites roleName for statuses 1, 2,
        // 3, 5, 6 and 7, and any other status keeps roleName.
        switch (item.userstatus){
            case 1:helper.setText(R.id.tvPost,"项目经理");
                break;
            case 2: helper.setText(R.id.tvPost,"装修公司");
                break;
            case 3:helper.setText(R.id.tvPost,"老师傅");
                break;
            case 5:helper.setText(R.id.tvPost,"其它");
                break;
            case 6:helper.setText(R.id.tvPost,"客户经理");
                break;
            case 7:helper.setText(R.id.tvPost,"地推经理");
                break;
            default:
                break;
        }
    }

    @Override
    public void selected(CustomerEntity item) {
        selectedItem = item;
    }

    @Override
    public boolean isSelected(CustomerEntity item) {
        // Compares by reference, so only the very object passed to selected counts; an equal copy
        // from a reloaded list does not.
        return selectedItem == item;
    }

    @Override
    public CustomerEntity getSelected() {
        return selectedItem;
    }
}
