/*
 * Binds one order row showing creation time, quotation number, status text and a total piece count
 * summed over its goods. Under these it adds a horizontal strip of square thumbnails, one for each
 * good. Taps on the row container go to the adapter's child click listener.
 */
package com.pritelin.easyshop.ui.main.me.internal.adapter;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.TransformOrderEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.GlideUtil;

import java.util.List;

public class TransformOrderAdapter extends BaseQuickAdapter<TransformOrderEntity.ListBean, CommonViewHolder> {

    public TransformOrderAdapter() {
        super(R.layout.item_transform_order);
    }

    @Override
    protected void convert(CommonViewHolder helper, TransformOrderEntity.ListBean item) {
        // Sum of each good's number, so goods with numbers 2 and 3 give "共5件"; a null goods list
        // gives 0.
        int total = 0;
        if (item.goodsList != null) {
            for (int i = 0; i < item.goodsList.size(); i++) {
                total += item.goodsList.get(i).number;
            }
        }
        helper.setText(R.id.tvCreateTime, "创建时间:" + item.createtime)
                .setText(R.id.tvOrderNo, "报价单编号:" + item.quotationordersnum)
                .setText(R.id.tvCount, "共" + total + "件")
                .setText(R.id.tvStatus, item.orderStateStr)
                .addOnClickListener(R.id.itemContainer);
        LinearLayout goodsContainer = helper.getView(R.id.llGoodsList);
        // Images are rebuilt on every bind, so the strip always matches the current item's goods.
        buildGoodsImageView(item.goodsList, goodsContainer);
    }

    private void buildGoodsImageView(List<TransformOrderEntity.ListBean.GoodsListBean> list, LinearLayout container) {
        // Cleared before the null check so a recycled row whose new item has no goods list shows
        // no stale thumbnails.
        container.removeAllViews();
        if (list == null) return;
        for (TransformOrderEntity.ListBean.GoodsListBean bean : list) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtil.loadImage(imageView, bean.picture);
            // Each image is 60dp square, converted to pixels for this screen, with an 8dp gap to
            // its right and centred vertically in the strip.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 60), DisplayUtil.dip2px(mContext, 60));
            params.gravity = Gravity.CENTER_VERTICAL;
            params.setMargins(0, 0, DisplayUtil.dip2px(mContext, 8), 0);
            imageView.setLayoutParams(params);
            container.addView(imageView);
        }

    }
}
