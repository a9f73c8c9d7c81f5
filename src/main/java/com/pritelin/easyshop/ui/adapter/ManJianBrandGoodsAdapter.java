/*
 * Binds goods rows for a brand. Taps on the choose-spec button and on the item container are
 * reported as child clicks. The price area has three cases. Without price permission it shows a
 * masked price and hides the original price. A discounted item shows its discount price with the
 * original price, the discount icon and the special-offer flag. Any other item shows its sale
 * price with those three views hidden.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.ManJianBrandGoodsEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.SkuUtil;

public class ManJianBrandGoodsAdapter extends BaseQuickAdapter<ManJianBrandGoodsEntity.PageBean.ListBean, CommonViewHolder> {

    public ManJianBrandGoodsAdapter() {
        super(R.layout.item_brand_goods);
    }

    @Override protected void convert(CommonViewHolder helper, ManJianBrandGoodsEntity.PageBean.ListBean item) {
        helper.setText(R.id.tvName, item.name)
                .setImageUrl(R.id.ivCover, item.picture)

                .addOnClickListener(R.id.btnChooseSpec)
                .addOnClickListener(R.id.itemContainer);

        // 是否可看价格
        if (App.getApp().canCheckGoodsPrice()) {
            // SkuUtil decides from isdiscounts. Both branches set the visibility of all three
            // discount views because recycled rows keep the state from their last bind.
            if (SkuUtil.isDiscountGoods(item.isdiscounts)) {
                helper.setGone(R.id.tvOriginalPrice, true)
                        .setGone(R.id.ivDiscountIcon, true)
                        .setGone(R.id.tvTeHuiFlag, true)
                        .setPriceSpan(R.id.tvPrice, item.discountsprice / 100d)
                        .setOriginalPrice(R.id.tvOriginalPrice, item.saleprice / 100d);
            } else {
                // Prices are in hundredths, so a saleprice of 2590 is shown as 25.9.
                helper.setPriceSpan(R.id.tvPrice, item.saleprice / 100d)
                        .setGone(R.id.tvOriginalPrice, false)
                        .setGone(R.id.ivDiscountIcon, false)
                        .setGone(R.id.tvTeHuiFlag, false);
            }
        } else {
            helper.setPriceStar(R.id.tvPrice, R.color.cE52B2B)
                    .setGone(R.id.tvOriginalPrice, false);
        }
    }
}
