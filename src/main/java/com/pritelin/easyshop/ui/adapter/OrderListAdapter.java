/*
 * Binds order rows showing the order number, the total goods count, the paid amount, the
 * distribution type and a status text. A tap on the container is reported as a child click. The
 * constructor's mWitch picks which of the two status strings each row shows. A strip of up to four
 * thumbnails is rebuilt on every bind, taken from the goods list or the photo list depending on
 * the order type.
 */
package com.pritelin.easyshop.ui.adapter;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.OrderListEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListEntity.ListBean, CommonViewHolder> {

    /**
     * 0 shows orderStateStr, and any other value shows confirmStateStr. It is set once in the
     * constructor and applies to every row.
     */
    private int mWitch = 0;

    public OrderListAdapter(int witch) {
        super(R.layout.item_order_list);
        mWitch = witch;
    }

    @Override protected void convert(CommonViewHolder helper, OrderListEntity.ListBean item) {
        // payamount is in hundredths and is divided by 100d before format_price, so 3580 becomes
        // 35.8.
        helper.setText(R.id.tvOrderNo, "订单编号:" + item.ordernumber)
                .setText(R.id.tvOrderTotalCount, "共" + item.totalgoodsnumber + "件商品")
                .setText(R.id.tvPrice, String.format(mContext.getString(R.string.format_price), item.payamount / 100d))
                .setText(R.id.tvDistributionType, item.distributiontype)
                .addOnClickListener(R.id.container);
        if (mWitch == 0) {
            helper.setText(R.id.tvStatus, item.orderStateStr);
        } else {
            helper.setText(R.id.tvStatus, item.confirmStateStr);
        }
        LinearLayout container = helper.getView(R.id.llGoodsCoverContainer);
        // Clearing is needed because a recycled row still holds the thumbnails from its last bind.
        // Without it they would pile up.
        container.removeAllViews();
        List<String> goods = new ArrayList<>();
        // orderType 1 collects each detail line's picture. Any other type copies photoPictureList,
        // which must not be null.
        if (item.orderType == 1) {
            for (int i = 0; i < item.orderDetailList.size(); i++) {
                goods.add(item.orderDetailList.get(i).picture);
            }
        } else {
            goods.addAll(item.photoPictureList);
        }
        buildGoodsImageView(goods, container);
    }

    private void buildGoodsImageView(List<String> goods, LinearLayout container) {
        if (goods != null) {
            // Caps the strip at four thumbnails, so six pictures give four views and an empty list
            // gives none. Each one is a 60dp square with an 8dp right gap, centred vertically.
            int size = Math.min(goods.size(), 4);
            for (int i = 0; i < size; i++) {
                String url = goods.get(i);
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideUtil.loadImage(imageView, url);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 60), DisplayUtil.dip2px(mContext, 60));
                params.gravity = Gravity.CENTER_VERTICAL;
                params.setMargins(0, 0, DisplayUtil.dip2px(mContext, 8), 0);
                imageView.setLayoutParams(params);
                container.addView(imageView);
            }
        }
    }
}
