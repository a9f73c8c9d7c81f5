/*
 * Frequently bought goods list showing image, name, price and purchase count. Tapping the add
 * button goes to the child-click listener, and tapping anywhere else on the row opens the goods
 * detail page for the item's id.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.GoodsListEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.NavigationUtil;

public class BuyOftenListAdapter extends BaseQuickAdapter<GoodsListEntity.ListBean, CommonViewHolder> {

    public BuyOftenListAdapter() {
        super(R.layout.item_buy_often);
    }

    @Override
    protected void convert(CommonViewHolder helper, GoodsListEntity.ListBean item) {
        // The price is cast to double before dividing by 100, so for example 1999 gives 19.99
        // rather than 19. The row click listener is reset on every bind, so a recycled row opens
        // the item it currently shows.
        helper.setImageUrl(R.id.ivCover, item.picture)
                .setText(R.id.tvName, item.name)
                .setPriceSpan(R.id.tvPrice, (double)item.saleprice/100)
                .setText(R.id.tvCount, "已购"+item.buyCount+"次")
                .addOnClickListener(R.id.tvAdd)
                .itemView.setOnClickListener((view)->
                        NavigationUtil.navigationGoodsDetailActivity(mContext, item.id));
    }
}
