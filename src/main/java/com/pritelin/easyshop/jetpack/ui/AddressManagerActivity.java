/*
 * Shows the user's saved addresses in a paged list and lets them add or edit one. When started
 * with the "flag" extra set, the user can also pick an address to return to the caller. initView
 * sets up the paging params, adapter and view model, then requests page 1, and each load-more
 * bumps mParams.page and requests again. Every request returns new LiveData that feeds one shared
 * observer, which uses mParams.page to choose between replacing and appending rows.
 */
package com.pritelin.easyshop.jetpack.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.entity.AddressListEntity;
import com.pritelin.easyshop.jetpack.viemodel.AddressViewModel;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.adapter.AddressManageAdapter;
import com.pritelin.easyshop.ui.main.me.address.EditAddressActivity;

import java.util.ArrayList;

public class AddressManagerActivity extends BaseActivity implements LifecycleOwner {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btnAdd)
    TextView btnAdd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AddressManageAdapter mAdapter;
    private AddressViewModel mViewModel;
    private PagingParams mParams;
    private boolean selected = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        mParams = new PagingParams();
        mParams.limit = 1;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // When true, tapping an address row returns it as the result; otherwise that tap does
        // nothing.
        selected = getIntent().getBooleanExtra("flag", false);

        mAdapter = new AddressManageAdapter();
        recyclerView.setAdapter(mAdapter);
        // mViewModel is assigned further down, but this listener only runs later on scroll, when
        // it is already set; each call registers the same observer on a new LiveData.
        mAdapter.setOnLoadMoreListener(() -> {
            mParams.page++;
            mViewModel.getAddressList(mParams, mContext).observe(this, observer);
        }, recyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressListEntity.ListBean bean = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.ivEditAddress:
                    startActivity(EditAddressActivity.getIntent(mContext, true, bean));
                    break;
                case R.id.itemAddress:
                    if (!selected) {
                        return;
                    }
                    // The caller reads the chosen bean from the "address" Serializable extra once
                    // it gets RESULT_OK.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address", bean);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        });

        mViewModel = new ViewModelProvider(this).get(AddressViewModel.class);
        mViewModel.getAddressList(mParams, mContext).observe(this, observer);
    }

    /**
     * It is a field initializer, so it exists before initView registers it.
     */
    private Observer<AddressListEntity> observer = new Observer<AddressListEntity>() {
        @Override
        public void onChanged(AddressListEntity entity) {
            // With no addresses the list is cleared and btnAdd is hidden, because the empty view
            // has its own add button.
            if (entity.totalCount == 0) {
                //没有数据
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.setEmptyView(getEmptyView());
                btnAdd.setVisibility(View.GONE);
                return;
            }

            btnAdd.setVisibility(View.VISIBLE);

            //有数据
            if (mParams.page == 1) {
                mAdapter.setNewData(entity.list);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(entity.list);
            }

            // Paging stops once the page just loaded is the last, e.g. with totalPage 3 the third
            // response calls loadMoreEnd.
            if (entity.totalPage == mParams.page) {
                mAdapter.loadMoreEnd();
            }
        }
    };

    @OnClick(R.id.btnAdd)
    public void onViewClicked() {
        startActivity(EditAddressActivity.getIntent(mContext, false));
    }

    /**
     * Uses the empty layout for the list and wires its add button to open the editor in add mode,
     * the same way onViewClicked does.
     */
    private View getEmptyView() {
        return getHelperView(R.layout.view_address_list_empty, recyclerView,
                holder -> holder.setClick(R.id.btnAdd, v -> startActivity(EditAddressActivity.getIntent(mContext, false))));
    }

}
