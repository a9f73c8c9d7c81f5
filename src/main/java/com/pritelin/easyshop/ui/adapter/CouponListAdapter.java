/*
 * Binds coupon entities to list rows for MyAssetsActivity, using one of three layouts: not yet
 * received, usable, and used or expired. A MultiTypeDelegate turns each entity's isUsed flag and
 * end date into a view type, and convert sends that type to the matching binder. A usable row's
 * use button posts an event and closes the activity passed to the constructor.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.CouponEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.ui.main.me.myassets.MyAssetsActivity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DateTimeUtil;

import org.greenrobot.eventbus.EventBus;

public class CouponListAdapter extends BaseQuickAdapter<CouponEntity, CommonViewHolder> {

    /**
     * Hosting activity; the use button finishes it after posting its event.
     */
    MyAssetsActivity mActivity;

    public CouponListAdapter(MyAssetsActivity activity) {
        // Starts with no data and no single layout id, so each row's layout comes from the
        // delegate registered below.
        super(null);
        mActivity = activity;
        this.setMultiTypeDelegate(new MultiTypeDelegate<CouponEntity>() {
            @Override
            protected int getItemType(CouponEntity couponEntity) {
                // Order matters: a null isUsed wins over expiry, and expiry wins over the flag.
                // For example, isUsed 0 with a userEndDate that DateTimeUtil.isExpired reports as
                // past returns -2, so an unused coupon is drawn with the used-or-expired layout.
                if (couponEntity.isUsed == null) {
                    return -1;//未领取
                }
                if (DateTimeUtil.isExpired(couponEntity.userEndDate)) {
                    return -2;//已过期
                }
                return couponEntity.isUsed;
            }
        });
        // These keys must match the values getItemType returns and the cases in convert; -2 and 1
        // share one layout.
        this.getMultiTypeDelegate()
                .registerItemType(-1, R.layout.item_coupon_unreceive)
                .registerItemType(-2, R.layout.item_coupon_used)
                .registerItemType(1, R.layout.item_coupon_used)
                .registerItemType(0, R.layout.item_coupon);
    }

    @Override
    protected void convert(CommonViewHolder baseViewHolder, CouponEntity item) {
        switch (baseViewHolder.getItemViewType()) {
            case -1:
                covertUnReceiveCoupon(baseViewHolder, item);
                break;
            case 0:
                covertCoupon(baseViewHolder, item);
                break;
            case -2:
            case 1:
                covertCouponUsed(baseViewHolder, item);
                break;
        }
    }

    /**
     * 未领取优惠券
     *
     * @param baseViewHolder ViewHolder
     * @param entity         对象
     */
    private void covertUnReceiveCoupon(CommonViewHolder baseViewHolder, CouponEntity entity) {
        // The receive button only registers a child click, which reaches whatever item child click
        // listener the owner sets on this adapter.
        baseViewHolder
                .setText(R.id.tvPrice, String.format(mContext.getString(R.string.format_price_2), entity.denomination / 100))
                .setText(R.id.tvName, entity.name)
                .addOnClickListener(R.id.btnReceive);
    }

    /**
     * 正常优惠券
     *
     * @param baseViewHolder ViewHolder
     * @param entity         对象
     */
    private void covertCoupon(CommonViewHolder baseViewHolder, CouponEntity entity) {
        // A null buyamount means no minimum spend; otherwise the text shows spend and discount,
        // each divided by 100.
        if (entity.buyamount == null) {
            baseViewHolder.setText(R.id.tvCondition, "无使用门槛");
        } else {
            baseViewHolder.setText(R.id.tvCondition, "满" + (entity.buyamount / 100) + "减" + (entity.denomination / 100));
        }
        // Both date strings need at least ten characters, since substring(0, 10) keeps the first
        // ten and throws on shorter input.
        baseViewHolder
                .setPriceSpan(R.id.tvPrice, entity.denomination / 100)
                .setText(R.id.tvName, entity.name)
                .setText(R.id.tvDate, entity.days + "天有效期" + ":" + entity.userBeginDate.substring(0, 10) + "至" + entity.userEndDate.substring(0, 10))
                .setClick(R.id.btnUse, v -> {
                    // The event goes to the default EventBus before the hosting activity finishes.
                    EventBus.getDefault().post(new Event<>(UserInfoEventImpl.SHOW_MAIN_PAGE));
                    mActivity.finish();
                });
    }

    /**
     * 已使用/已过期优惠券
     *
     * @param baseViewHolder ViewHolder
     * @param entity         对象
     */
    private void covertCouponUsed(CommonViewHolder baseViewHolder, CouponEntity entity) {
        if (entity.buyamount == null) {
            baseViewHolder.setText(R.id.tvCondition, "无使用门槛");
        } else {
            baseViewHolder.setText(R.id.tvCondition, "满" + (entity.buyamount / 100) + "减" + (entity.denomination / 100));
        }
        baseViewHolder
                .setText(R.id.tvPrice, String.format(mContext.getString(R.string.format_price_2), entity.denomination / 100))
                .setText(R.id.tvName, entity.name)
                .setText(R.id.tvDate, entity.days + "天有效期" + ":" + entity.userBeginDate.substring(0, 10) + "至" + entity.userEndDate.substring(0, 10));

        // A coupon that is used and also past its end date gets type -2, yet shows the used icon
        // here, because only isUsed is tested.
        if (entity.isUsed == 1) {//已使用
            baseViewHolder.setImageResource(R.id.ivStatus, R.mipmap.icon_coupon_3);
        } else {//已过期
            baseViewHolder.setImageResource(R.id.ivStatus, R.mipmap.icon_coupon_1);
        }

    }
}
