/*
 * Lists the user's saved addresses with paging and, when opened for selection, returns the tapped
 * address to the caller. onResume creates fresh paging params and asks the presenter for data. The
 * presenter reads the params back through provideParams and delivers the results to querySuccess.
 * Scrolling to the end advances the page and queries again, so params is state shared by the
 * activity, the load-more listener and the presenter. The add buttons and the edit icon open
 * EditAddressActivity, and its changes show up because onResume reloads the list.
 */
package com.pritelin.easyshop.ui.main.me.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.AddressListEntity;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.adapter.AddressManageAdapter;
import com.pritelin.easyshop.ui.main.me.impl.AddressManageContract;
import com.pritelin.easyshop.ui.main.me.impl.AddressManagePresenter;

import java.util.ArrayList;

public class AddressManageActivity extends BaseMvpActivity<AddressManagePresenter> implements AddressManageContract.IView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnAdd)
    TextView btnAdd;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private AddressManageAdapter mAdapter;
    private PagingParams params;
    /**
     * Set to true only when the activity is launched through getIntent(context, true). It decides
     * whether tapping a row ends the activity with a result.
     */
    private boolean selected = false;

    public static Intent getIntent(Context context) {
        return new Intent(context, AddressManageActivity.class);
    }

    public static Intent getIntent(Context context, boolean select) {
        Intent intent = new Intent(context, AddressManageActivity.class);
        // The "flag" key must match the one read in initView.
        intent.putExtra("flag", select);
        return intent;
    }

    @Override
    protected AddressManagePresenter createPresenter() {
        return new AddressManagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        // Defaults to false, so the one-argument getIntent opens a plain management list.
        selected = getIntent().getBooleanExtra("flag", false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AddressManageAdapter();
        recyclerView.setAdapter(mAdapter);
        // params is not set here but in onResume, which runs before any scroll can fire this
        // listener. The page is advanced before the query so the presenter fetches the next page.
        mAdapter.setOnLoadMoreListener(() -> {
            params.page += 1;
            presenter.queryAddressList();
        }, recyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressListEntity.ListBean listBean = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.ivEditAddress:
                    startActivity(EditAddressActivity.getIntent(mContext, true, listBean));
                    break;
                case R.id.itemAddress:
                    // Outside selection mode a row tap does nothing; returning from the lambda
                    // skips the result logic.
                    if (!selected) {
                        return;
                    } else {
                        Intent back = new Intent();
                        Bundle bundle = new Bundle();
                        // The address travels back as a Serializable under "address", so the
                        // caller must read it with that key after RESULT_OK.
                        bundle.putSerializable("address", listBean);
                        back.putExtras(bundle);
                        setResult(RESULT_OK, back);
                        finish();
                    }
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreated on every resume so that returning from EditAddressActivity refetches from the
        // start instead of continuing the old page count.
        params = new PagingParams();
        presenter.queryAddressList();
    }

    @OnClick(R.id.btnAdd)
    public void onViewClicked() {
        startActivity(EditAddressActivity.getIntent(mContext, false));
    }

    @Override
    public PagingParams provideParams() {
        return params;
    }

    @Override
    public void querySuccess(AddressListEntity data) {
        // With zero addresses the list is cleared, and the empty view replaces the bottom btnAdd;
        // the empty view carries its own add button.
        if (data.totalCount == 0) {
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.setEmptyView(getEmptyView());
            btnAdd.setVisibility(View.GONE);
        } else {
            btnAdd.setVisibility(View.VISIBLE);
            // The first page replaces the data. Later pages are appended after the loading footer
            // is cleared.
            if (params.page == 1) {
                mAdapter.setNewData(data.list);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(data.list);
            }

            // Only an exact match with totalPage stops further load-more calls. For example, with
            // totalPage 3 the response for page 3 ends loading, while pages 1 and 2 leave it
            // enabled.
            if (data.totalPage == params.page) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    private View getEmptyView() {
        View helperView = getHelperView(R.layout.view_address_list_empty, recyclerView, holder -> {
            // Opens a blank new-address form, the same as btnAdd.
            holder.setClick(R.id.btnAdd, v -> {
                startActivity(EditAddressActivity.getIntent(mContext, false));
            });
        });
        return helperView;
    }
}
