/*
 * Binds special-offer items to rows that show a cover, a name, a progress bar and a "sold"
 * percentage taken from the offer period, and a price that is masked when the user may not see
 * prices. Each row also shows its timing state. Before the offer starts it counts down to the
 * start. While it runs it counts down to the end. After the end it hides the countdown and shows a
 * grey "ended" label. The status label's first text colour is cached in a view tag so a recycled
 * row can get it back.
 */
package com.pritelin.easyshop.ui.adapter;

import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.SpecialOfferZoneEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DateTimeUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.widget.LCountDownView;


public class MainPageOfferZoneAdapter extends BaseQuickAdapter<SpecialOfferZoneEntity.ListBean, CommonViewHolder> {

    public MainPageOfferZoneAdapter() {
        super(R.layout.item_main_offer_zone);
    }

    @Override
    protected void convert(CommonViewHolder helper, SpecialOfferZoneEntity.ListBean item) {
        ProgressBar progressBar = helper.getView(R.id.pbPercentage);

        // The times are epoch milliseconds; the progress bar and the "sold" label share the
        // elapsed part of the offer period.
        long percent = DateTimeUtil.elapsedPercent(item.beginTime, item.endtime);
        Log.e("percent", percent + "");
        progressBar.setProgress((int) percent);
        helper.setImageUrl(R.id.ivCover, item.picture)
                .setText(R.id.tvName, item.name)
                .setText(R.id.tvSold, "已售" + percent + "%")
                .itemView
                .setOnClickListener(v -> NavigationUtil.navigationGoodsDetailActivity(mContext, item.id));

        // Prices are stored in hundredths and divided by 100d, so a discountsprice of 1999 is
        // shown as 19.99. Without price permission, the price becomes a masked placeholder and the
        // original price is hidden.
        if (App.getApp().canCheckGoodsPrice()) {
            helper.setPriceSpan(R.id.tvPrice, item.discountsprice / 100d)
                    .setOriginalPrice(R.id.tvOriginalPrice, item.saleprice / 100d);
        } else {
            helper.setPriceStar(R.id.tvPrice, R.color.cE52B2B)
                    .setGone(R.id.tvOriginalPrice, false);
        }

        LCountDownView countDownView = helper.getView(R.id.countDownView);
        // When the countdown runs out, the view only calls its own finishTimer. The row is not
        // rebound, so the status text stays as it was until the next bind.
        countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                countDownView.finishTimer();
            }
        });

        TextView tvStatus = helper.getView(R.id.tvActivityStatus);
        // Caches the label's colour from the layout the first time the row is bound. It is cached
        // before any bind can turn the label grey, so the restore below always gets the layout
        // colour rather than the grey.
        if (tvStatus.getTag(R.id.tvActivityStatus) == null) {
            tvStatus.setTag(R.id.tvActivityStatus, tvStatus.getCurrentTextColor());
        }

        // A running countdown is used only when both time strings are non-empty and the
        // single-argument difference to endtime is positive. Every other case falls to the "ended"
        // check below.
        if (item.endtime != null && !item.endtime.equals("") && item.beginTime != null && !item.beginTime.equals("") && DateTimeUtil.calculationTimeDifference(item.endtime) > 0) {
            String time = DateTimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
            helper.setGone(R.id.countDownView, true);
            tvStatus.setTextColor((Integer) tvStatus.getTag(R.id.tvActivityStatus));
            //开始时间 <= 当前时间 <= 截止时间 说明活动正在进行中
            if (DateTimeUtil.calculationTimeDifference(item.beginTime, time) > 0 && DateTimeUtil.calculationTimeDifference(item.endtime, time) <= 0) {
                long l = DateTimeUtil.calculationTimeDifference(item.endtime);
                countDownView.start(l);
                helper.setText(R.id.tvActivityStatus, "距离结束还剩:");
                //若 当前时间 <= 开始时间
            } else if (DateTimeUtil.calculationTimeDifference(item.beginTime, time) <= 0) {
                long l = DateTimeUtil.calculationTimeDifference(time, item.beginTime);
                countDownView.start(l);
                helper.setText(R.id.tvActivityStatus, "距离开始还剩:");
            }
        } else {
            // Only a non-empty endtime with a non-positive difference hides the countdown and
            // shows "offer ended" in colour c666666. An empty endtime changes no status view here.
            if (item.endtime != null && !item.endtime.equals("")) {
                long l = DateTimeUtil.calculationTimeDifference(item.endtime);
                if (l <= 0) {
                    countDownView.start(l);
                    helper.setGone(R.id.countDownView, false)
                            .setText(R.id.tvActivityStatus, "特惠已结束")
                            .setTextColor(R.id.tvActivityStatus, ContextCompat.getColor(mContext, R.color.c666666));
                }
            }
        }
    }
}
