/*
 * Shows the user's coupons in a list, with a freight-coupon card placed as the list header.
 * initView sets up the list and asks the presenter for coupons, and queryCouponSuccess fills the
 * list and rebuilds the header from the freight amount and count. Tapping a child view of a coupon
 * row asks the presenter to collect that coupon. collectSuccess then shows a toast and queries
 * again, which refreshes both the list and the header.
 */
package com.pritelin.easyshop.ui.main.me.myassets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpFragment;
import com.pritelin.easyshop.entity.CouponBaseEntity;
import com.pritelin.easyshop.ui.adapter.CouponListAdapter;
import com.pritelin.easyshop.ui.main.me.impl.CouponContract;
import com.pritelin.easyshop.ui.main.me.impl.CouponPresenter;
import com.pritelin.easyshop.utils.DateTimeUtil;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.TS;

import java.util.Locale;

public class MyAssetsCouponFragment extends BaseMvpFragment<CouponPresenter> implements CouponContract.IView {
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  private MyAssetsActivity mActivity;
  private CouponListAdapter mAdapter;

  public static MyAssetsCouponFragment newInstance() {
    return new MyAssetsCouponFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The hosting activity must be a MyAssetsActivity, because any other host makes this cast
    // throw ClassCastException. It is kept for the adapter built in initView.
    mActivity = (MyAssetsActivity) context;
  }

  @Override
  protected CouponPresenter createPresenter() {
    return new CouponPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_coupon;
  }

  @Override
  protected void initView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mAdapter = new CouponListAdapter(mActivity);
    recyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      // The coupon id is read from the adapter's current data at the clicked position, so it
      // matches whatever list the last query delivered.
      int id = mAdapter.getData().get(position).id;
      presenter.collectCoupon(id);
    });
    presenter.queryCoupon();
  }

  @Override
  public void queryCouponSuccess(CouponBaseEntity couponEntityList) {
    mAdapter.setNewData(couponEntityList.couponsList);
    // Old headers are removed first, because without this each refresh after a collect would stack
    // another freight card above the list.
    mAdapter.removeAllHeaderView();
    mAdapter.addHeaderView(createFreightCouponsView(couponEntityList.dicountFreight,couponEntityList.frightNumber));
  }

  @Override
  public void collectSuccess() {
    TS.show("领取成功");
    presenter.queryCoupon();
  }

  /**
   * Builds the freight card. amount is divided by 100 with integer division before formatting, so
   * 500 shows as 5, and count decides which look the card gets.
   */
  private View createFreightCouponsView(int amount,int count) {
    View helperView = getHelperView(R.layout.item_freight_coupon, recyclerView, holder -> {
      holder.setText(R.id.tvPrice, String.format(mContext.getString(R.string.format_price_2),amount/100))
              .setText(R.id.tvCondition,String.format(Locale.CHINA,"可扣运费，本月还剩%d张",count))
              .setText(R.id.tvName,"运费抵扣券")
              .setText(R.id.tvDate,String.format(Locale.CHINA,"有效期:%s至%s", DateTimeUtil.getFistDayOfMonth(),DateTimeUtil.getLastDayOfMonth()))
              .setClick(R.id.btnUse,v-> NavigationUtil.navigationFreightCouponDescActivity(mContext))
              .setClick(R.id.flag,v-> NavigationUtil.navigationFreightCouponDescActivity(mContext));
      // With count above zero the status icon is shown and the first background is used. At zero
      // the icon is hidden, the second background is used and all four texts are greyed.
      if(count>0){
        holder.setGone(R.id.ivStatus,false)
                .setBackgroundDrawable(R.id.container,R.mipmap.bg_coupon_1);
      }else{
        holder.setGone(R.id.ivStatus,true)
                .setBackgroundDrawable(R.id.container,R.mipmap.bg_coupon_2)
                .setTextColor(R.id.tvPrice,ContextCompat.getColor(mContext,R.color.cAAAAAA))
                .setTextColor(R.id.tvCondition,ContextCompat.getColor(mContext,R.color.cAAAAAA))
                .setTextColor(R.id.tvName,ContextCompat.getColor(mContext,R.color.cAAAAAA))
                .setTextColor(R.id.tvDate,ContextCompat.getColor(mContext,R.color.cAAAAAA));
      }
    });
    // Wrap-content size with 16dp margins on the left, top and right; no bottom margin is set.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.leftMargin = DisplayUtil.dip2px(mContext, 16);
    layoutParams.topMargin = DisplayUtil.dip2px(mContext, 16);
    layoutParams.rightMargin = DisplayUtil.dip2px(mContext, 16);
    helperView.setLayoutParams(layoutParams);
    return helperView;
  }

}
