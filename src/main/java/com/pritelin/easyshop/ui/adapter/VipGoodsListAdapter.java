/*
 * Binds VIP special-price goods to rows showing cover, name, VIP price and list price, and
 * registers the buy button as a child click for the host to handle.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.VipGoodsListEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;

public class VipGoodsListAdapter extends BaseQuickAdapter<VipGoodsListEntity.ListBean, CommonViewHolder> {

    public VipGoodsListAdapter() {
        super(R.layout.item_vip_special_price_goods);
    }

    @Override
    protected void convert(CommonViewHolder helper, VipGoodsListEntity.ListBean item) {
        // Both prices are stored in hundredths and divided by 100.0, so a discountfmmoney of 1990
        // is formatted with format_price as 19.9.
        helper
                .setImageUrl(R.id.ivCover, item.picture)
                .setText(R.id.tvName, item.name)
                .setText(R.id.tvVipPrice, String.format(mContext.getString(R.string.format_price), item.discountfmmoney / 100.0))
                .setPriceSpan(R.id.tvPrice, item.saleprice / 100.0)
                .addOnClickListener(R.id.btnBuy);
    }
}
