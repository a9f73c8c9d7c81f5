/*
 * Fills each goods row from a GoodsListBean: a cover image loaded from its picture URL, the name,
 * the price after a yuan sign, and the unit after a Chinese unit label.
 */
package com.pritelin.easyshop.ui.main.me.store.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.ui.main.me.store.pojo.GoodsListBean;
import com.pritelin.easyshop.utils.CommonViewHolder;

import java.util.Locale;

public class SettleInStoreGoodsAdapter extends BaseQuickAdapter<GoodsListBean, CommonViewHolder> {

    public SettleInStoreGoodsAdapter() {
        super(R.layout.item_settle_in_store_goods);
    }

    @Override
    protected void convert(CommonViewHolder helper, GoodsListBean item) {
        helper
                .setImageUrl(R.id.ivCover, item.goodsPicture)
                .setText(R.id.tvName, item.goodsName)
                .setText(R.id.tvPrice, String.format(Locale.CHINA, "￥%s", item.price))
                .setText(R.id.tvUnit, String.format(Locale.CHINA, "单位:%s", item.unit));
    }
}
