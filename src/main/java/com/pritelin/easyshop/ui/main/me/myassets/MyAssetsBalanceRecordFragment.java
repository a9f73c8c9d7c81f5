/*
 * Lists balance records page by page, either recharges or consumption depending on the type
 * argument, with load-more paging. The fragment owns mParams, which the presenter can reach
 * through provideParams. Load-more bumps the page in mParams and asks the presenter again.
 * queryBalanceRechargeSuccess then replaces or appends rows based on that page number. On the
 * recharge page, each load also stores the returned balance and posts it to the wallet header.
 */
package com.pritelin.easyshop.ui.main.me.myassets;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpFragment;
import com.pritelin.easyshop.entity.BalanceRechargeEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.params.AssetsRecordParams;
import com.pritelin.easyshop.ui.adapter.BalanceRechargeAdapter;
import com.pritelin.easyshop.ui.main.me.impl.BalanceRechargeContract;
import com.pritelin.easyshop.ui.main.me.impl.BalanceRechargePresenter;

import org.greenrobot.eventbus.EventBus;

public class MyAssetsBalanceRecordFragment extends BaseMvpFragment<BalanceRechargePresenter> implements BalanceRechargeContract.IView {

    /**
     * The type is sent as dealType and also passed to the adapter.
     */
    public static final int TYPE_RECHARGE = 1;
    public static final int TYPE_CONSUMPTION = 2;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    AssetsRecordParams mParams;
    private BalanceRechargeAdapter mAdapter;
    private int mType;

    public static MyAssetsBalanceRecordFragment newInstance(int type) {
        MyAssetsBalanceRecordFragment fragment = new MyAssetsBalanceRecordFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recylcer_view;
    }

    @Override
    protected void initView() {
        // Requires the fragment to be created through newInstance, which puts the type argument.
        mType = getArguments().getInt("type");
        mParams = new AssetsRecordParams();
        mParams.dealType = mType;
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BalanceRechargeAdapter(mType);
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is raised before the request, so the success handler sees the new number
            // and appends rather than replaces.
            mParams.page++;
            presenter.queryBalanceRecharge();
        }, rvRecyclerView);
        rvRecyclerView.setAdapter(mAdapter);
        presenter.queryBalanceRecharge();
    }

    @Override
    protected BalanceRechargePresenter createPresenter() {
        return new BalanceRechargePresenter();
    }

    @Override
    public void queryBalanceRechargeSuccess(BalanceRechargeEntity entity) {
        // Page 1 replaces the list; later pages are appended and then end the loading state.
        if (mParams.page == 1) {
            mAdapter.setNewData(entity.page.list);
        } else {
            mAdapter.addData(entity.page.list);
            mAdapter.loadMoreComplete();
        }
        // With totalPage 3, load-more stops once page 3 arrives. An empty result with totalPage 0
        // stops it on page 1.
        if (mParams.page >= entity.page.totalPage) {
            mAdapter.loadMoreEnd();
        }
        // Only the recharge page writes the balance, and nothing is posted when no marketing info
        // is loaded. Casting before dividing keeps the fraction, so a balance of 12345 posts
        // 123.45.
        if (mType == TYPE_RECHARGE && App.getApp().getMarketingInfo() != null) {
            App.getApp().getMarketingInfo().balance = entity.balance;
            // balance is in cents; the balance page shows it in yuan
            EventBus.getDefault().post(new Event<>(UserInfoEventImpl.REFRESH_WALLET, (double)entity.balance / 100));
        }
    }

    @Override
    public AssetsRecordParams provideParams() {
        return mParams;
    }
}
