/*
 * Binds a goods search result: name, cover, and a price block chosen by the goods type that
 * SkuUtil.judgeGoodsType derives from the item's two discount flags and end time. Types 1 and 2
 * show the sale price plus a member price, type 3 a discount price beside the original, type 4
 * only the sale price. When App.canCheckGoodsPrice is false every type masks the price with
 * setPriceStar instead.
 */
package com.pritelin.easyshop.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.SearchGoodsResultEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.SkuUtil;

/**
 * @describe 搜索结果列表
 */
public class SearchResultAdapter extends BaseQuickAdapter<SearchGoodsResultEntity.ListBean, CommonViewHolder> {
    private Context context;

    public SearchResultAdapter(Context context) {
        super(R.layout.item_search_goods);
        this.context = context;
    }

    @Override
    protected void convert(CommonViewHolder helper, SearchGoodsResultEntity.ListBean item) {
        helper.setText(R.id.tvName, item.name)
                .setImageUrl(R.id.ivCover, item.picture)
                .addOnClickListener(R.id.rlContent, R.id.btnChooseSpec);
        int type = SkuUtil.judgeGoodsType(item.isdiscountfm, item.isdiscounts, item.endtime);
        // Each case sets the visibility of the discount icon, original price and member-price
        // block itself, because a recycled row may still show another type's state; a type outside
        // 1 to 4 changes none of them.
        switch (type) {
            case 1:
            case 2:
                // The member price is shown only when canCheckGoodsPrice is true.
                helper.setGone(R.id.ivDiscountIcon, false)
                        .setGone(R.id.tvOriginalPrice, false);
                if (App.getApp().canCheckGoodsPrice()) {
                    helper.setVipPrice(R.id.tvVipPrice, item.discountfmmoney / 100.00)
                            .setPriceSpan(R.id.tvPrice, item.saleprice / 100.0)
                            .setGone(R.id.viewVipPrice, true);
                } else {
                    helper.setPriceStar(R.id.tvPrice, R.color.cE52B2B)
                            .setGone(R.id.viewVipPrice, false);
                }
                break;
            case 3:
                helper.setGone(R.id.ivDiscountIcon, true)
                        .setGone(R.id.tvOriginalPrice, true)
                        .setGone(R.id.viewVipPrice, false);
                if (App.getApp().canCheckGoodsPrice()) {
                    helper.setPriceSpan(R.id.tvPrice, item.discountsprice / 100.0)
                            .setOriginalPrice(R.id.tvOriginalPrice, item.saleprice / 100.0);
                } else {
                    // tvOriginalPrice was shown just above and is hidden again here, so only the
                    // starred price remains.
                    helper.setPriceStar(R.id.tvPrice, R.color.cE52B2B)
                            .setGone(R.id.tvOriginalPrice, false);
                }
                break;
            case 4:
                helper.setGone(R.id.ivDiscountIcon, false)
                        .setGone(R.id.tvOriginalPrice, false)
                        .setGone(R.id.viewVipPrice, false);
                if (App.getApp().canCheckGoodsPrice()) {
                    helper.setPriceSpan(R.id.tvPrice, item.saleprice / 100.0);
                } else {
                    helper.setPriceStar(R.id.tvPrice, R.color.cE52B2B);
                }
                break;
        }
    }
}
