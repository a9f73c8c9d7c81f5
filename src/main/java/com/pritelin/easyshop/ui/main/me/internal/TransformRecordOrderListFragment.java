/*
 * Lists orders of one payment status in a paged RecyclerView. lazyLoad builds fresh request params
 * from the "status" argument and asks the presenter to load, and the presenter reads those params
 * back through provideParams. Load-more advances the page in the same params object and queries
 * again. queryTransformOrderSuccess replaces the list on page 1, appends on other pages, and ends
 * loading once the page reaches totalPage. Tapping an item child opens that order's detail screen.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.LazyLoadMvpFragment;
import com.pritelin.easyshop.entity.TransformOrderEntity;
import com.pritelin.easyshop.params.TransformOrderParams;
import com.pritelin.easyshop.ui.main.me.internal.adapter.TransformOrderAdapter;
import com.pritelin.easyshop.ui.main.me.internal.impl.TransformRecordOrderListContract;
import com.pritelin.easyshop.ui.main.me.internal.impl.TransformRecordOrderListPresenter;

public class TransformRecordOrderListFragment extends LazyLoadMvpFragment<TransformRecordOrderListPresenter> implements TransformRecordOrderListContract.IView {

    private TransformOrderParams mParams;
    private TransformOrderAdapter mAdapter;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;

    /**
     * isPay is one of ALL_STATE, WAIT_PAY_STATE or PAYED_STATE and is stored under "status".
     */
    public static TransformRecordOrderListFragment newInstance(int isPay) {
        TransformRecordOrderListFragment fragment = new TransformRecordOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", isPay);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取所有状态的订单
     */
    public static final int ALL_STATE = -1;

    /**
     * 待支付状态订单
     */
    public static final int WAIT_PAY_STATE = 0;

    /**
     * 已支付状态订单
     */
    public static final int PAYED_STATE = 1;

    @Override
    protected TransformRecordOrderListPresenter createPresenter() {
        return new TransformRecordOrderListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recylcer_view;
    }


    @Override
    protected void initView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TransformOrderAdapter();
        mAdapter.setOnLoadMoreListener(() -> {
            // Advances the shared params object, which the presenter reads through provideParams.
            mParams.page++;
            presenter.queryTransformOrder();
        }, rvRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = mAdapter.getData().get(position).ordersid;
            startActivity(QuotationOrderDetailActivity.newIntent(mContext, id));
        });
        rvRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void queryTransformOrderSuccess(TransformOrderEntity entity) {
        if (mParams.page == 1) {
            mAdapter.setNewData(entity.list);
        } else {
            mAdapter.addData(entity.list);
            mAdapter.loadMoreComplete();
        }
        // With totalPage 3, answers for pages 1 and 2 keep load-more on, and the answer for page 3
        // calls loadMoreEnd. With totalPage 1, it ends after the first page.
        if (mParams.page >= entity.totalPage) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public TransformOrderParams provideParams() {
        return mParams;
    }

    @Override
    public void lazyLoad() {
        mParams = new TransformOrderParams();
        // A missing argument falls back to ALL_STATE.
        mParams.isPay = getArguments().getInt("status", ALL_STATE);
        presenter.queryTransformOrder();
    }
}
