/*
 * Shows one tab's page of orders for a single confirm state and keeps it in step with the server
 * through the shared OrderListPresenter. The presenter's query takes no arguments, so the state
 * and page travel in mParams, which provideParams hands out. Pull-to-refresh and the
 * REFRESH_ORDER_LIST event both reset to page 1. Load-more raises the page first, and the success
 * or failure callback then decides whether to replace, append or roll back.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritelin.easyshop.base.BaseViewBindingMvpFragment;
import com.pritelin.easyshop.databinding.FragmentOrderListBinding;
import com.pritelin.easyshop.entity.OrderListEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.OrderEventImpl;
import com.pritelin.easyshop.params.OrderListParams;
import com.pritelin.easyshop.ui.adapter.OrderListAdapter;
import com.pritelin.easyshop.ui.main.me.impl.OrderListContract;
import com.pritelin.easyshop.ui.main.me.impl.OrderListPresenter;

public class ConfirmOrderListFragment extends BaseViewBindingMvpFragment<FragmentOrderListBinding, OrderListPresenter> implements
        OrderListContract.IView {
    private OrderListAdapter mAdapter;
    private OrderListParams mParams;
    /**
     * Values 0 to 5 match the arguments the list activity passes to newInstance, one for each tab
     * in the same order.
     */
    public static final int ALL_STATE = 0;         //全部
    public static final int WAIT_APPLY_STATE = 1;  //待申请
    public static final int WAIT_CONFIRM_STATE = 2;    //待确认
    public static final int CONFIRMED_STATE = 3;    //已确认
    public static final int PART_SIGN_STATE = 4;//已部分签收
    public static final int ALL_SIGN_STATE = 5;//已全部签收

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    /**
     * Stores the tab index under "order_state", which initView reads back as confirmState, so the
     * index and the state value must agree.
     */
    public static ConfirmOrderListFragment newInstance(int position) {
        ConfirmOrderListFragment fragment = new ConfirmOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_state", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // mParams is filled before the first query because provideParams returns this same object
        // for the request.
        mParams = new OrderListParams();
        mParams.confirmState = getArguments().getInt("order_state", 0);
        mParams.witch = 1;
        presenter.queryOrderList();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new OrderListAdapter(1);
        binding.rvRecyclerView.setAdapter(mAdapter);
        // Setting page back to 1 makes the success callback replace the list instead of appending
        // to it.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mParams.page = 1;
            presenter.queryOrderList();
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // The page is advanced before the request and is rolled back by the failure callback.
            mParams.page++;
            presenter.queryOrderList();
        }, binding.rvRecyclerView);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The order id comes from the adapter's current data at the clicked position, and the
            // detail screen is opened with it.
            int orderId = mAdapter.getData().get(position).id;
            startActivity(ConfirmSignOrderDetailActivity.newIntent(mContext, orderId));
        });
    }

    @Override
    public void getOrderListSuccess(OrderListEntity orderListEntity) {
        binding.swipeRefreshLayout.setRefreshing(false);
        if (mParams.page == 1) {
            mAdapter.setNewData(orderListEntity.list);
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.addData(orderListEntity.list);
        }
        if (mParams.page >= orderListEntity.totalPage) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getOrderListFail() {
        binding.swipeRefreshLayout.setRefreshing(false);
        if (mParams.page > 1) {
            mParams.page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public OrderListParams provideParams() {
        return mParams;
    }


    @Override
    public void onEventBus(Event event) {
        // The base class handles the event first, and then this fragment checks for its own reload
        // action.
        super.onEventBus(event);
        // This action code is the one posted after an order is cancelled or confirmed; it reloads
        // the list from page 1.
        if (event.getAction() == OrderEventImpl.REFRESH_ORDER_LIST) {
            mParams.page = 1;
            presenter.queryOrderList();
        }
    }
}
