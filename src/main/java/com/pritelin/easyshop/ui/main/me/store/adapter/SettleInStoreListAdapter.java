/*
 * Fills each store row from a SettleInStoreEntity with its name, region, type and distance,
 * registers the detail button for the adapter's child-click callback, and builds a strip of
 * certificate images. Rows are recycled, so the image strip is emptied and its visibility is set
 * again on every bind. It hides the distance when the app has no current location.
 */
package com.pritelin.easyshop.ui.main.me.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.ui.main.me.store.pojo.SettleInStoreEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.GlideUtil;
import com.pritelin.easyshop.utils.NumberUtil;
import com.google.android.flexbox.FlexboxLayout;

public class SettleInStoreListAdapter extends BaseQuickAdapter<SettleInStoreEntity, CommonViewHolder> {

    public SettleInStoreListAdapter() {
        super(R.layout.item_settle_in_store);
    }

    @Override
    protected void convert(CommonViewHolder helper, SettleInStoreEntity item) {
        helper
                .setText(R.id.tvName, item.storeName)
                .setText(R.id.tvRange, item.shopRegion)
                .setText(R.id.tvType, item.typeName)
                .setText(R.id.tvDistance, "距离您" + NumberUtil.covertDistance(item.distance / 1000.0, "0.0KM", "0M"))
                .addOnClickListener(R.id.btnCheckDetail);

        // With no known location the distance text is set to gone, since there is nothing to
        // measure from.
        if (App.getApp().getCurrentLocation() == null) {
            helper.setGone(R.id.tvDistance, false);
        }

        FlexboxLayout llCover = helper.getView(R.id.llCover);
        // A recycled row may still hold another store's images, so they are removed before new
        // ones are added.
        llCover.removeAllViews();
        int maxCount = 3;
        // A null list counts as zero, and the count is capped at three, so five pictures give
        // three images and none hides the strip.
        int count = item.certificatesPictureList == null ? 0 : Math.min(item.certificatesPictureList.size(), maxCount);
        if (count == 0) {
            // Hidden when empty; the else branch shows it again, so a recycled row is not left
            // hidden.
            llCover.setVisibility(View.GONE);
        } else {
            llCover.setVisibility(View.VISIBLE);
            for (int i = 0; i < count; i++) {
                String url = item.certificatesPictureList.get(i);
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each image is a 110dp square with a 5dp gap on its right, converted to pixels
                // for this screen.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 110), DisplayUtil.dip2px(mContext, 110));
                params.rightMargin = DisplayUtil.dip2px(mContext, 5);
                GlideUtil.loadImage(imageView, url);
                imageView.setLayoutParams(params);
                llCover.addView(imageView);
            }
        }
    }
}
