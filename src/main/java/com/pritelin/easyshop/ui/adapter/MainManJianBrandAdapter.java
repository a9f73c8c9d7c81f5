/*
 * Binds discount-brand cards for a horizontal list. An entry with id 0 is a placeholder card that
 * opens the full discount-brand list. Every other entry shows the brand name, icon and a
 * highlighted summary of its discount rules, and opens that brand's goods.
 */
package com.pritelin.easyshop.ui.adapter;

import android.text.SpannableStringBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.ManJianBrandEntity;
import com.pritelin.easyshop.ui.main.goods.ManJianBrandActivity;
import com.pritelin.easyshop.ui.main.goods.ManJianBrandGoodsActivity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;

public class MainManJianBrandAdapter extends BaseQuickAdapter<ManJianBrandEntity.ListBean, CommonViewHolder> {
    public MainManJianBrandAdapter() {
        super(R.layout.item_main_man_jian_brand);
    }

    @Override
    protected void convert(CommonViewHolder helper, ManJianBrandEntity.ListBean item) {
        // id 0 swaps which of the two flag views is visible and binds no name, icon or text.
        if (item.id == 0) {
            helper
                    .setGone(R.id.flag1, false)
                    .setGone(R.id.flag, true)
                    .itemView.setOnClickListener(v -> {
                mContext.startActivity(ManJianBrandActivity.getIntent(mContext));
            });
        } else {
            StringBuilder sb = new StringBuilder();
            // Builds one entry per rule, as the threshold and discount each divided by 100 and
            // passed through formatUnit. For example, values 50000 and 5000 give formatUnit(500)
            // and formatUnit(50).
            for (int i = 0; i < item.detailList.size(); i++) {
                ManJianBrandEntity.ListBean.DetailListBean detailListBean = item.detailList.get(i);
                sb.append("满").append(DisplayUtil.formatUnit(detailListBean.fillstandard / 100));
                sb.append("减").append(DisplayUtil.formatUnit(detailListBean.discountsmoney / 100));
                // A comma is added only between entries, so the last rule has no trailing
                // separator.
                if (i != item.detailList.size() - 1) {
                    sb.append(",");
                }
            }
            SpannableStringBuilder spanText = DisplayUtil.formatKeyWordToYellowColor(helper.getContext(), true, sb.toString(), "万");
            helper
                    .setGone(R.id.flag1, true)
                    .setGone(R.id.flag, false)
                    .setText(R.id.tvName, item.cbname)
                    .setImageUrl(R.id.ivCover, item.icon)
                    .setText(R.id.tvDesc, spanText)
                    .itemView.setOnClickListener(v -> {
                mContext.startActivity(ManJianBrandGoodsActivity.getIntent(mContext, item.id));
            });
        }

    }
}
