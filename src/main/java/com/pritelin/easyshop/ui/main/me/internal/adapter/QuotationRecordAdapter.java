/*
 * Binds quotation record rows with a total quantity, header fields and a strip of goods
 * thumbnails. It also supports a merge mode in which each row shows a checkbox. Checking a row
 * stores the choice on the item's check field and reports it to QuotationRecordListener, and
 * resetData clears every check. allIs and transform are fixed at construction and decide which of
 * the manager text and the two action buttons are shown.
 */
package com.pritelin.easyshop.ui.main.me.internal.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.QuotationRecordEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.GlideUtil;

import java.util.List;

public class QuotationRecordAdapter extends BaseQuickAdapter<QuotationRecordEntity.ListBean, CommonViewHolder> {
    private boolean allIs, transform;
    private boolean mergeState = false;
    private QuotationRecordListener mListener;

    public QuotationRecordAdapter(boolean allIs, boolean transform) {
        super(R.layout.item_quotation_record);
        this.allIs = allIs;
        this.transform = transform;
    }

    @Override
    protected void convert(CommonViewHolder helper, QuotationRecordEntity.ListBean item) {
        // Sums number over goodsList: lines of 2 and 3 give "共5件", and a null list gives 0.
        int count = 0;
        if (item.goodsList != null) {
            for (int i = 0; i < item.goodsList.size(); i++) {
                count += item.goodsList.get(i).number;
            }
        }
        // btnOrderDetail and btnCopyQuotationOrder get opposite flags from transform, so they
        // never share the same visibility.
        helper.setText(R.id.tvCreateTime, "创建时间:" + item.createtime)
                .setText(R.id.tvOrderNo, "报价单编号:" + item.quotationordersnum)
                .setText(R.id.tvManager, "客户经理:" + item.username)
                .setText(R.id.tvCount, "共" + count + "件")
                .setGone(R.id.tvManager, allIs)
                .setGone(R.id.btnOrderDetail, !transform)
                .setGone(R.id.btnCopyQuotationOrder, transform)
                .addOnClickListener(R.id.btnGetNewQuotation, R.id.btnOrderDetail, R.id.itemContainer, R.id.btnCopyQuotationOrder);
        CheckBox checkBox = (CheckBox) helper.getView(R.id.checked);
        // The old listener still points at a previous item on a recycled view, so it is removed
        // before setChecked; otherwise it would rewrite that item's check and call onOrderSelect.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.check);
        if (mergeState) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // Attached after setChecked, so only user toggles update item.check and reach the
        // listener.
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            item.check = b;
            if (mListener != null) {
                mListener.onOrderSelect(b, item);
            }
        });
        buildGoodsImageView(item.goodsList, helper.getView(R.id.llGoodsList));
    }

    private void buildGoodsImageView(List<QuotationRecordEntity.ListBean.GoodsListBean> goodsList, LinearLayout vg) {
        // Row views are reused, so old thumbnails are removed before new ones are added.
        vg.removeAllViews();
        if (goodsList != null) {
            for (QuotationRecordEntity.ListBean.GoodsListBean goodsListBean : goodsList) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideUtil.loadImage(imageView, goodsListBean.picture);
                // Each thumbnail is a 60dp square with an 8dp gap on its right.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 60f), DisplayUtil.dip2px(mContext, 60f));
                params.gravity = Gravity.CENTER_VERTICAL;
                params.setMargins(0, 0, DisplayUtil.dip2px(mContext, 8f), 0);
                imageView.setLayoutParams(params);
                vg.addView(imageView);
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row so checkbox visibility follows the new mode.
     */
    public void setMergeState(boolean mergeState) {
        this.mergeState = mergeState;
        notifyDataSetChanged();
    }

    public void setListener(QuotationRecordListener mListener) {
        this.mListener = mListener;
    }

    public interface QuotationRecordListener {
        void onOrderSelect(boolean select, QuotationRecordEntity.ListBean orderGoodsListBean);
    }

    /**
     * Clears every item's check. The rebind sets checkboxes while their listener is detached, so
     * onOrderSelect is not called for the cleared rows.
     */
    public void resetData() {
        for (QuotationRecordEntity.ListBean listBean : getData()) {
            listBean.check = false;
        }
        notifyDataSetChanged();
    }
}
