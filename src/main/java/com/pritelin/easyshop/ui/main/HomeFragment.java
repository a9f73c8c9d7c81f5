/*
 * Shows the home page as one RecyclerView whose rows come from a single list of section entities:
 * banner, menu, discount-brand title, brand wall and offer zone, followed by featured-item rows.
 * MainPagePresenter fills these sections through the MainPageContract.IView callbacks. initView()
 * builds the list and adapter and then fires the section queries; most success callbacks write
 * into their section entity and notify the adapter. The paging state in mParams is shared with the
 * presenter through provideParams(). Page 1 means a refresh, so callbacks finish the refresh
 * spinner, while load-more raises the page and re-requests only the featured items. refreshData()
 * rebuilds the sections and queries again on pull-to-refresh and on login or logout events.
 */
package com.pritelin.easyshop.ui.main;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.ImmersionMvpFragment;
import com.pritelin.easyshop.entity.BaseHomeFragmentEntity;
import com.pritelin.easyshop.entity.MainPageBannerEntity;
import com.pritelin.easyshop.entity.MainPageBannerMultiItemEntity;
import com.pritelin.easyshop.entity.MainPageBrandWallEntity;
import com.pritelin.easyshop.entity.MainPageBrandWallMultiItemEntity;
import com.pritelin.easyshop.entity.MainPageFeaturedItemsEntity;
import com.pritelin.easyshop.entity.MainPageFeaturedItemsMultiItemEntity;
import com.pritelin.easyshop.entity.MainPageFeaturedItemsTitleMultiItemEntity;
import com.pritelin.easyshop.entity.MainPageManJianBrandTitleMultiItemEntity;
import com.pritelin.easyshop.entity.MainPageMenuEntity;
import com.pritelin.easyshop.entity.MainPageMenuMultiItemEntity;
import com.pritelin.easyshop.entity.MainPageOfferZoneMultiItemEntity;
import com.pritelin.easyshop.entity.ManJianBrandEntity;
import com.pritelin.easyshop.entity.NewCustomerCouponEntity;
import com.pritelin.easyshop.entity.SpecialOfferZoneEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.params.MainManJianBrandParams;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.adapter.HomeFragmentAdapter;
import com.pritelin.easyshop.ui.adapter.NewCustomerCouponListAdapter;
import com.pritelin.easyshop.ui.main.goods.ManJianBrandActivity;
import com.pritelin.easyshop.ui.main.goods.SearchActivity;
import com.pritelin.easyshop.ui.main.goods.SpecialOfferZoneActivity;
import com.pritelin.easyshop.ui.main.impl.MainPageContract;
import com.pritelin.easyshop.ui.main.impl.MainPagePresenter;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.dialog.NewCustomerCouponDialog;
import com.pritelin.easyshop.widget.dialog.ServiceHotLineDialog_v1;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends ImmersionMvpFragment<MainPagePresenter> implements MainPageContract.IView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //主页页面各item实体类集合
    private List<BaseHomeFragmentEntity> mData;
    /**
     * Created only when the first non-empty featured page arrives, and then reused. The contains()
     * check adds it to mData at most once per list, including after refreshData() clears the list.
     */
    private MainPageFeaturedItemsTitleMultiItemEntity mFeaturedItemsTitleEntity;
    /**
     * The presenter reads this object through provideParams(). Its page number decides whether
     * callbacks finish a refresh (page 1) or a load-more (page above 1).
     */
    private PagingParams mParams;
    private ServiceHotLineDialog_v1 mServiceHotLineDialog;
    private MainManJianBrandParams mManJianBrandParams;
    /**
     * These section entities are replaced by refreshData(), so they are not final. menuEntity is
     * final and kept across refreshes, so the menu built by initMenu() survives a refresh.
     */
    private MainPageBannerMultiItemEntity bannerEntity = new MainPageBannerMultiItemEntity();
    private final MainPageMenuMultiItemEntity menuEntity = new MainPageMenuMultiItemEntity();
    private MainPageBrandWallMultiItemEntity mainPageBrandWallMultiItemEntity = new MainPageBrandWallMultiItemEntity();
    private MainPageManJianBrandTitleMultiItemEntity mainPageManJianBrandTitleMultiItemEntity = new MainPageManJianBrandTitleMultiItemEntity();
    private MainPageOfferZoneMultiItemEntity mainPageOfferZoneMultiItemEntity = new MainPageOfferZoneMultiItemEntity();

    public static HomeFragment newInstance(){
        return new HomeFragment();
    }

    @Override
    protected MainPagePresenter createPresenter() {
        return new MainPagePresenter();
    }

    private ObjectAnimator animator;

    private MainActivity mActivity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity; any other host makes this cast throw
        // ClassCastException.
        mActivity = (MainActivity) context;
    }

    private HomeFragmentAdapter mAdapter;

    @Override
    protected void initView() {
        mParams = new PagingParams();
        mManJianBrandParams = new MainManJianBrandParams();
        //主页页面RecyclerView布局管理器设置：线性布局
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //主页页面item的适配器适配
        mAdapter = new HomeFragmentAdapter(mActivity,presenter);
        recyclerView.setAdapter(mAdapter);
        // The order of the adds is the on-screen order of the sections, and refreshData() repeats
        // the same order.
        mData = new ArrayList<>();
        //添加主页页面item集合实体类
        mData.add(bannerEntity);//banner
        mData.add(menuEntity);//功能区
        mData.add(mainPageManJianBrandTitleMultiItemEntity);//满减专场
        mData.add(mainPageBrandWallMultiItemEntity);//品牌墙
        mData.add(mainPageOfferZoneMultiItemEntity);//特惠专区
        // The list is handed to the adapter before the queries run, so callbacks only need to fill
        // the section entities and call notifyDataSetChanged().
        mAdapter.setNewData(mData);
        //请求服务器数据，获取对应的主页页面json数据
        presenter.queryBanner();//banner
        presenter.queryManJianBrand();//满减专场
        presenter.queryOfferGoods(1, 10);//特惠专区
        presenter.queryFeaturedItems();//精选专区
        // The call is posted on the refresh layout, so the brand-wall query runs on the main
        // thread about 1.1 seconds after the other queries.
        refreshLayout.postDelayed(() ->presenter.queryBrandWall(),1100);//品牌墙
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off until getFeaturedItemsSuccess receives a non-empty page.
        refreshLayout.setEnableLoadMore(false);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btnCheckAll:
                    startActivity(ManJianBrandActivity.getIntent(mContext));
                    break;
                case R.id.btnEnterOfferZone:
                    startActivity(SpecialOfferZoneActivity.getIntent(mContext));
                    break;
            }
        });
        initMenu();
        initLoadMore();
    }

    /**
     * Builds the six fixed menu entries by pairing names[i] with iconIds[i]. The loop bound of 6
     * must match the length of both arrays.
     */
    private void initMenu() {
        List<MainPageMenuEntity> list = new ArrayList<>();
        String[] names = new String[]{"自营建材", "附近好店", "尾货特卖", "找工人", "会员专享", "我要入驻"};
        int[] iconIds = new int[]{R.mipmap.icon_material_science, R.mipmap.icon_store, R.mipmap.icon_tail_goods, R.mipmap.icon_worker, R.mipmap.icon_vip, R.mipmap.icon_settle_in};
        for (int i = 0; i < 6; i++) {
            list.add(new MainPageMenuEntity(names[i], iconIds[i]));
        }
        // Replaces the list on the kept menuEntity; queryMenuSuccess can replace it again later.
        menuEntity.list = list;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean setImmersionBarEnable() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.cFFFFFF)
                .navigationBarDarkIcon(true)
                .init();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_v1;
    }

    @Override
    public void getBannerSuccess(List<MainPageBannerEntity> bannerEntities) {
        // Several callbacks end the refresh this way, so the first one to arrive on page 1 stops
        // the spinner. During a load-more the page is above 1, so this step is skipped.
        if (mParams.page == 1){
            refreshLayout.finishRefresh();
        }
        bannerEntity.bannerEntities = bannerEntities;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFeaturedItemsSuccess(MainPageFeaturedItemsEntity entity) {
        // An empty page adds no rows but still notifies the adapter and still checks totalPage
        // below.
        if (entity.list.size()>0){
            if (mFeaturedItemsTitleEntity == null){
                mFeaturedItemsTitleEntity = new MainPageFeaturedItemsTitleMultiItemEntity();
            }
            if (!mData.contains(mFeaturedItemsTitleEntity)){
                mData.add(mFeaturedItemsTitleEntity);
            }
            // A non-empty page turns load-more on; the totalPage check below can turn it off
            // again.
            refreshLayout.setEnableLoadMore(true);
            //把当前集合list，拆分成多个子集合list2（每个子list2有两个元素）
            int length = entity.list.size();//list的实际长度
            //list中的总个数，如果为偶数的话，则按照规则拆分成{length/2}个子集合，否则为{length/2+1}个子集合，
            //前length/2个为每个子集合里面有2个元素(双数否则)，最后一个有1~2个元素（奇数单数否则）
            if (entity.list.size() % 2 == 0) {
                for (int i = 0; i < length; i += 2) {
                    List<MainPageFeaturedItemsEntity.ListBean> list2 = new ArrayList<>();
                    list2.add(entity.list.get(i));
                    list2.add(entity.list.get(i + 1));
                    //创建每个item的item实体类
                    MainPageFeaturedItemsMultiItemEntity itemEntity = new MainPageFeaturedItemsMultiItemEntity(list2);
                    //把每个item添加进主页集合
                    mData.add(itemEntity);
                }
            } else {
                // Odd case: 5 items give the pairs (0,1) and (2,3). At i=4, delt is 5, which
                // equals length, so item 4 becomes a single-item row, and i then moves to 6 and
                // the loop ends.
                int i = 0;
                while (i < length) {
                    int delt = i + 1;//落单的最后一个元素单独成一组
                    if (delt == length) {
                        List<MainPageFeaturedItemsEntity.ListBean> list2 = new ArrayList<>();
                        list2.add(entity.list.get(i));
                        MainPageFeaturedItemsMultiItemEntity itemEntity = new MainPageFeaturedItemsMultiItemEntity(list2);
                        mData.add(itemEntity);
                    } else {
                        List<MainPageFeaturedItemsEntity.ListBean> list2 = new ArrayList<>();
                        list2.add(entity.list.get(i));
                        list2.add(entity.list.get(delt));
                        MainPageFeaturedItemsMultiItemEntity itemEntity = new MainPageFeaturedItemsMultiItemEntity(list2);
                        mData.add(itemEntity);
                    }
                    i = delt + 1;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        // Only a load-more (page above 1) is finished here; page 1 is finished by the other
        // section callbacks.
        if (mParams.page > 1){
            refreshLayout.finishLoadMore();
        }
        // Once the current page reaches the last page (for example totalPage 3 and page 3, or
        // totalPage 0), load-more is switched off. A footer built from view_main_page_no_more_data
        // is then attached.
        if (entity.totalPage<=mParams.page){
            refreshLayout.setEnableLoadMore(false);
            View helperView = getHelperView(R.layout.view_main_page_no_more_data, refreshLayout, null);
            mAdapter.setFooterView(helperView);
        }
    }

    @Override
    public PagingParams provideParams() {
        return mParams;
    }

    @Override
    public void getBrandWallSuccess(List<MainPageBrandWallEntity> brandEntities) {
        if (mParams.page == 1){
            refreshLayout.finishRefresh();
        }
        // The brand wall holds at most 11 brands plus one extra entity with itemType 2 at the end.
        // For example, 15 brands give 12 entries, while brandCount stays 15, the full count.
        MainPageBrandWallEntity entity = new MainPageBrandWallEntity();
        entity.itemType = 2;
        List<MainPageBrandWallEntity> list = new ArrayList<>();
        int size = brandEntities.size() < 11 ? brandEntities.size() : 11;
        for (int i = 0; i < size; i++) {
            MainPageBrandWallEntity entity1 = brandEntities.get(i);
            list.add(entity1);
        }
        list.add(entity);
        mainPageBrandWallMultiItemEntity.entity = list;
        mainPageBrandWallMultiItemEntity.brandCount = brandEntities.size();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryMenuSuccess(List<MainPageMenuEntity> entities) {
        if (mParams.page == 1){
            refreshLayout.finishRefresh();
        }
        // An empty result leaves the locally built menu as it is. Otherwise the passed list itself
        // gets an extra entry named "全部商品" and becomes the menu list.
        if (entities.size() > 0) {
            MainPageMenuEntity entity = new MainPageMenuEntity();
            entity.name = "全部商品";
            entities.add(entity);
            menuEntity.list = entities;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void queryPlatformCouponSuccess(List<NewCustomerCouponEntity> entities) {
        if (mParams.page == 1){
            refreshLayout.finishRefresh();
        }
        // The wallet-refresh event is posted first, and then a new coupon dialog is built and
        // shown on every call.
        EventBus.getDefault().post(new Event(UserInfoEventImpl.REFRESH_WALLET_INFO));
        NewCustomerCouponListAdapter adapter = new NewCustomerCouponListAdapter();
        NewCustomerCouponDialog dialog = new NewCustomerCouponDialog(mContext, Gravity.CENTER,adapter,1);
        // The adapter receives a new ArrayList that holds the same entities, not the caller's list
        // object.
        adapter.setNewData(new ArrayList<>(entities));
        dialog.show();
    }

    @Override
    public void getOfferGoodsSuccess(SpecialOfferZoneEntity entity) {
        if (mParams.page == 1){
            refreshLayout.finishRefresh();
        }
        // The offer-zone row shows whatever entity.list holds; the previous list is replaced, not
        // merged.
        mainPageOfferZoneMultiItemEntity.mList = entity.list;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public MainManJianBrandParams provideManJianBranParams() {
        return mManJianBrandParams;
    }

    @Override
    public void getManJianBrandSuccess(ManJianBrandEntity entity) {
        if (mParams.page == 1){
            refreshLayout.finishRefresh();
        }
        // Only when there are brands, a blank ListBean goes first and the brands follow it.
        // refreshData() replaces this entity before querying again, so each fill starts from a
        // fresh entity.
        if (entity.totalCount > 0) {
            ManJianBrandEntity.ListBean bean = new ManJianBrandEntity.ListBean();
            mainPageManJianBrandTitleMultiItemEntity.mList.add(bean);
            mainPageManJianBrandTitleMultiItemEntity.mList.addAll(entity.list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean regEvent() {
        // Returns the opposite of the base class's value for regEvent().
        return !super.regEvent();
    }

    @Override
    public void onEventBus(Event event) {
        // Login and logout both restart from page 1 and reload every section. A successful
        // user-info refresh only redraws the existing rows.
        switch (event.getAction()){
            case UserInfoEventImpl.LOGIN_SUCCESS:
            case UserInfoEventImpl.EXIT_LOGIN:
                mParams.page = 1;
                refreshData();
                break;
            case UserInfoEventImpl.REFRESH_USER_INFO_SUCCESS:
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @OnClick({R.id.tvSearch, R.id.ivCustomerHotLine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCustomerHotLine:
                // The hotline dialog needs a logged-in user; otherwise a toast appears and nothing
                // opens. The dialog is created once and reused afterwards.
                if (App.getApp().getLoginInfo() == null) {
                    TS.show("请先登录");
                    return;
                }
                if (mServiceHotLineDialog == null) {
                    mServiceHotLineDialog = new ServiceHotLineDialog_v1(mContext, Gravity.CENTER);
                }
                mServiceHotLineDialog.show();
                break;
            case R.id.tvSearch:
                startActivity(SearchActivity.getIntent(mContext));
                break;
        }
    }

    private void initLoadMore() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the query so that the presenter reads the next page
                // through provideParams(). Only the featured items are paged.
                mParams.page++;
                presenter.queryFeaturedItems();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mParams.page = 1;
                refreshData();
            }
        });
    }

    private void refreshData() {
        // Each refresh also posts the app-update check event.
        EventBus.getDefault().post(new Event(UserInfoEventImpl.CHECK_UPDATE_APP));
        // New section entities discard the data from the previous load, while menuEntity is kept.
        bannerEntity = new MainPageBannerMultiItemEntity();
        mainPageBrandWallMultiItemEntity = new MainPageBrandWallMultiItemEntity();
        mainPageManJianBrandTitleMultiItemEntity = new MainPageManJianBrandTitleMultiItemEntity();
        mainPageOfferZoneMultiItemEntity = new MainPageOfferZoneMultiItemEntity();
        // Clearing mData also drops the featured title and all featured rows; the next featured
        // page re-adds them.
        mData.clear();
        mData.add(bannerEntity);
        mData.add(menuEntity);
        mData.add(mainPageManJianBrandTitleMultiItemEntity);
        mData.add(mainPageBrandWallMultiItemEntity);
        mData.add(mainPageOfferZoneMultiItemEntity);
        mAdapter.setNewData(mData);
        presenter.queryBanner();
        presenter.queryManJianBrand();
        presenter.queryOfferGoods(1, 10);
        presenter.queryFeaturedItems();
        // The brand wall is queried about 1.1 seconds after the other requests, as in initView().
        refreshLayout.postDelayed(() ->presenter.queryBrandWall(),1100);
    }
}
