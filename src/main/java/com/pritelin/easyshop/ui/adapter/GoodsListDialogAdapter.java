/*
 * Binds goods behind GoodsInterface to dialog rows: text and cover first, then price views chosen
 * by the discount flag and by whether the app allows price viewing, then flag labels and
 * customization time. Each price-related view gets its visibility set in both branches, so a
 * recycled row keeps no state from its previous item.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.interfaces.GoodsInterface;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.ViewUtils;
import com.google.android.flexbox.FlexboxLayout;

public class GoodsListDialogAdapter extends BaseQuickAdapter<GoodsInterface, CommonViewHolder> {


    public GoodsListDialogAdapter() {
        super(R.layout.item_dialog_goods_info);
    }

    @Override
    protected void convert(CommonViewHolder baseViewHolder, GoodsInterface goodsInfo) {
        baseViewHolder
                .setText(R.id.tvName, goodsInfo.goodsName())
                .setImageUrl(R.id.ivCover, goodsInfo.goodsCover())
                .setText(R.id.tvSpec, goodsInfo.specValue())
                .setText(R.id.tvCount, "x" + goodsInfo.count());

        //是否打折商品
        if (goodsInfo.isDiscount() == 1) {//打折商品
            // Discounted rows show the discount icon, the price kind label and the original price,
            // while the member price identifier stays hidden in every case.
            baseViewHolder.setGone(R.id.ivDiscountIcon, true)
                    .setGone(R.id.tvPriceKind, true)
                    .setGone(R.id.tvMemberPriceIdentifier, false)
                    .setGone(R.id.tvOriginalPrice, true);

            //是否允许查看价格
            if (App.getApp().canCheckGoodsPrice()) {
                baseViewHolder
                        .setPriceSpan(R.id.tvPrice, (goodsInfo.discountPrice() / 100.0))
                        .setOriginalPrice(R.id.tvOriginalPrice, (goodsInfo.goodsPrice() / 100.0));
            } else {
                baseViewHolder
                        .setPriceStar(R.id.tvPrice, R.color.cE52B2B)
                        .setGone(R.id.tvOriginalPrice, false);
            }
        } else {//普通商品
            baseViewHolder
                    .setGone(R.id.ivDiscountIcon, false)
                    .setGone(R.id.tvPriceKind, false)
                    .setGone(R.id.tvMemberPriceIdentifier, false)
                    .setGone(R.id.tvOriginalPrice, false);

            //是否允许查看价格
            if (App.getApp().canCheckGoodsPrice()) {
                baseViewHolder
                        .setPriceSpan(R.id.tvPrice, (goodsInfo.discountPrice() / 100.0));
            } else {
                baseViewHolder
                        .setPriceStar(R.id.tvPrice, R.color.cE52B2B);
            }
        }
        FlexboxLayout flexboxLayout = (FlexboxLayout) baseViewHolder.getView(R.id.flexFlagContainer);
        // The container is reused across items, so flags are cleared before they are added again.
        flexboxLayout.removeAllViews();

        if (goodsInfo.isAbleReturn() == 0) {
            flexboxLayout.addView(ViewUtils.generateFlagView("不可退货", mContext));
        }

        //定制商品
        if (goodsInfo.isCustomized() == 1) {
            flexboxLayout.addView(ViewUtils.generateFlagView("定制商品", mContext));
            // Non-customized rows hide tvCustomizedTime, so the view does not stay visible
            // after the row is recycled.
            baseViewHolder.setVisible(R.id.tvCustomizedTime, true).setText(R.id.tvCustomizedTime, "定制时长：" + goodsInfo.customizedTime() + "天");
        } else {
            baseViewHolder.setGone(R.id.tvCustomizedTime, false);
        }
    }
}
