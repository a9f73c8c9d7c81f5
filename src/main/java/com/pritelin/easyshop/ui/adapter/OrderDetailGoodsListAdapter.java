/*
 * Binds each goods line of an order detail. It shows the cover, the name, the chosen spec value
 * and the quantity as "x" plus the count. The price-kind label is hidden, and the paid price is
 * shown from hundredths, so 1250 becomes 12.5.
 */
package com.pritelin.easyshop.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.OrderDetailEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.GlideUtil;

public class OrderDetailGoodsListAdapter extends BaseQuickAdapter<OrderDetailEntity.GoodsListBean, CommonViewHolder> {

    public OrderDetailGoodsListAdapter() {
        super(R.layout.item_confrim_order_goods);
    }

    @Override
    protected void convert(CommonViewHolder helper, OrderDetailEntity.GoodsListBean item) {
        // The cover is loaded through GlideUtil on the ImageView itself rather than through the
        // holder's image-URL setter.
        GlideUtil.loadImage((ImageView) helper.getView(R.id.ivCover), item.picture);
        helper.setText(R.id.tvName, item.goodsname)
                .setText(R.id.tvSpec, item.goodsspecificationvaluename)
                .setText(R.id.tvCount, "x" + item.purchasenum)
                .setGone(R.id.tvPriceKind, false)
                .setPriceSpan(R.id.tvPrice, item.paygoodsprice / 100d);
    }
}
