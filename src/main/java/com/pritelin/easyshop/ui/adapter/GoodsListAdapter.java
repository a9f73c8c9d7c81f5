/*
 * Binds ordered goods to rows showing cover, name, spec, count, a set of flag labels, an optional
 * customization duration and a price. The price uses the preferential value while SkuUtil treats
 * the goods as discounted, and the regular value otherwise.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.GoodsListBean;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.SkuUtil;
import com.pritelin.easyshop.utils.ViewUtils;
import com.google.android.flexbox.FlexboxLayout;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsListBean, CommonViewHolder> {


    public GoodsListAdapter() {
        super(R.layout.item_poster_goods);
    }

    @Override
    protected void convert(CommonViewHolder baseViewHolder, GoodsListBean goodsInfo) {
        baseViewHolder
                .setImageUrl(R.id.ivGoodsCover, goodsInfo.picture)
                .setText(R.id.tvName, goodsInfo.goodsname)
                .setText(R.id.tvSpec, "规格：" + goodsInfo.specificationValue)
                .setText(R.id.tvCount, "x" + goodsInfo.number);
        FlexboxLayout flexboxLayout = (FlexboxLayout) baseViewHolder.getView(R.id.flexFlagContainer);
        // Rows are recycled, so flags from the previous item are removed before new ones are
        // added; the not-returnable flag is added before the customized one.
        flexboxLayout.removeAllViews();

        if (goodsInfo.isAbleReturn == 0) {
            flexboxLayout.addView(ViewUtils.generateFlagView("不可退货", mContext));
        }
        //定制商品
        if (goodsInfo.isCustomized == 1) {
            flexboxLayout.addView(ViewUtils.generateFlagView("定制商品", mContext));
            // tvCustomizedTime is hidden for non-customized goods, so a recycled row does not keep
            // it visible.
            baseViewHolder.setVisible(R.id.tvCustomizedTime, true).setText(R.id.tvCustomizedTime, "定制时长：" + goodsInfo.customizedTime + "天");
        } else {
            baseViewHolder.setVisible(R.id.tvCustomizedTime, false);
        }
        //是否打折商品
        if (SkuUtil.isDiscountGoods(goodsInfo.ispreferential, goodsInfo.endTime)) {
            // Prices are divided by 100.0, so for example 1999 is passed as 19.99.
            baseViewHolder.setPriceSpan(R.id.tvPrice, (goodsInfo.preferentialprice / 100.0));
        } else {
            baseViewHolder.setPriceSpan(R.id.tvPrice, (goodsInfo.price / 100.0));
        }
    }
}
