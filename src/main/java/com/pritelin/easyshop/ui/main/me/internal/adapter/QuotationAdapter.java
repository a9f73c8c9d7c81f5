/*
 * Binds editable quotation lines. Each row shows price, stock, commission and flags, plus a
 * Counter that changes the line's quantity. A quantity change updates the shared item in place and
 * recalculates the price for items with isDecrease 1. QuotationParams.setCount then refreshes the
 * three summary TextViews supplied by the owning screen. The adapter thus shares its item objects,
 * the params and those views with that screen.
 */
package com.pritelin.easyshop.ui.main.me.internal.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.QuotationDetailEntity;
import com.pritelin.easyshop.params.QuotationParams;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.SkuUtil;
import com.pritelin.easyshop.utils.ViewUtils;
import com.pritelin.easyshop.widget.Counter;
import com.google.android.flexbox.FlexboxLayout;

public class QuotationAdapter extends BaseQuickAdapter<QuotationDetailEntity.QuoGoodsListBean, CommonViewHolder> {

    /**
     * Shared with the screen; every quantity change calls its setCount with the three views below.
     */
    private QuotationParams mParams;
    private TextView countView, priceView, commissionView;

    //params 用于刷新数量、总价格以及提成的显示
    public QuotationAdapter(TextView countView, TextView priceView, TextView commissionView, QuotationParams params) {
        super(R.layout.item_quotation_list);
        this.countView = countView;
        this.mParams = params;
        this.priceView = priceView;
        this.commissionView = commissionView;
    }

    @Override
    protected void convert(CommonViewHolder helper, QuotationDetailEntity.QuoGoodsListBean item) {
        // currentPrice is in cents, and the commission derives from it and royaltyRate.
        final double commission = SkuUtil.calculateCommission(item.currentPrice, item.royaltyRate);
        // Prices are shown divided by 100, so 12345 displays as 123.45; delete, price and spec
        // taps go to the child-click listener.
        helper.setImageUrl(R.id.ivCover, item.picture)
                .setText(R.id.tvName, item.goodsname)
                .setText(R.id.tvSpec, "规格:" + item.specificationValue)
                .setPriceSpan(R.id.tvPrice, item.currentPrice / 100.0)
                .setGone(R.id.tvSpec, !TextUtils.isEmpty(item.specificationValue))
                .setText(R.id.tvStock, "库存:" + item.inventoryAmount)
                .setText(R.id.tvCommission, "提成:" + SkuUtil.RoundHalfUp(commission))
                .addOnClickListener(R.id.btnDelete, R.id.tvPrice, R.id.tvSpec);
        FlexboxLayout flexboxLayout = helper.getView(R.id.flexFlagContainer);
        // Flags are cleared first because row views are reused, and flags from an earlier item
        // would otherwise remain.
        flexboxLayout.removeAllViews();
        if (item.isAbleReturn == 0) {
            flexboxLayout.addView(ViewUtils.generateFlagView("不可退货", mContext));
        }
        if (item.isCustomized == 1) {
            flexboxLayout.addView(ViewUtils.generateFlagView("定制商品", mContext));
            // tvCustomizedTime is hidden for items that are not customized, so a recycled
            // view does not keep showing it.
            helper.setVisible(R.id.tvCustomizedTime, true).setText(R.id.tvCustomizedTime, "定制时长：" + item.customizedTime + "天");
        } else {
            helper.setVisible(R.id.tvCustomizedTime, false);
        }

        Counter counter = helper.getView(R.id.counterView);
        counter.setTag(item);
        counter.setNumChangeListener((c, number) -> {
            // An unchanged number is ignored, so setting the counter to the value it already
            // holds, as convert does last, causes no recalculation.
            if (item.number == number) return;
            item.number = number;
            //修改数量需要重新计算价格
            if (item.isDecrease == 1) {
                // Recalculating drops any manual price edit; the calculatePrice result is
                // multiplied by 100 to keep currentPrice in the same cents unit used for display.
                item.hasEditPrice = false;
                item.currentPrice = SkuUtil.calculatePrice(item.radius, item.minPriceNum, number, item.minPrice, item.limitMinPrice, item.rawMaxPrice) * 100.0;
                helper.setPriceSpan(R.id.tvPrice, item.currentPrice / 100.0);
                helper.setText(R.id.tvCommission, "提成:" + SkuUtil.RoundHalfUp(SkuUtil.calculateCommission(item.currentPrice, item.royaltyRate)));
            }
            // Runs on every quantity change, including items with isDecrease 0 whose price stays
            // the same.
            mParams.setCount(countView, priceView, commissionView);
        });
        // The listener is attached before the number is set, and it captures this row's item and
        // holder.
        counter.setNum(item.number);
    }
}
