/*
 * Binds each quoted goods row: cover, name, spec, stock, flag chips and a price held at 100 times
 * the shown value, with a commission worked out from that price. In edit mode each row shows a
 * quantity counter and a delete button in place of the "x" count text. A counter change writes the
 * new quantity back into the row's item. For items with isDecrease equal to 1 it also recomputes
 * the unit price and commission. After every change it asks the shared QuotationParams to refresh
 * totals in the two views set from outside.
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

public class QuotationRecordGoodsAdapter extends BaseQuickAdapter<QuotationDetailEntity.QuoGoodsListBean, CommonViewHolder> {

    /**
     * Summary views owned by the screen; they stay null until setPriceView and setCommissionView
     * are called, and are passed to mParams.setPrice after every quantity change.
     */
    private TextView mPriceView;
    private TextView mCommissionView;
    /**
     * Starts false, so rows first show the "x" count text while the counter and delete button stay
     * hidden; only toggleEditStatus flips it.
     */
    private boolean isEditStatus = false;
    private QuotationParams<QuotationDetailEntity> mParams;

    public QuotationRecordGoodsAdapter(QuotationParams<QuotationDetailEntity> params) {
        super(R.layout.item_quotation_list);
        mParams = params;
    }

    @Override
    protected void convert(CommonViewHolder helper, QuotationDetailEntity.QuoGoodsListBean item) {
        // item.currentPrice is at 100 times the displayed price (the line below divides it by
        // 100), and the commission is computed from that unscaled value before being rounded for
        // display.
        double commission = SkuUtil.calculateCommission(item.currentPrice, item.royaltyRate);
        // In this adapter library setGone(id, visible) shows the view when the flag is true, so
        // the spec line appears only when specificationValue is non-empty. The counter and delete
        // button appear only in edit mode and the count text only outside it; clicks on delete,
        // price and spec go to the adapter's child click listener.
        helper.setImageUrl(R.id.ivCover, item.picture)
                .setText(R.id.tvName, item.goodsname)
                .setText(R.id.tvCount, "x" + item.number)
                .setText(R.id.tvSpec, "规格:" + item.specificationValue)
                .setPriceSpan(R.id.tvPrice, item.currentPrice / 100)
                .setGone(R.id.tvSpec, !TextUtils.isEmpty(item.specificationValue))
                .setText(R.id.tvStock, "库存:" + item.inventoryAmount)
                .setText(R.id.tvCommission, "提成:" + SkuUtil.RoundHalfUp(commission))
                .setGone(R.id.counterView, isEditStatus)
                .setGone(R.id.btnDelete, isEditStatus)
                .setGone(R.id.tvCount, !isEditStatus)
                .addOnClickListener(R.id.btnDelete, R.id.tvPrice, R.id.tvSpec);

        FlexboxLayout flexboxLayout = helper.getView(R.id.flexFlagContainer);
        // Rows are recycled, so chips from an earlier binding must be cleared or they would pile
        // up.
        flexboxLayout.removeAllViews();
        if (item.isAbleReturn == 0) {
            flexboxLayout.addView(ViewUtils.generateFlagView("不可退货", mContext));
        }
        if (item.isCustomized == 1) {
            flexboxLayout.addView(ViewUtils.generateFlagView("定制商品", mContext));
            helper.setVisible(R.id.tvCustomizedTime, true)
                    .setText(R.id.tvCustomizedTime, "定制时长：" + item.customizedTime + "天");
        } else {
            // Explicitly hidden because a recycled row may still show the time from a customized
            // item.
            helper.setVisible(R.id.tvCustomizedTime, false);
        }

        Counter counter = helper.getView(R.id.counterView);
        // The tag marks which item the counter is bound to now; a listener from an earlier binding
        // of this recycled view sees a different tag and returns at the next check.
        counter.setTag(item);
        counter.setNum(item.number);
        counter.setNumChangeListener((view, num) -> {
            if (counter.getTag() != item) return;
            // Skips the work when the reported number equals the stored one, for example after
            // setNum above echoes the current quantity.
            if (item.number == num) return;
            item.number = num;
            // Quantity-priced items: a manual price edit is dropped, and the new price is stored
            // at 100 times scale, so a computed 12.5 becomes 1250 and displays as 12.5.
            if (item.isDecrease == 1) {
                item.hasEditPrice = false;
                double price = SkuUtil.calculatePrice(item.radius, item.minPriceNum, num, item.minPrice, item.limitMinPrice, item.maxPrice) * 100;
                item.currentPrice = price;
                helper.setPriceSpan(R.id.tvPrice, item.currentPrice / 100);
                double calculateCommission = SkuUtil.calculateCommission(item.currentPrice, item.royaltyRate);
                helper.setText(R.id.tvCommission, "提成:" + SkuUtil.RoundHalfUp(calculateCommission));
            }
            // Runs for every accepted change, including items whose price did not change, since
            // the quantity alone alters the totals.
            mParams.setPrice(mPriceView, mCommissionView);
        });

    }

    public void toggleEditStatus() {
        isEditStatus = !isEditStatus;
        // Every row must rebind to swap the counter and count text, hence a full refresh rather
        // than a single-item update.
        notifyDataSetChanged();
    }

    public void setPriceView(TextView priceView) {
        mPriceView = priceView;
    }

    public void setCommissionView(TextView commissionView) {
        mCommissionView = commissionView;
    }

    public TextView getPriceView() {
        return mPriceView;
    }

    public TextView getCommissionView() {
        return mCommissionView;
    }

    public boolean getEditStatus() {
        return isEditStatus;
    }
}
