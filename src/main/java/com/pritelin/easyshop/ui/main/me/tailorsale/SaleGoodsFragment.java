/*
 * Paged, pull-to-refresh list of sale goods driven by TailSaleGoodsPresenter. Refresh sets the
 * page in the shared mParams to 1, load-more increases it by one, and both then ask the presenter
 * to query. The presenter reads mParams back through provideParams and delivers each page to
 * querySaleGoodsSuccess. That method hands the page, refresh layout and adapter to SmartLayoutUtil
 * together. Tapping an item child opens the goods detail screen for that row's id.
 */
package com.pritelin.easyshop.ui.main.me.tailorsale;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpFragment;
import com.pritelin.easyshop.bean.PageBean;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.main.me.tailorsale.adapter.SaleGoodsAdapter;
import com.pritelin.easyshop.ui.main.me.tailorsale.contract.TailSaleGoodsContract;
import com.pritelin.easyshop.ui.main.me.tailorsale.impl.TailSaleGoodsParams;
import com.pritelin.easyshop.ui.main.me.tailorsale.impl.TailSaleGoodsPresenter;
import com.pritelin.easyshop.ui.main.me.tailorsale.pojo.GoodsInfoEntity;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.SmartLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleGoodsFragment extends BaseMvpFragment<TailSaleGoodsPresenter> implements TailSaleGoodsContract.IView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SaleGoodsAdapter mAdapter;
    /**
     * Holds the goods-type filter and the current page; it is created in initView, so it must
     * exist before any refresh or load-more runs.
     */
    private TailSaleGoodsParams mParams;

    @Override
    protected TailSaleGoodsPresenter createPresenter() {
        return new TailSaleGoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected void initView() {
        mParams = new TailSaleGoodsParams();
        // Type 2 is the value the detail screen shows with the special-sale label.
        mParams.shopGoodsType = 2;
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SaleGoodsAdapter();
        recyclerView.setAdapter(mAdapter);
        // Passing recyclerView ties load-more to the end of this list; each trigger runs loadMore.
        mAdapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, so the id belongs to the row whose
            // child view was tapped.
            int id = mAdapter.getData().get(position).id;
            NavigationUtil.navigationTailGoodsDetailActivity(mContext, id, 1);
        });

        // autoRefresh fires the refresh listener, so the first page is loaded through refresh()
        // and starts at page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void querySaleGoodsSuccess(PageBean<GoodsInfoEntity> goodsInfoEntityList) {
        // Passes the page together with both views so that one helper updates the list and the
        // refresh state.
        SmartLayoutUtil.controlSmartLayout(goodsInfoEntityList, refreshLayout, mAdapter);
    }

    @Override
    public PagingParams provideParams() {
        return mParams;
    }

    private void refresh() {
        // Resetting before the query makes the presenter fetch from the start; loadMore continues
        // counting from this value.
        mParams.page = 1;
        presenter.querySaleGoods();
    }

    private void loadMore() {
        // The increment happens before the query, so mParams.page names the page being requested.
        // For example, right after a refresh at 1, the first load-more asks for page 2.
        mParams.page = mParams.page + 1;
        presenter.querySaleGoods();
    }
}
