/*
 * Goods rows on the category page. A row shows either a discount layout or a normal layout, chosen
 * by SkuUtil.isDiscountGoods. Prices are shown only when App allows price viewing, and otherwise a
 * placeholder takes their place.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.SearchGoodsResultEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.SkuUtil;

/**
 * @describe 分类页面商品Adapter
 */
public class ClassifyGoodsAdapter extends BaseQuickAdapter<SearchGoodsResultEntity.ListBean, CommonViewHolder> {
    public ClassifyGoodsAdapter() {
        super(R.layout.item_classify_goods);
    }

    @Override
    protected void convert(CommonViewHolder helper, SearchGoodsResultEntity.ListBean item) {
        helper.setText(R.id.tvName, item.name)
                .setImageUrl(R.id.ivCover, item.picture)
                .addOnClickListener(R.id.btnChooseSpec, R.id.itemContainer);
        //判断是否是特惠商品
        if (SkuUtil.isDiscountGoods(item.isdiscounts)) {
            // The discount layout shows the offer price, the struck original price, the discount
            // icon and the special-offer flag, and hides the VIP price view.
            helper
                    .setGone(R.id.tvOfferPrice, true)
                    .setGone(R.id.viewVipPrice, false)
                    .setGone(R.id.tvPrice, true)
                    .setVisible(R.id.ivDiscountIcon, true)
                    .setGone(R.id.tvTeHuiFlag, true);
            if (App.getApp().canCheckGoodsPrice()) {
                // Prices are stored in hundredths; for example, 1250 is shown as 12.50.
                helper.setPriceSpan(R.id.tvOfferPrice, (double) item.discountsprice / 100)
                        .setOriginalPrice(R.id.tvPrice, (double) item.saleprice / 100);
            } else {
                // When prices are hidden, the offer view gets a placeholder in the given colour
                // and the original price view is removed, overriding the visibility set above.
                helper.setPriceStar(R.id.tvOfferPrice, R.color.cE52B2B)
                        .setGone(R.id.tvPrice, false);
            }
        } else {
            // Normal goods show only one price view. tvPrice, the icon and the flag are hidden so
            // that a recycled discount row loses them.
            helper.setGone(R.id.viewVipPrice, false)
                    .setGone(R.id.tvOfferPrice, true)
                    .setGone(R.id.tvPrice, false)
                    .setVisible(R.id.ivDiscountIcon, false)
                    .setGone(R.id.tvTeHuiFlag, false);

            if (App.getApp().canCheckGoodsPrice()) {
                helper.setPriceSpan(R.id.tvOfferPrice, (double) item.saleprice / 100);
            } else {
                helper.setPriceStar(R.id.tvOfferPrice, R.color.cE52B2B);
            }

        }
    }
}
