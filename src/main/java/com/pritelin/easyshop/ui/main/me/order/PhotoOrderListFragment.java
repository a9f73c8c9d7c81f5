/*
 * Shows one tab of photo orders as a paged list. Its arguments fix the status filter and the
 * status text; lazyLoad builds the query params and fetches the first page, load-more raises the
 * page and fetches again, and queryPhotoOrderListSuccess replaces or appends rows depending on the
 * page. An event posted by the detail page after a cancel resets to page 1 and reloads. A click on
 * a row child opens the detail page with that row's id and this tab's status text.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.LazyLoadMvpFragment;
import com.pritelin.easyshop.entity.PhotoOrderListEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.OrderEventImpl;
import com.pritelin.easyshop.params.PhotoOrderListParams;
import com.pritelin.easyshop.ui.adapter.PhotoOrderListAdapter;
import com.pritelin.easyshop.ui.main.me.impl.PhotoOrderListContract;
import com.pritelin.easyshop.ui.main.me.impl.PhotoOrderListPresenter;

public class PhotoOrderListFragment extends LazyLoadMvpFragment<PhotoOrderListPresenter> implements
        PhotoOrderListContract.IView {

    /**
     * Values for params.status; PhotoOrderListActivity passes 0 or STATE_TRANSFERRED.
     */
    public static final int STATE_TRANSFERRED = 1;  // 已转单
    public static final int STATE_CANCEL = 2;  // 已取消
    public static final int STATE_APPLY_CANCEL = 4;  // 申请取消

    /**
     * Values for params.purchaseStatus; the transferred tab passes 0.
     */
    public static final int PURCHASE_STATUS_UN_QUO = 1; // 待报价
    public static final int PURCHASE_STATUS_QUOTED = 2; // 已报价

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Tab title, given to the adapter and to each detail page opened from this tab.
     */
    private String statusStr;

    private PhotoOrderListAdapter mAdapter;
    private PhotoOrderListParams mParams;

    public static PhotoOrderListFragment newInstance(int state, int purchaseStatus, String statusStr) {
        PhotoOrderListFragment fragment = new PhotoOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putInt("purchaseStatus", purchaseStatus);
        bundle.putString("statusStr", statusStr);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected PhotoOrderListPresenter createPresenter() {
        return new PhotoOrderListPresenter();
    }

    @Override
    protected void initView() {
        statusStr = getArguments().getString("statusStr");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PhotoOrderListAdapter(statusStr);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(() -> {
            // The page is raised before the query, so the success callback sees a page above 1 and
            // appends.
            mParams.page++;
            presenter.queryPhotoOrderList();
        }, recyclerView);

        mAdapter.setOnItemChildClickListener((baseAdapter, childView, position) -> {
            // The id comes from the adapter row at the clicked position.
            int id = mAdapter.getData().get(position).id;
            startActivity(PhotoOrderDetailActivity.newIntent(mContext, id, statusStr));
        });
    }

    @Override
    public void lazyLoad() {
        // Params are created here, not in initView, so they exist only once the tab first loads.
        mParams = new PhotoOrderListParams();
        mParams.status = getArguments().getInt("state");
        mParams.purchaseStatus = getArguments().getInt("purchaseStatus");
        presenter.queryPhotoOrderList();
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public PhotoOrderListParams provideParams() {
        // Returns the same params object that load-more and the refresh event change, not a copy.
        return mParams;
    }

    @Override
    public void onEventBus(Event event) {
        // Reload after a cancel in the detail page; page is reset to 1 so the result replaces the
        // list. A tab that has not loaded yet has no params and skips it.
        if (event.getAction() == OrderEventImpl.REFRESH_PHOTO_ORDER_LIST && mParams != null) {
            mParams.page = 1;
            presenter.queryPhotoOrderList();
        }
    }

    @Override
    public void queryPhotoOrderListSuccess(PhotoOrderListEntity entity) {
        // Example with totalPage 3: page 1 replaces the rows, page 2 appends, page 3 appends and
        // loadMoreEnd then stops further loading.
        if (mParams.page == 1) {
            mAdapter.setNewData(entity.list);
        } else {
            mAdapter.addData(entity.list);
            mAdapter.loadMoreComplete();
        }

        // An empty result with totalPage 0 also ends loading on page 1.
        if (mParams.page >= entity.totalPage) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list;
    }
}
