/*
 * Lets the user pick one customer from a paged, searchable list and returns it to the caller.
 * startIntent passes a createUserId that goes into the paging params. Search and load-more both
 * query with the stored keyword, and queryCustomerSuccess replaces or appends results depending on
 * the page. Confirm sends the selected customer back under the key "customer" with RESULT_OK.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.CustomerEntity;
import com.pritelin.easyshop.entity.CustomerListEntity;
import com.pritelin.easyshop.params.ChooseCustomerParams;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.main.me.internal.adapter.CustomerAdapter;
import com.pritelin.easyshop.ui.main.me.internal.impl.CustomerContract;
import com.pritelin.easyshop.ui.main.me.internal.impl.CustomerPresenter;

/**
 * 选择客户
 */
public class ChooseCustomerActivity extends BaseMvpActivity<CustomerPresenter> implements CustomerContract.IView {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etKeyWord)
    EditText etKeyWord;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    private ChooseCustomerParams mParams;
    private CustomerAdapter mAdapter;

    /**
     * Holds the keyword of the last search, which load-more reuses. It starts empty for the first
     * query.
     */
    private String keyWord = "";

    public static Intent startIntent(Context context, int createUserId) {
        Intent intent = new Intent(context, ChooseCustomerActivity.class);
        intent.putExtra("createUserId", createUserId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivty_choose_customer;
    }

    @Override
    protected CustomerPresenter createPresenter() {
        return new CustomerPresenter();
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        mParams = new ChooseCustomerParams();
        // Defaults to 0 when the caller didn't supply the extra.
        mParams.createUserId = getIntent().getIntExtra("createUserId", 0);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CustomerAdapter();
        rvRecyclerView.setAdapter(mAdapter);
        // Confirm stays disabled until a customer is chosen, so onViewClicked never runs with no
        // selection.
        btnConfirm.setEnabled(false);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CustomerEntity customerEntity = mAdapter.getData().get(position);
            mAdapter.selected(customerEntity);
            mAdapter.notifyDataSetChanged();
            // Both the selected look and the enabled state follow whether the adapter now holds a
            // selection.
            btnConfirm.setSelected(mAdapter.getSelected() != null);
            btnConfirm.setEnabled(mAdapter.getSelected() != null);
        });
        presenter.queryCustomer(keyWord);

        btnSearch.setOnClickListener(v -> {
            // A new search restarts at page 1 so its results replace the list instead of being
            // appended.
            mParams.page = 1;
            keyWord = etKeyWord.getText().toString();
            presenter.queryCustomer(keyWord);
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // Load-more reuses the keyword of the last search.
            mParams.page++;
            presenter.queryCustomer(keyWord);
        }, rvRecyclerView);
    }

    @OnClick(R.id.btnConfirm)
    public void onViewClicked() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("customer", mAdapter.getSelected());
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void queryCustomerSuccess(CustomerListEntity customerEntities) {
        etKeyWord.setFocusable(true);
        // Page 1 clears the data and sets the new list, while later pages append and close the
        // pending load-more. Load-more ends when totalPage is at most the page, for example
        // totalPage 2 at page 2.
        if (mParams.page == 1) {
            mAdapter.getData().clear();
            mAdapter.setNewData(customerEntities.list);
        } else {
            mAdapter.addData(customerEntities.list);
            mAdapter.loadMoreComplete();
        }
        if (customerEntities.totalPage <= mParams.page) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public PagingParams providerParams() {
        return mParams;
    }
}
