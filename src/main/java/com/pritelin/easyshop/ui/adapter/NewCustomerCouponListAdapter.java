/*
 * Shows coupons with one of three layouts, which a MultiTypeDelegate picks per item. An unreceived
 * coupon gets a receive button. A coupon that is used or expired gets a greyed layout with a
 * status icon. A coupon still usable gets a use button and its validity range. The constructor
 * passes null data, and convert then sends each row to the binder for its view type.
 */
package com.pritelin.easyshop.ui.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.interfaces.CouponInfoInterface;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DateTimeUtil;
import com.pritelin.easyshop.utils.DisplayUtil;

public class NewCustomerCouponListAdapter extends BaseQuickAdapter<CouponInfoInterface, CommonViewHolder> {

    public NewCustomerCouponListAdapter() {
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<CouponInfoInterface>() {
            // The order of the tests matters. A null isUsed gives -1 (not received). Otherwise an
            // expired userEndDate gives -2 before isUsed is read. Otherwise the isUsed value
            // itself is the type, where 0 is usable and 1 is used. For example, an expired coupon
            // with isUsed 0 still gets the used layout.
            @Override protected int getItemType(CouponInfoInterface couponEntity) {
                if (couponEntity.isUsed() == null) {
                    return -1;
                } else if (DateTimeUtil.isExpired(couponEntity.userEndDate())) {
                    return -2;
                } else {
                    return couponEntity.isUsed();
                }
            }
        });
        getMultiTypeDelegate()
                .registerItemType(-1, R.layout.item_coupon_unreceive)
                .registerItemType(-2, R.layout.item_coupon_used)
                .registerItemType(1, R.layout.item_coupon_used)
                .registerItemType(0, R.layout.item_coupon);

    }

    @Override
    protected void convert(CommonViewHolder helper, CouponInfoInterface item) {
        // Types 1 and -2 share one binder and one layout, and any type without a case binds
        // nothing.
        switch (helper.getItemViewType()) {
            case -1:
                covertUnReceiveCoupon(helper, item);
                break;
            case 1:
            case -2:
                covertCouponUsed(helper, item);
                break;
            case 0:
                covertCoupon(helper, item);
                break;
            default:
                break;
        }


    }

    // 未领取
    private void covertUnReceiveCoupon(CommonViewHolder holder, CouponInfoInterface item) {
        // denomination is in hundredths and is divided by 100 before it is put into
        // format_price_2.
        holder.setText(R.id.tvPrice, String.format(mContext.getString(R.string.format_price_2), item.denomination() / 100))
                .setText(R.id.tvName, item.couponName())
                .setGone(R.id.btnReceive, false)
                .addOnClickListener(R.id.btnReceive);
        // The line below overwrites the name set above. When a threshold exists it adds "usable
        // when spending N", where N is buyAmount divided by 100; for example, 5000 gives 50.
        if (item.buyAmount() == null) {
            holder.setText(R.id.tvName, item.couponName());
        } else {
            holder.setText(R.id.tvName, item.couponName() + "\n满" + (item.buyAmount() / 100) + "可使用");
        }
    }

    private void covertCoupon(CommonViewHolder holder, CouponInfoInterface item) {
        try {
            if (item.buyAmount() == null) {
                holder.setText(R.id.tvName, item.couponName());
            } else {
                holder.setText(R.id.tvName, item.couponName() + "\n满" + (item.buyAmount() / 100) + "可使用");
            }
            TextView tvDate = holder.getView(R.id.tvDate);
            // Builds new RelativeLayout params on every bind: centred horizontally, aligned to the
            // parent's bottom, with a 7dp bottom margin. This needs tvDate's parent to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.setMargins(0, 0, 0, DisplayUtil.dip2px(mContext, 7));
            tvDate.setLayoutParams(params);
            // The dates show only the first ten characters of each string. A shorter string
            // throws, and the catch below prints the trace and leaves the row partly bound.
            holder.setPriceSpan(R.id.tvPrice, item.denomination() / 100)
                    .setGone(R.id.btnUse, false)
                    .setText(R.id.tvDate, item.days() + "天有效期:" + item.userBeginDate().substring(0, 10) + "至" + item.userEndDate().substring(0, 10));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 已使用或已过期
    private void covertCouponUsed(CommonViewHolder holder, CouponInfoInterface item) {
        // Unlike covertCoupon this has no catch, so both date strings need at least ten
        // characters.
        holder.setText(R.id.tvPrice, String.format(mContext.getString(R.string.format_price_2), item.denomination() / 100))
                .setText(R.id.tvName, item.couponName())
                .setText(R.id.tvDate, item.days() + "天有效期:" + item.userBeginDate().substring(0, 10) + "至" + item.userEndDate().substring(0, 10));
        // The icon follows isUsed, not the view type: isUsed 1 gets icon_coupon_3, and an expired
        // coupon with any other value gets icon_coupon_2.
        if (item.isUsed() == 1) {
            holder.setImageResource(R.id.ivStatus, R.mipmap.icon_coupon_3);
        } else {
            holder.setImageResource(R.id.ivStatus, R.mipmap.icon_coupon_2);
        }
    }
}
