/*
 * Pages through the shopping-gold records of one deal type, which is passed in as a fragment
 * argument. initView copies the type into a params object and starts the first query. Scrolling to
 * the end bumps the page in that same object and queries again, and provideParams hands that
 * object out. Each result replaces or extends the list. Recharge results also update the stored
 * commission money and post the total for the parent fragment.
 */
package com.pritelin.easyshop.ui.main.me.myassets;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpFragment;
import com.pritelin.easyshop.entity.ShoppinGoldRecordEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.params.AssetsRecordParams;
import com.pritelin.easyshop.ui.adapter.ShoppingGoldRecordAdapter;
import com.pritelin.easyshop.ui.main.me.impl.ShoppingGoldRecordContract;
import com.pritelin.easyshop.ui.main.me.impl.ShoppingGoldRecordPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物金记录
 */
public class MyAssetsShoppingGoldRecordFragment extends BaseMvpFragment<ShoppingGoldRecordPresenter> implements ShoppingGoldRecordContract.IView {
  /**
   * Deal type values, stored under the "type" argument and copied into the params and the adapter.
   */
  public static final int TYPE_RECHARGE = 1;
  public static final int TYPE_CONSUMPTION = 2;
  @BindView(R.id.rvRecyclerView)
  RecyclerView rvRecyclerView;

  private ShoppingGoldRecordAdapter mAdapter;
  private int mType;

  public static MyAssetsShoppingGoldRecordFragment newInstance(int type) {
    MyAssetsShoppingGoldRecordFragment fragment = new MyAssetsShoppingGoldRecordFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_recylcer_view;
  }

  @Override
  protected void initView() {
    mType = getArguments().getInt("type");
    // A fresh params object is made on each view setup; page is changed only by the load-more
    // listener below.
    mParams = new AssetsRecordParams();
    mParams.dealType = mType;
    rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mAdapter = new ShoppingGoldRecordAdapter(mType);
    mAdapter.setOnLoadMoreListener(() -> {
      mParams.page++;
      presenter.queryShoppingGoldRecord();
    }, rvRecyclerView);
    rvRecyclerView.setAdapter(mAdapter);
    presenter.queryShoppingGoldRecord();
  }


  @Override
  protected ShoppingGoldRecordPresenter createPresenter() {
    return new ShoppingGoldRecordPresenter();
  }

  AssetsRecordParams mParams;

  @Override
  public void queryShoppingGoldRecordSuccess(ShoppinGoldRecordEntity entity) {
    // Page 1 replaces the list; later pages are appended and the load-more state is marked
    // complete.
    if (mParams.page == 1) {
      mAdapter.setNewData(entity.page.list);
    } else {
      mAdapter.addData(entity.page.list);
      mAdapter.loadMoreComplete();
    }
    // Once page reaches totalPage, for example page 3 of 3, further loading is ended.
    if (mParams.page >= entity.page.totalPage) {
      mAdapter.loadMoreEnd();
    }
    // Only the recharge list carries the total. It is copied to the marketing info when that is
    // present, and posted divided by 100.0, so 1250 becomes 12.5.
    if(mType==TYPE_RECHARGE){
      if (App.getApp().getMarketingInfo() != null) {
        App.getApp().getMarketingInfo().commissionMoney = entity.commissionMoney;
      }
      // shopping gold total amount event
      EventBus.getDefault().post(new Event<>(UserInfoEventImpl.REFRESH_SHOPPING_GOLD,entity.commissionMoney / 100.0));
    }
  }


  @Override
  public AssetsRecordParams provideParams() {
    return mParams;
  }
}
