/*
 * Binds each goods row of a quotation order on the confirm screen: cover image, name, spec,
 * formatted price and quantity.
 */
package com.pritelin.easyshop.ui.main.me.internal.adapter;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.QuotationOrderInfoEntity;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.GlideUtil;

public class ConfirmQuotationOrderGoodsListAdapter extends BaseQuickAdapter<QuotationOrderInfoEntity.GoodsListBean, BaseViewHolder> {

    public ConfirmQuotationOrderGoodsListAdapter() {
        super(R.layout.item_confrim_order_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotationOrderInfoEntity.GoodsListBean item) {
        // item.price is divided by 100, so 1999 becomes 19.99 in the format_price string before
        // DisplayUtil styles it as a span.
        SpannableStringBuilder priceBuild = DisplayUtil.formatPriceSpan(helper.itemView.getContext(), String.format(helper.itemView.getContext().getString(R.string.format_price), item.price / 100.00));
        GlideUtil.loadImage((ImageView) helper.getView(R.id.ivCover), item.picture);
        // The quantity shows as "x" followed by the number, e.g. "x3".
        helper.setText(R.id.tvName, item.goodsname)
                .setText(R.id.tvSpec, item.specificationValue)
                .setText(R.id.tvPrice, priceBuild)
                .setText(R.id.tvCount, "x" + item.number);
    }

}
