/*
 * Loads one tab of the order list page by page. In lazyLoad it builds an OrderListParams from the
 * logged-in user id and from the order and pay states given to newInstance, then asks
 * ValetOrderListPresenter to query. The presenter reads the params back through provideParams and
 * reports through getOrderListSuccess or getOrderListFail. Swipe-to-refresh resets the page to 1
 * and load-more increments it. The result callbacks then either replace or append the adapter's
 * data. mParams stays null until lazyLoad runs, so the refresh and load-more listeners rely on it
 * having run first.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.LazyLoadMvpFragment;
import com.pritelin.easyshop.entity.OrderListEntity;
import com.pritelin.easyshop.params.OrderListParams;
import com.pritelin.easyshop.ui.adapter.OrderListAdapter;
import com.pritelin.easyshop.ui.main.me.internal.impl.ValetOrderListContract;
import com.pritelin.easyshop.ui.main.me.internal.impl.ValetOrderListPresenter;

public class ValetOrderListFragment extends LazyLoadMvpFragment<ValetOrderListPresenter> implements ValetOrderListContract.IView {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    /**
     * State codes that lazyLoad copies into OrderListParams.orderState; ValetOrderListActivity
     * uses 0, 1, 3, 4 and 5.
     */
    public static final int ALL_STATE = 0;
    public static final int WAIT_PAY_STATE = 1;
    public static final int WAIT_SHIP_STATE = 2;

    public static final int WAIT_RECEPIE_STATE = 3;
    public static final int APPLYING_CANCEL = 4;
    public static final int CANCEL_STATE = 5;
    public static final int FINISH_STATE = 6;
    private OrderListParams mParams;
    private OrderListAdapter mAdapter;

    /**
     * state later becomes orderState and payState becomes isPay when lazyLoad builds the params.
     */
    public static ValetOrderListFragment newInstance(int state, int payState) {
        ValetOrderListFragment fragment = new ValetOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_state", state);
        bundle.putInt("pay_state", payState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected ValetOrderListPresenter createPresenter() {
        return new ValetOrderListPresenter();
    }

    @Override
    protected void initView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OrderListAdapter(0);
        rvRecyclerView.setAdapter(mAdapter);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mParams.page = 1;
            presenter.queryOrderList();
        });
        mAdapter.setOnLoadMoreListener(() -> {
            mParams.page += 1;
            presenter.queryOrderList();
        }, rvRecyclerView);
        // A tap on any child view that OrderListAdapter registers opens the detail screen for that
        // row's order id.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int orderId = mAdapter.getData().get(position).id;
            startActivity(ValetOrderDetailActivity.getIntent(mContext, orderId));
        });
    }

    @Override
    public void getOrderListSuccess(OrderListEntity entity) {
        swipeRefreshLayout.setRefreshing(false);
        // Page 1, from a first load or a refresh, replaces the list; later pages are appended and
        // stop the load-more spinner.
        if (mParams.page == 1) {
            mAdapter.setNewData(entity.list);
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.addData(entity.list);
        }
        //当前页数不小于总页数时 加载结束
        if (mParams.page >= entity.totalPage) {
            // For example, with totalPage 3 the third page ends load-more, so no fourth request is
            // made.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getOrderListFail() {
        swipeRefreshLayout.setRefreshing(false);
        // A failed load-more rolls the page back so the next attempt asks for the same page: a
        // failed page 3 leaves page at 2. A failed page 1 only stops the refresh spinner.
        if (mParams.page > 1) {
            mParams.page -= 1;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public OrderListParams provideParams() {
        return mParams;
    }

    @Override
    public void lazyLoad() {
        // The params are built here rather than in initView, so the first query runs only when the
        // page is lazily loaded; missing arguments fall back to 0.
        mParams = new OrderListParams();
        mParams.substituteId = App.getApp().getLoginInfo().userId;
        mParams.orderState = getArguments().getInt("order_state", 0);
        mParams.isPay = getArguments().getInt("pay_state", 0);
        presenter.queryOrderList();
    }

}
