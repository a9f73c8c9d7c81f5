/*
 * Binds each goods entry into an item_tail_goods row. Besides the name, cover and buy hook, it
 * shows the remaining stock and, when present, an expiry date. The price is shown or masked the
 * same way as in the sale list, under the app's price-viewing permission, with saleprice in
 * hundredths.
 */
package com.pritelin.easyshop.ui.main.me.tailorsale.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.ui.main.me.tailorsale.pojo.GoodsInfoEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.TextUtil;

public class TailGoodsAdapter extends BaseQuickAdapter<GoodsInfoEntity, CommonViewHolder> {

    public TailGoodsAdapter(){
        super(R.layout.item_tail_goods);
    }

    @Override
    protected void convert(CommonViewHolder helper, GoodsInfoEntity item) {
        helper.setText(R.id.tvName,item.name)
                .setImageUrl(R.id.ivCover,item.picture)
                .setText(R.id.tvInStock,"剩余库存：" + item.shopGoodsStock)
                .addOnClickListener(R.id.btnBuy);

        // The expiry line is only written when protectTime has text, so rows with no protection
        // time leave tvExpireDate as the layout or holder already has it.
        if (!TextUtil.isEmpty(item.protectTime)) {
            // Keeps only the first ten characters of protectTime, so the value must be at least
            // ten characters long or substring throws.
            helper.setText(R.id.tvExpireDate, "到期时间：" + item.protectTime.substring(0,10));
        }

        if (App.getApp().canCheckGoodsPrice()){
            helper.setPriceSpan(R.id.tvPrice,item.saleprice / 100.0);
        }else {
            helper.setPriceStar(R.id.tvPrice, R.color.cE52B2B);
        }
    }
}
