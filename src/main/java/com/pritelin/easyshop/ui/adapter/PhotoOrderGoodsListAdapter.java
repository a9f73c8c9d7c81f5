/*
 * Binds one goods line of a photo order. It shows the goods name, the price after a ￥ sign, the
 * count after an "x", and a spec/brand label that joins whichever of the two are non-empty.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.interfaces.PhotoOrderGoodsInfo;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.TextUtil;

public class PhotoOrderGoodsListAdapter extends BaseQuickAdapter<PhotoOrderGoodsInfo, CommonViewHolder> {

    public PhotoOrderGoodsListAdapter() {
        super(R.layout.item_photo_order_goods_info);
    }

    @Override protected void convert(CommonViewHolder helper, PhotoOrderGoodsInfo item) {
        StringBuilder builder = new StringBuilder();
        // The label joins the non-empty parts with a comma. Spec "A" and brand "B" give "A,B",
        // only brand "B" gives "B", only spec "A" gives "A", and neither gives "".
        if (TextUtil.isNotEmpty(item.spec())) {
            builder.append(item.spec());
        }
        if (TextUtil.isNotEmpty(item.spec()) && TextUtil.isNotEmpty(item.brand())) {
            builder.append(",");
            builder.append(item.brand());
        } else if (TextUtil.isNotEmpty(item.brand())) {
            builder.append(item.brand());
        }
        helper.setText(R.id.tvGoodsName, item.goodsName())
                .setText(R.id.tvGoodsPrice, "￥" + item.price())
                .setText(R.id.tvSpecBrand, builder.toString())
                .setText(R.id.tvCount, "x" + item.count());
    }
}
