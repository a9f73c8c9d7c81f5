/*
 * Binds one goods row of a poster list: cover, name, spec, quantity with unit, the price to show
 * and a row of flag chips. Prices arrive as integer hundredths and are divided by 100, so 1999
 * shows as 19.99. Flags and the customized-time label are rebuilt on every bind because rows are
 * recycled.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.GoodsListBean;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.SkuUtil;
import com.pritelin.easyshop.utils.ViewUtils;
import com.google.android.flexbox.FlexboxLayout;

public class PosterGoodsListAdapter extends BaseQuickAdapter<GoodsListBean, CommonViewHolder> {
    public PosterGoodsListAdapter() {
        super(R.layout.item_poster_goods);
    }

    @Override
    protected void convert(CommonViewHolder helper, GoodsListBean item) {
        helper.setImageUrl(R.id.ivGoodsCover, item.picture)
                .setText(R.id.tvName, item.goodsname)
                .setPriceSpan(R.id.tvPrice, item.price / 100d)
                .setText(R.id.tvSpec, "规格：" + item.specificationValue)
                .setText(R.id.tvCount, "数量：" + item.number + "   " + item.unit);
        // Overwrites the price set in the chain above; when isDiscountGoods holds, for example
        // with preferentialprice 1500 and price 1999, the row shows 15.00 instead of 19.99.
        if (SkuUtil.isDiscountGoods(item.ispreferential, item.endTime)) {
            helper.setPriceSpan(R.id.tvPrice,item.preferentialprice / 100d);
        } else {
            helper.setPriceSpan(R.id.tvPrice,item.price / 100d);
        }
        FlexboxLayout flexboxLayout = helper.getView(R.id.flexFlagContainer);
        // Clears chips left from the view's previous item before this item's flags are added.
        flexboxLayout.removeAllViews();
        if(item.isAbleReturn == 0){
            flexboxLayout.addView(ViewUtils.generateFlagView("不可退货",mContext));
        }
        if(item.isCustomized == 1){
            flexboxLayout.addView(ViewUtils.generateFlagView("定制商品",mContext));
            // The time label is hidden again below, so a recycled row does not keep it visible for
            // a non-customized item.
            helper.setVisible(R.id.tvCustomizedTime,true)
                    .setText(R.id.tvCustomizedTime,"定制时长:"+item.customizedTime+"天");
        } else {
            helper.setVisible(R.id.tvCustomizedTime,false);
        }
    }
}
