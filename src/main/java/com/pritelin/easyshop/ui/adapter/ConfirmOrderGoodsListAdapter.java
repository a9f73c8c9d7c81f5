/*
 * Goods rows of the order-confirmation page, showing image, name, spec, formatted unit price and
 * quantity.
 */
package com.pritelin.easyshop.ui.adapter;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.OrderInfoEntity;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.GlideUtil;

public class ConfirmOrderGoodsListAdapter extends BaseQuickAdapter<OrderInfoEntity.GoodsListBean, BaseViewHolder> {


    public ConfirmOrderGoodsListAdapter() {
        super(R.layout.item_confrim_order_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoEntity.GoodsListBean item) {
        // saleprice is cast to double and divided by 100, passed through the format_price pattern,
        // then styled by formatPriceSpan.
        SpannableStringBuilder price = DisplayUtil.formatPriceSpan(helper.itemView.getContext(), String.format(helper.itemView.getContext().getString(R.string.format_price), (double) item.saleprice / 100));
        GlideUtil.loadImage((ImageView) helper.getView(R.id.ivCover), item.goodsPicture);
        // The price-kind label is shown only when isDiscounts equals 1 and is gone for every other
        // value.
        helper.setText(R.id.tvName, item.goodsName)
                .setText(R.id.tvSpec, item.specificationValue)
                .setText(R.id.tvPrice, price)
                .setText(R.id.tvCount, "x" + item.num)
                .setGone(R.id.tvPriceKind,item.isDiscounts == 1);
    }
}
