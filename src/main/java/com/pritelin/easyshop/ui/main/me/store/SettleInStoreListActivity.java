/*
 * Shows a paged list of settled-in stores that can be filtered by store type and by region, with
 * data loaded through SettleInStoreListPresenter. initView creates one shared SettleInStoreParams,
 * asks the presenter for store types, builds the region popup, wires the list and starts the first
 * refresh. Pull-to-refresh, load-more and both filter popups all change fields on that shared
 * object and then call queryStoreList. provideParams hands the object back with the current
 * coordinates filled in. queryStoreListSuccess replaces or extends the list depending on the
 * returned page.
 */
package com.pritelin.easyshop.ui.main.me.store;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.bean.PageBean;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.adapter.StringListAdapter;
import com.pritelin.easyshop.ui.main.me.store.adapter.SettleInStoreListAdapter;
import com.pritelin.easyshop.ui.main.me.store.contract.SettleInStoreContract;
import com.pritelin.easyshop.ui.main.me.store.imp.SettleInStoreListPresenter;
import com.pritelin.easyshop.ui.main.me.store.pojo.SettleInStoreEntity;
import com.pritelin.easyshop.ui.main.me.store.pojo.StoreTypeEntity;
import com.pritelin.easyshop.utils.IntentUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.SmartLayoutUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.dialog.ConfirmDialog;
import com.pritelin.easyshop.widget.popup.StringListPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 *@describe 商家入驻列表
 */
public class SettleInStoreListActivity extends BaseMvpActivity<SettleInStoreListPresenter>  implements SettleInStoreContract.IView {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_control)
    TextView tvControl;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.rvStores)
    RecyclerView rvStores;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    private SettleInStoreListAdapter mAdapter;
    /**
     * One request object shared by refresh, load-more and both popups; they mutate it in place, so
     * a chosen type or region stays in effect for every later page.
     */
    private SettleInStoreParams mParams;
    /**
     * Stays null until queryStoreTypeSuccess builds it from the server's types, which is why the
     * tvType click checks for null first.
     */
    private StringListPopup<StoreTypeEntity> storeTypePopup;
    /**
     * Built synchronously in initRange during initView from a string resource, so it exists before
     * any click can reach it.
     */
    private StringListPopup<StringListAdapter.StringListLabelInterface> rangePopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_list;
    }

    @Override
    protected SettleInStoreListPresenter createPresenter() {
        return new SettleInStoreListPresenter();
    }

    @Override
    protected void initView() {

        initToolBar(toolBar,tvTitle,true);
        // The params must exist before initList and autoRefresh, because the refresh and load-more
        // callbacks write mParams.page.
        mParams = new SettleInStoreParams();
        mParams.settlementType = 0;
        presenter.queryStoreType(0);
        initRange();
        initList();
        // Starts the first load through the onRefresh callback registered in initList, which sets
        // page 1 before querying.
        smartLayout.autoRefresh();
    }


    private void initList(){
        rvStores.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SettleInStoreListAdapter();
        rvStores.setAdapter(mAdapter);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // Both the detail button inside a row and a tap on the row itself open the same detail
        // screen, keyed by the entity id at that adapter position.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btnCheckDetail){
                SettleInStoreEntity entity = mAdapter.getData().get(position);
                NavigationUtil.navigationSettleInStoreDetailActivity(mContext,entity.id);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
           int id = mAdapter.getData().get(position).id;
            NavigationUtil.navigationSettleInStoreDetailActivity(mContext,id);
        });

    }

    private void phoneCall(String phone){
        AndPermission.with(mContext)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onDenied(data -> TS.show("您没打电话权限，请到设置开启"))
                .onGranted(data -> startActivity(IntentUtil.getCallPhoneIntent(phone)))
                .start();
    }

    private void showPhoneCallDialog(String phone){
        new ConfirmDialog(mContext, Gravity.CENTER, "提示", "是否拨打电话", "确定", dialog -> {

            phoneCall(phone);
            dialog.dismiss();
        }).show();
    }


    /**
     * Moves to the next page, e.g. page 1 becomes 2. The reply then has currPage 2, so
     * queryStoreListSuccess appends it instead of replacing the list.
     */
    private void loadMore(){
        mParams.page++;
        presenter.queryStoreList();
    }


    /**
     * Resetting to page 1 makes the reply replace the adapter data, which discards rows loaded
     * under earlier filters.
     */
    private void refresh(){
        mParams.page = 1;
        presenter.queryStoreList();
    }

    /**
     * 初始化片区数据
     */
    private void initRange(){
        // Each region string is wrapped in a lambda implementing the label interface, whose
        // labelName returns the captured string, so the popup can show plain resource strings.
        String [] rangeData = getResources().getStringArray(R.array.dg_area);
        List<StringListAdapter.StringListLabelInterface> list = new ArrayList<>();
        for (String s : rangeData){
            StringListAdapter.StringListLabelInterface stringListLabelInterface = () -> s;
            list.add(stringListLabelInterface);
        }
        // Picking a region stores it, resets to page 1 so the result replaces the list, shows the
        // name on tvAddress and reloads.
        rangePopup = new StringListPopup<>(mContext, list, item -> {
           mParams.shopRegion = item.labelName();
           mParams.page = 1;
           tvAddress.setText(mParams.shopRegion);
           presenter.queryStoreList();
        });
    }


    /**
     * Each popup is anchored to the view that opened it.
     */
    @OnClick({R.id.tvType, R.id.tvAddress,R.id.tv_control})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvType:
                if (storeTypePopup != null){
                    storeTypePopup.showPopupWindow(tvType);
                }
                break;
            case R.id.tvAddress:
                if (rangePopup != null){
                    rangePopup.showPopupWindow(tvAddress);
                }
                break;
            case R.id.tv_control:
                break;
        }
    }

    @Override
    public PagingParams provideParams() {
        // Coordinates are updated only when a location is known. Otherwise the previous values
        // stay, which are 0.0 until a location has been seen.
        if (App.getApp().getCurrentLocation() != null) {
            mParams.latitude = App.getApp().getCurrentLocation().getLatitude();
            mParams.longitude = App.getApp().getCurrentLocation().getLongitude();
        }
        return mParams;
    }

    @Override
    public void queryStoreTypeSuccess(List<StoreTypeEntity> data) {

        // Inserts the catch-all entry at index 0 of the list it was given, so it shows first in
        // the popup and the caller's list is modified.
        data.add(0,new StoreTypeEntity("全部门店"));
        storeTypePopup = new StringListPopup<StoreTypeEntity>(mContext, data, item -> {
            // Selection by label text: any label containing "全部门店" maps to type 0, otherwise the
            // entity's own type id is sent.
            mParams.shopTypeId = item.labelName().contains("全部门店")?0:item.id;
            mParams.page = 1;
            tvType.setText(item.labelName());
            presenter.queryStoreList();
        });
    }

    @Override
    public void queryStoreListSuccess(PageBean<SettleInStoreEntity> data) {

        // E.g. currPage 1 replaces the rows, and currPage 2 of totalPage 3 appends. Both counters
        // then go to SmartLayoutUtil to update the refresh layout's state.
        if (data.currPage == 1){
            mAdapter.setNewData(data.list);
        }else {
            mAdapter.addData(data.list);
        }
        SmartLayoutUtil.controlSmartLayout(data.currPage,data.totalPage,smartLayout);
    }
}
