/*
 * Binds each goods entry into an item_sale_goods row. It sets the name, the cover image and a
 * child-click hook on btnBuy, then shows either the real price or a masked one, depending on
 * whether the app currently allows price viewing.
 */
package com.pritelin.easyshop.ui.main.me.tailorsale.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.ui.main.me.tailorsale.pojo.GoodsInfoEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;

public class SaleGoodsAdapter extends BaseQuickAdapter<GoodsInfoEntity, CommonViewHolder> {

    public SaleGoodsAdapter(){
        super(R.layout.item_sale_goods);
    }

    @Override
    protected void convert(CommonViewHolder helper, GoodsInfoEntity item) {
        // Registering btnBuy with addOnClickListener makes taps on it arrive through the adapter's
        // item-child click listener instead of the row click.
        helper.setText(R.id.tvName,item.name)
                .setImageUrl(R.id.ivCover,item.picture)
                .addOnClickListener(R.id.btnBuy);

        if (App.getApp().canCheckGoodsPrice()){
            // saleprice is kept in hundredths, so a stored 1999 is shown as 19.99.
            helper.setPriceSpan(R.id.tvPrice,item.saleprice / 100.0);
        }else {
            helper.setPriceStar(R.id.tvPrice, R.color.cE52B2B);
        }
    }
}
