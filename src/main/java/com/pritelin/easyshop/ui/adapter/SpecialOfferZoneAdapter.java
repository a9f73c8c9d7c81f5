/*
 * Shows limited-time offer goods with a progress bar, price, buy button and a countdown that runs
 * either to the offer's start or to its end. convert sets everything from the item's begin and end
 * times at bind, onViewAttachedToWindow restarts the countdown against the current time when a row
 * comes back on screen, and onViewDetachedFromWindow stops it when the row leaves. Prices are
 * masked when App.canCheckGoodsPrice is false.
 */
package com.pritelin.easyshop.ui.adapter;

import android.util.Log;
import android.widget.ProgressBar;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.SpecialOfferZoneEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DateTimeUtil;


/**
 * @describe 特惠专区
 */
public class SpecialOfferZoneAdapter extends BaseQuickAdapter<SpecialOfferZoneEntity.ListBean, CommonViewHolder> {
    public SpecialOfferZoneAdapter() {
        super(R.layout.item_special_offer_goods);
    }

    @Override
    protected void convert(CommonViewHolder helper, SpecialOfferZoneEntity.ListBean item) {
        ProgressBar pbPercentage = helper.getView(R.id.pbPercentage);
        // The elapsed part of the offer period; this value also drives the "已售" label.
        long progressValue = DateTimeUtil.elapsedPercent(item.beginTime, item.endtime);
        Log.e("percent", progressValue + "");
        // The long percentage is narrowed to int for the progress bar; the sold text uses the same
        // value.
        pbPercentage.setProgress((int) progressValue);
        helper.setImageUrl(R.id.ivCover, item.picture)
                .setText(R.id.tvName, item.name)
                .setText(R.id.tvSold, "已售" + progressValue + "%")
                .addOnClickListener(R.id.container);
        if(App.getApp().canCheckGoodsPrice()){
            helper.setPriceSpan(R.id.tvPrice, item.discountsprice / 100.0)
                    .setOriginalPrice(R.id.tvOriginalPrice, item.saleprice / 100.0);
        }else {
            helper.setPriceStar(R.id.tvPrice, R.color.cE52B2B)
                    .setGone(R.id.tvOriginalPrice, false);
        }
        CountdownView countDownView = helper.getView(R.id.countDownView);
        // Live case: both times are present and calculationTimeDifference(endtime) is positive, so
        // the buy button is enabled and the countdown shown; if neither inner branch matches, the
        // countdown keeps whatever it last ran.
        if (item.endtime != null && !item.endtime.equals("") &&
                item.beginTime != null && !item.beginTime.equals("") &&
                DateTimeUtil.calculationTimeDifference(item.endtime) > 0) {
            String currentDate = DateTimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
            helper.setText(R.id.btnBuy, "立即抢购")
                    .setGone(R.id.llCountDown, true)
                    .setEnable(R.id.btnBuy, true)
                    .setSelected(R.id.btnBuy, true);
            if (DateTimeUtil.calculationTimeDifference(item.beginTime, currentDate) > 0
                    && DateTimeUtil.calculationTimeDifference(item.endtime, currentDate) <= 0) {
                //活动已开始，但未结束
                countDownView.start(DateTimeUtil.calculationTimeDifference(item.endtime));
                helper.setText(R.id.tvActivityStatus, "距离结束还剩:");
            } else if (DateTimeUtil.calculationTimeDifference(item.beginTime, currentDate) <= 0) {
                //活动未开始
                countDownView.start(DateTimeUtil.calculationTimeDifference(currentDate, item.beginTime));
                helper.setText(R.id.tvActivityStatus, "距离开始还剩:");
            }
        } else if (item.endtime != null && !item.endtime.equals("") && DateTimeUtil.calculationTimeDifference(item.endtime) <= 0) {
            countDownView.start(DateTimeUtil.calculationTimeDifference(item.endtime));
            helper.setGone(R.id.llCountDown, false)
                    .setText(R.id.btnBuy, "特惠已结束")
                    .setEnable(R.id.btnBuy, false)
                    .setSelected(R.id.btnBuy, false);
        }
    }

    @Override
    public void onViewAttachedToWindow(CommonViewHolder holder) {
        int position = holder.getAdapterPosition();
        // The current time is read again because the row may have been off screen for a while, so
        // the countdown restarts from the true remaining span rather than from bind time.
        String currentDate = DateTimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        // Guards against a position that is outside the data, such as NO_POSITION or an index made
        // stale by a data change.
        if (position < 0 || position >= mData.size())
            return;
        SpecialOfferZoneEntity.ListBean item = mData.get(position);
        // Uses the same start and end tests as convert; an offer already past its end matches
        // neither branch and stays as convert drew it.
        if (DateTimeUtil.calculationTimeDifference(item.beginTime, currentDate) > 0
                && DateTimeUtil.calculationTimeDifference(item.endtime, currentDate) <= 0) {
            //活动已开始，但未结束
            CountdownView countDownView = holder.getView(R.id.countDownView);
            countDownView.start(DateTimeUtil.calculationTimeDifference(item.endtime));
            holder.setText(R.id.tvActivityStatus, "距离结束还剩:");
        } else if (DateTimeUtil.calculationTimeDifference(item.beginTime, currentDate) <= 0) {
            //活动未开始
            CountdownView countDownView = holder.getView(R.id.countDownView);
            countDownView.start(DateTimeUtil.calculationTimeDifference(currentDate, item.beginTime));
            holder.setText(R.id.tvActivityStatus, "距离开始还剩:");
        }
    }

    @Override
    public void onViewDetachedFromWindow(CommonViewHolder holder) {
        // The null check covers holders whose layout lacks the countdown view, such as header or
        // footer rows the library may attach.
        if (holder.getView(R.id.countDownView) != null) {
            CountdownView view = holder.getView(R.id.countDownView);
            // Stopping on detach keeps off-screen rows from ticking; onViewAttachedToWindow starts
            // the countdown again.
            view.stop();
        }
    }
}
