/*
 * Shows the brand wall as a vertical list. initView sets up the toolbar, the list and the adapter,
 * then asks the presenter for data. getBrandWallSuccess hands the returned list to the adapter,
 * replacing whatever it held.
 */
package com.pritelin.easyshop.ui.main;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.BrandWallEntity;
import com.pritelin.easyshop.ui.adapter.BrandWallAdapter;
import com.pritelin.easyshop.ui.main.impl.BrandWallContract;
import com.pritelin.easyshop.ui.main.impl.BrandWallPresneter;

import java.util.List;

/**
 * 品牌墙的页面
 */
public class BrandWallActivity extends BaseMvpActivity<BrandWallPresneter> implements BrandWallContract.IView {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;

    private BrandWallAdapter mAdapter;

    /**
     * Builds the intent that opens this screen; it carries no extras.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, BrandWallActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_wall;
    }

    @Override
    protected BrandWallPresneter createPresenter() {
        return new BrandWallPresneter();
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BrandWallAdapter();
        rvRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });
        // The adapter must exist before this query, because getBrandWallSuccess writes the result
        // into it.
        presenter.queryBrandWall();
    }


    @Override
    public void getBrandWallSuccess(List<BrandWallEntity> response) {
        // setNewData replaces the whole list rather than appending, so each successful query
        // redraws the list from scratch.
        mAdapter.setNewData(response);
    }
}
