/*
 * Shows a paged, pull-to-refresh list of goods queried with shopGoodsType 1. The fragment owns one
 * params object, and the presenter reads it through provideParams. refresh resets the page to 1
 * and loadMore raises it before each query. querySaleGoodsSuccess passes each returned page, with
 * the refresh layout and adapter, to SmartLayoutUtil. Tapping a child view in a row opens the
 * detail screen for that row's id.
 */
package com.pritelin.easyshop.ui.main.me.tailorsale;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpFragment;
import com.pritelin.easyshop.bean.PageBean;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.main.me.tailorsale.adapter.TailGoodsAdapter;
import com.pritelin.easyshop.ui.main.me.tailorsale.contract.TailSaleGoodsContract;
import com.pritelin.easyshop.ui.main.me.tailorsale.impl.TailSaleGoodsParams;
import com.pritelin.easyshop.ui.main.me.tailorsale.impl.TailSaleGoodsPresenter;
import com.pritelin.easyshop.ui.main.me.tailorsale.pojo.GoodsInfoEntity;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.SmartLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 尾货列表
 **/
public class TailGoodsFragment extends BaseMvpFragment<TailSaleGoodsPresenter> implements TailSaleGoodsContract.IView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TailGoodsAdapter mAdapter;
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
        // Set once here; every later refresh and load-more query carries this value.
        mParams.shopGoodsType = 1;
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TailGoodsAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);
        // The id is read from the adapter's data at the tapped position, so it belongs to the row
        // the user tapped.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = mAdapter.getData().get(position).id;
            NavigationUtil.navigationTailGoodsDetailActivity(mContext, id, 2);
        });
        // autoRefresh fires the refresh listener set above, so the first page is loaded through
        // refresh() with page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void querySaleGoodsSuccess(PageBean<GoodsInfoEntity> goodsInfoEntityList) {
        SmartLayoutUtil.controlSmartLayout(goodsInfoEntityList, refreshLayout, mAdapter);
    }

    @Override
    public PagingParams provideParams() {
        return mParams;
    }

    private void refresh() {
        mParams.page = 1;
        presenter.querySaleGoods();
    }

    private void loadMore() {
        // The page is raised before the request. After a refresh sets it to 1, the first load-more
        // asks for page 2.
        mParams.page++;
        presenter.querySaleGoods();
    }
}
