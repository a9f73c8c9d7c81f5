/*
 * Binds each price feedback row: creation time, goods name, spec, cover, our price, feedback type,
 * market price and review status.
 */
package com.pritelin.easyshop.ui.main.me.internal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.PriceFeedBackEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.SkuUtil;

public class PriceFeedBackListAdapter extends BaseQuickAdapter<PriceFeedBackEntity, CommonViewHolder> {

    public PriceFeedBackListAdapter() {
        super(R.layout.item_price_feed_back);
    }

    @Override
    protected void convert(CommonViewHolder helper, PriceFeedBackEntity item) {
        // price is divided by 100 before SkuUtil.RoundHalfUp, while marketPrice is shown as
        // stored; status 1 picks one feedback-type text and every other value picks the other.
        helper.setText(R.id.tvDate, item.createTime)
                .setText(R.id.tvName, item.goodsName)
                .setText(R.id.tvSku, item.specificationValue)
                .setImageUrl(R.id.ivCover, item.aboutPic)
                .setText(R.id.tvPrice, "￥" + SkuUtil.RoundHalfUp(item.price / 100.00))
                .setText(R.id.tvFeedBackType, item.status == 1 ? "反馈类型： 我们卖贵了" : "反馈类型：我们卖便宜了")
                .setText(R.id.tvMarketPrice, "市场价：￥" + item.marketPrice + "元");
        // checkStatus 1, 2 and 3 each set a review text; any other value leaves tvStatus as the
        // layout or the last bound item left it.
        switch (item.checkStatus) {
            case 1:
                helper.setText(R.id.tvStatus, "未核查");
                break;
            case 2:
                helper.setText(R.id.tvStatus, "核查不实");
                break;
            case 3:
                helper.setText(R.id.tvStatus, "核查属实");
                break;
            default:
                break;
        }

    }
}
