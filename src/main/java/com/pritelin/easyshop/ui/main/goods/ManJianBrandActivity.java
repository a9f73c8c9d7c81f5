/*
 * Shows a paged list of brands loaded by ManJianBrandPresenter. The presenter reads the page
 * number through provideParams and reports each result to getManJianBrandSuccess. initView
 * requests the first load; each load-more event bumps the page in the shared PagingParams before
 * requesting again. The result handler replaces or appends rows depending on whether the page is
 * 1, and tapping an item child opens ManJianBrandGoodsActivity for that row's id.
 */
package com.pritelin.easyshop.ui.main.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.ManJianBrandEntity;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.adapter.ManJianBrandAdapter;
import com.pritelin.easyshop.ui.main.goods.impl.ManJianBrandContract;
import com.pritelin.easyshop.ui.main.goods.impl.ManJianBrandPresenter;
import com.gyf.immersionbar.ImmersionBar;

public class ManJianBrandActivity extends BaseMvpActivity<ManJianBrandPresenter> implements ManJianBrandContract.IView {

    @BindView(R.id.tvManJianDesc)
    TextView tvManJianDesc;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;

    /**
     * Shared with the presenter via provideParams, so its page counter decides which page every
     * request fetches.
     */
    PagingParams mParams;
    ManJianBrandAdapter mAdapter;

    public static Intent getIntent(Context context) {
        return new Intent(context, ManJianBrandActivity.class);
    }

    @Override
    protected ManJianBrandPresenter createPresenter() {
        return new ManJianBrandPresenter();
    }

    @Override
    protected void initView() {
        mParams = new PagingParams();
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ManJianBrandAdapter();
        rvRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            // Incremented before the request, so the presenter already sees the next page number
            // when it reads provideParams.
            mParams.page++;
            presenter.queryManJianBrand();
        }, rvRecyclerView);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The cast is needed because the adapter's data is read untyped; position indexes the
            // adapter's current list, which includes every page appended so far.
            int id = ((ManJianBrandEntity.ListBean) mAdapter.getData().get(position)).id;
            startActivity(ManJianBrandGoodsActivity.getIntent(mContext, id));
        });

        presenter.queryManJianBrand();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_man_jian_brand;
    }

    /**
     * Only btnBack is handled in the switch; a click from the other listed id matches no case and
     * does nothing.
     */
    @OnClick({R.id.btnBack, 2131297248})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    @Override
    public void getManJianBrandSuccess(ManJianBrandEntity data) {
        // Page 1 replaces any existing rows; a later page appends its rows and clears the loading
        // state.
        if (mParams.page == 1) {
            mAdapter.setNewData(data.list);
        } else {
            mAdapter.addData(data.list);
            mAdapter.loadMoreComplete();
        }
        // With totalPage 3, pages 1 and 2 keep load-more active, while page 3 meets 3 <= 3 and
        // ends loading; a totalPage of 0 ends it after the first page.
        if (data.totalPage <= mParams.page) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public PagingParams provideParams() {
        return mParams;
    }
}
