/*
 * Binds photo-order rows showing the order number, one fixed status text, and the distribution
 * type (1 is delivery, anything else is self-pickup). A tap on itemContainer is reported as a
 * child click. A thumbnail strip is rebuilt from the order's image list on each bind.
 */
package com.pritelin.easyshop.ui.adapter;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.PhotoOrderListEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.GlideUtil;

import java.util.List;

public class PhotoOrderListAdapter extends BaseQuickAdapter<PhotoOrderListEntity.ListBean, CommonViewHolder> {

    /**
     * Given once to the constructor and shown unchanged on every row, whatever each item's own
     * status is.
     */
    private String statusStr;

    public PhotoOrderListAdapter(String statusStr) {
        super(R.layout.item_purchase_order);
        this.statusStr = statusStr;
    }

    @Override protected void convert(CommonViewHolder helper, PhotoOrderListEntity.ListBean item) {
        helper.setText(R.id.tvOrderNo, "拍照下单编号：" + item.ordersno)
                .setText(R.id.tvStatus, statusStr)
                .setText(R.id.tvDistributionType, item.distributiontype == 1 ? "配送" : "自提")
                .addOnClickListener(R.id.itemContainer);

        // The distribution type is hidden only when status is 2 and shown for any other status.
        helper.setGone(R.id.tvDistributionType, item.status != 2);

        LinearLayout container = helper.getView(R.id.llGoodsCoverContainer);
        // Old thumbnails are removed first because recycled rows keep the views from their last
        // bind.
        container.removeAllViews();
        buildGoodsImageView(item.imgList, container);
    }

    private String covertOrderState(PhotoOrderListEntity.ListBean item) {
        switch (item.status) {
            case 1:
                return "已转单";
            case 2:
                return "已取消";
            case 4:
                return "申请取消";
            default:
                return "";
        }
    }

    private void buildGoodsImageView(List<String> goods, LinearLayout container) {
        if (goods != null) {
            // There is no cap, so every image in imgList gets a 60dp thumbnail with an 8dp right
            // gap. A null list leaves the strip empty.
            for (String url : goods) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // A "/" is put before each stored URL before it is passed to GlideUtil.
                GlideUtil.loadImage(imageView, "/" + url);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 60), DisplayUtil.dip2px(mContext, 60));
                params.gravity = Gravity.CENTER_VERTICAL;
                params.setMargins(0, 0, DisplayUtil.dip2px(mContext, 8), 0);
                imageView.setLayoutParams(params);
                container.addView(imageView);
            }
        }
    }
}
