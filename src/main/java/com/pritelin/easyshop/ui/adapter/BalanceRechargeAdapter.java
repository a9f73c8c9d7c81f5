/*
 * Record list shared by two kinds of wallet entries: a type of 2 renders consumption rows and any
 * other type renders recharge rows, using the same row layout and views. Amount fields are divided
 * by 100 before display.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.BalanceRechargeEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;

public class BalanceRechargeAdapter extends BaseQuickAdapter<BalanceRechargeEntity.PageBean.ListBean, CommonViewHolder> {

    /**
     * Fixed at construction, so one adapter instance renders only one kind of record.
     */
    private int mType;

    public BalanceRechargeAdapter(int type) {
        super(R.layout.item_record);
        mType = type;
    }

    @Override
    protected void convert(CommonViewHolder helper, BalanceRechargeEntity.PageBean.ListBean item) {

        if (mType == 2) {
            //消费
            covertConsumption(helper, item);
        } else {
            //充值
            covertRechargeType(helper, item);
        }
    }

    private void covertRechargeType(CommonViewHolder holder, BalanceRechargeEntity.PageBean.ListBean item) {
        // The requested amount goes through the format_price_2 pattern, while the amount actually
        // credited is shown after a plus sign without that pattern.
        holder.setText(R.id.tvAccount, "充值账户：个人钱包")
                .setText(R.id.tvAmount, "充值金额：" + String.format(mContext.getString(R.string.format_price_2), item.rechargemoney / 100) + "元")
                .setText(R.id.tvName, "充值人:" + item.username)
                .setText(R.id.tvTotalAmount, "+￥" + item.realitymoney / 100)
                .setText(R.id.tvDate, item.createtime);
    }

    private void covertConsumption(CommonViewHolder holder, BalanceRechargeEntity.PageBean.ListBean item) {
        // The amount view is reused here to show the order id, and the total carries a minus sign.
        holder.setText(R.id.tvAccount, "消费账户：个人钱包")
                .setText(R.id.tvAmount, "订单编号：" + item.orderid)
                .setText(R.id.tvName, "操作人:" + item.username)
                .setText(R.id.tvTotalAmount, "-￥" + item.consumemoney / 100)
                .setText(R.id.tvDate, item.createtime);
    }
}
