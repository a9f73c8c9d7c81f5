/*
 * Binds brands that have "spend X, get Y off" tiers. Each row gets the brand name, the icon and a
 * description built from every tier in detailList. The description is passed through a
 * keyword-highlighting helper, and a tap on itemContainer is reported as a child click.
 */
package com.pritelin.easyshop.ui.adapter;

import android.text.SpannableStringBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.ManJianBrandEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;

public class ManJianBrandAdapter extends BaseQuickAdapter<ManJianBrandEntity.ListBean, CommonViewHolder> {

    public ManJianBrandAdapter() {
        super(R.layout.item_man_jian_brand);
    }

    @Override
    protected void convert(CommonViewHolder helper, ManJianBrandEntity.ListBean item) {
        StringBuilder builder = new StringBuilder();
        // Appends "满A减B," for each tier, with both amounts divided by 100 before formatUnit. For
        // example, tiers 10000/1500 and 20000/4000 give 满(100)减(15),满(200)减(40),. A trailing comma
        // is always left, an empty list gives an empty string, and detailList must not be null.
        for (int i = 0; i < item.detailList.size(); i++) {
            ManJianBrandEntity.ListBean.DetailListBean detailListBean = item.detailList.get(i);
            builder.append("满");
            builder.append(DisplayUtil.formatUnit(detailListBean.fillstandard / 100));
            builder.append("减");
            builder.append(DisplayUtil.formatUnit(detailListBean.discountsmoney / 100));
            builder.append(",");
        }
        // Passes the whole tier text, with the keyword "万" and the flag true, to
        // formatKeyWordToRedColor. The result is set as a styled span rather than as plain text.
        SpannableStringBuilder stringBuilder = DisplayUtil.formatKeyWordToRedColor(helper.getContext(), true, builder.toString(), "万");
        helper.setText(R.id.tvName, item.cbname)
                .setImageUrl(R.id.ivCover, item.icon)
                .setText(R.id.tvDesc, stringBuilder)
                .addOnClickListener(R.id.itemContainer);
    }
}
