/*
 * Shows price feedback entries as a paged list with pull-to-refresh and load-more, and opens the
 * detail screen for a tapped entry. initView wires the list and the refresh callbacks, then starts
 * the first query through the presenter, which reports back through queryPriceFeedBackSuccess. The
 * page number in mParams is the shared state. The callbacks set it before each query, and the
 * success handler reads it to decide whether to replace or append rows.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.PriceFeedBackListEntity;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.main.me.internal.adapter.PriceFeedBackListAdapter;
import com.pritelin.easyshop.ui.main.me.internal.impl.PriceFeedBackListPresenter;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class PriceFeedBackListActivity extends BaseMvpActivity<PriceFeedBackListPresenter> implements PriceFeedBackListContract.IView {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_control)
    TextView tvControl;

    /**
     * Created in initView and returned by provideParams, so the object the callbacks change is the
     * same one the contract hands out for queries.
     */
    PagingParams mParams;

    private PriceFeedBackListAdapter mAdapter;
    @BindView(R.id.rvFeedBackList)
    RecyclerView rvFeedBackList;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_feed_back_list;
    }

    @Override
    protected PriceFeedBackListPresenter createPresenter() {
        return new PriceFeedBackListPresenter();
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        mParams = new PagingParams();
        rvFeedBackList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PriceFeedBackListAdapter();
        rvFeedBackList.setAdapter(mAdapter);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before querying so the request asks for the next page; for example,
                // from page 2 this loads page 3.
                mParams.page += 1;
                presenter.queryPriceFeedBack();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to 1 so the success handler replaces the data instead of appending to it.
                mParams.page = 1;
                presenter.queryPriceFeedBack();
            }
        });
        // The id comes from the adapter's current data at the tapped position, so it matches the
        // row on screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> NavigationUtil.navigationPriceFeedBackDetailActivity(mContext, mAdapter.getData().get(position).id));
        // The first query runs with whatever page a new PagingParams holds; the success handler
        // replaces the list only when that page is 1.
        presenter.queryPriceFeedBack();
    }

    @Override
    public void queryPriceFeedBackSuccess(PriceFeedBackListEntity entity) {
        // Page 1 replaces the rows and ends the refresh animation; any later page is appended and
        // ends the load-more animation.
        if (mParams.page == 1) {
            mAdapter.setNewData(entity.list);
            smartLayout.finishRefresh();
        } else {
            mAdapter.addData(entity.list);
            smartLayout.finishLoadMore();
        }
        // Load-more is switched off once the returned page equals the last page, for example
        // currPage 3 of totalPage 3, and switched back on otherwise, which a refresh needs after
        // paging to the end.
        if (entity.currPage == entity.totalPage) {
            smartLayout.setEnableLoadMore(false);
        } else {
            smartLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public PagingParams provideParams() {
        return mParams;
    }
}
