/*
 * Renders shopping-gold records in one of two layouts fixed at construction: type 2 shows spending
 * records, any other value rebate records. Both share item_record and fill its text views with
 * different fields.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.ShoppinGoldRecordEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;

import java.text.DecimalFormat;

public class ShoppingGoldRecordAdapter extends BaseQuickAdapter<ShoppinGoldRecordEntity.PageBean.ListBean, CommonViewHolder> {
    private int mType;

    public ShoppingGoldRecordAdapter(int type) {
        super(R.layout.item_record);
        mType = type;
    }

    @Override
    protected void convert(CommonViewHolder helper, ShoppinGoldRecordEntity.PageBean.ListBean item) {
        // mType never changes after construction, so every row of one adapter takes the same path,
        // and the tvDate hidden for spending records never has to be shown again in that list.
        if (mType == 2) {
            covertConsumption(helper, item);
        } else {
            covertRebateType(helper, item);
        }
    }


    /**
     * 渲染购物金返利
     */
    private void covertRebateType(CommonViewHolder helper, ShoppinGoldRecordEntity.PageBean.ListBean item) {
        helper.setText(R.id.tvAccount, "订单编号：" + item.orderNumber)
                .setText(R.id.tvAmount, "下单时间：" + item.submitTime)
                .setText(R.id.tvName, "订单金额：" + new DecimalFormat("0.00").format(item.ordersmoney / 100.0))
                .setText(R.id.tvTotalAmount, "返￥" + new DecimalFormat("0.00").format(item.dealmoney / 100.0))
                .setText(R.id.tvDate, item.dealtime);

    }

    /**
     * 渲染消费记录
     */
    private void covertConsumption(CommonViewHolder helper, ShoppinGoldRecordEntity.PageBean.ListBean item) {
        helper.setText(R.id.tvAccount, "订单状态：成功下单")
                .setText(R.id.tvAmount, "下单时间：" + item.submitTime)
                .setText(R.id.tvName, "订单编号:" + item.orderNumber)
                .setGone(R.id.tvDate, false);

        DecimalFormat df = new DecimalFormat("￥0.00");
        // The float cast makes the division fractional, so a dealmoney of 2050 prints as "￥20.50".
        helper.setText(R.id.tvTotalAmount, df.format((float) item.dealmoney / 100));
    }
}
