/*
 * Shows one page of orders for a single order state, loaded through OrderListPresenter in pages
 * with pull-to-refresh and load-more. The presenter reads the query from provideParams, so mParams
 * is the shared state. lazyLoad creates it from the fragment arguments, while refresh and the
 * refresh event reset its page to 1 and load-more advances it. The success and fail callbacks then
 * read that page to decide whether to replace the list, append to it, end loading or roll the page
 * back.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.LazyLoadMvpFragment;
import com.pritelin.easyshop.entity.OrderListEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.OrderEventImpl;
import com.pritelin.easyshop.params.OrderListParams;
import com.pritelin.easyshop.ui.adapter.OrderListAdapter;
import com.pritelin.easyshop.ui.main.me.impl.OrderListContract;
import com.pritelin.easyshop.ui.main.me.impl.OrderListPresenter;

public class OrderListFragment extends LazyLoadMvpFragment<OrderListPresenter> implements OrderListContract.IView {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    private OrderListAdapter mAdapter;
    private OrderListParams mParams;

    /**
     * These are state codes copied into the query's orderState, and the hosting activity uses
     * ALL_STATE, WAIT_PAY_STATE, WAIT_RECEPIE_STATE, APPLYING_CANCEL and CANCEL_STATE for its
     * tabs.
     */
    public static final int ALL_STATE = 0;
    public static final int WAIT_PAY_STATE = 1;
    public static final int WAIT_SHIP_STATE = 2;
    public static final int WAIT_RECEPIE_STATE = 3;
    public static final int APPLYING_CANCEL = 4;
    public static final int CANCEL_STATE = 5;
    public static final int FINISH_STATE = 6;
    public static final int SIGN_STATE = 7;

    /**
     * The arguments are only read in lazyLoad, so the query is built when the page is first shown
     * rather than here.
     */
    public static OrderListFragment newInstance(int state, int payState) {
        OrderListFragment fragment = new OrderListFragment();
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
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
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
            // The page is advanced before the request. A failed load rolls it back.
            mParams.page++;
            presenter.queryOrderList();
        }, rvRecyclerView);
        // A click on any child view of a row opens that order's detail screen by its id.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = mAdapter.getData().get(position).id;
            startActivity(OrderDetailActivity.getIntent(mContext, id));
        });
    }

    @Override
    protected boolean regEvent() {
        // Subscribing lets onEventBus receive the refresh action.
        return true;
    }

    @Override
    public void getOrderListSuccess(OrderListEntity entity) {
        swipeRefreshLayout.setRefreshing(false);
        // Page 1 replaces the list, while later pages are appended after the load-more footer is
        // released.
        if (mParams.page == 1) {
            mAdapter.setNewData(entity.list);
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.addData(entity.list);
        }
        // With totalPage 3, loading page 3 marks the end and load-more stops, and page 1 of a
        // one-page result ends at once.
        if (mParams.page >= entity.totalPage) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getOrderListFail() {
        swipeRefreshLayout.setRefreshing(false);
        // A failed load-more steps the page back, for example from 3 to 2, so the next attempt
        // asks for page 3 again. A failed page-1 load only stops the refresh spinner.
        if (mParams != null && mParams.page > 1) {
            mParams.page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public OrderListParams provideParams() {
        return mParams;
    }

    /**
     * The params are created on the first lazy load. Refresh and load-more before that hit
     * a null mParams.
     */
    @Override
    public void lazyLoad() {
        mParams = new OrderListParams();
        mParams.orderState = getArguments().getInt("order_state", 0);
        mParams.isPay = getArguments().getInt("pay_state", 0);
        // witch is always 0 in this fragment's queries.
        mParams.witch = 0;
        presenter.queryOrderList();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // This action reloads from page 1 once the params exist.
        if (event.getAction() == OrderEventImpl.REFRESH_ORDER_LIST && mParams != null) {
            mParams.page = 1;
            presenter.queryOrderList();
        }
    }
}
