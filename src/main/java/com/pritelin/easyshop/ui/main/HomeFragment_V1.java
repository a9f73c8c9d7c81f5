/*
 * Drives the shop home screen: one RecyclerView whose list holds fixed section holders (banner,
 * menu, ManJian brand title, brand wall, offer zone) followed by a featured-items title and paired
 * item rows. initView and refreshData build that list and fire the presenter queries; each success
 * callback fills its holder in place and calls notifyDataSetChanged, and on page 1 the callbacks
 * end the pull-to-refresh. mParams.page is shared state: 1 means a fresh load, above 1 means a
 * load-more that only re-queries featured items. Login and logout events reset to page 1 and
 * rebuild every section.
 */
package com.pritelin.easyshop.ui.main;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.pritelin.easyshop.utils.DisplayUtil;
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

/**
 * @describe 首页Fragment
 */
public class HomeFragment_V1 extends ImmersionMvpFragment<MainPagePresenter> implements MainPageContract.IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Host activity, set in onAttach; the scroll handling reads its coupon view through
     * provideCouponView.
     */
    private MainActivity mActivity;
    private HomeFragmentAdapter mAdapter;
    private List<BaseHomeFragmentEntity> mData; //Recycler的数据
    private ServiceHotLineDialog_v1 mServiceHotLineDialog;
    private ObjectAnimator animator;
    /**
     * Returned by provideParams; page is reset to 1 on refresh and on login or logout events, and
     * incremented by load-more.
     */
    private PagingParams mParams;
    /**
     * Returned by provideManJianBranParams; created once in initView and not reassigned in this
     * class.
     */
    private MainManJianBrandParams mManJianBrandParams;
    /**
     * Section holders go into mData by reference, so callbacks can fill their fields and just
     * notify the adapter; refreshData swaps them for new instances.
     */
    private MainPageBannerMultiItemEntity bannerEntity             = new MainPageBannerMultiItemEntity();
    private MainPageMenuMultiItemEntity   menuEntity               = new MainPageMenuMultiItemEntity();
    private MainPageBrandWallMultiItemEntity mainPageBrandWallMultiItemEntity = new MainPageBrandWallMultiItemEntity();
    private MainPageManJianBrandTitleMultiItemEntity mainPageManJianBrandTitleMultiItemEntity = new MainPageManJianBrandTitleMultiItemEntity();
    private MainPageOfferZoneMultiItemEntity mainPageOfferZoneMultiItemEntity = new MainPageOfferZoneMultiItemEntity();
    /**
     * Created lazily on the first non-empty featured-items page and kept across refreshes; the
     * contains check in getFeaturedItemsSuccess keeps it to one row in mData.
     */
    private MainPageFeaturedItemsTitleMultiItemEntity mFeaturedItemsTitleEntity;

    public static HomeFragment_V1 newInstance() {
        return new HomeFragment_V1();
    }
    @Override
    protected MainPagePresenter createPresenter() {
        return new MainPagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_v1;
    }

    @Override
    protected boolean setImmersionBarEnable() {
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any activity other than
        // MainActivity.
        mActivity = (MainActivity) context;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void initView() {

        // Params are created before any presenter query because the success callbacks read
        // mParams.page.
        mParams = new PagingParams();
        mManJianBrandParams = new MainManJianBrandParams();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HomeFragmentAdapter(mActivity,presenter);
        recyclerView.setAdapter(mAdapter);

        // Insertion order sets the order on screen: banner, menu, ManJian brand title, brand wall,
        // offer zone; featured rows are appended after these later.
        mData = new ArrayList<>();
        mData.add(bannerEntity);
        mData.add(menuEntity);
        mData.add(mainPageManJianBrandTitleMultiItemEntity);
        mData.add(mainPageBrandWallMultiItemEntity);
        mData.add(mainPageOfferZoneMultiItemEntity);


        mAdapter.setNewData(mData);

        // Each query fills one section; offer goods are fetched as page 1 with 10 items,
        // independent of mParams.
        presenter.queryBanner();
        presenter.queryMenu();
        presenter.queryManJianBrand();
        presenter.queryOfferGoods(1,10);
        presenter.queryFeaturedItems();
        // The brand wall query runs 1100 ms after the others, posted through the refresh layout's
        // handler.
        refreshLayout.postDelayed(()->presenter.queryBrandWall(),1100);

        // SmartRefreshLayout配置
        refreshLayout.setEnableRefresh(true); //是否启用下拉刷新功能
        // Load-more stays off until a non-empty featured-items page arrives.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能

        // Child buttons inside section rows open the full ManJian brand list or the special offer
        // zone; any other child id is ignored.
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

        // Slides the coupon view while the list is dragged and moves it back when scrolling stops;
        // both steps are skipped when the activity provides no coupon view.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING: //滑动
                        System.out.println("滑动");
                        if (mActivity.provideCouponView() != null) {
                            scrollingAnimation();
                        }

                        break;
                    case RecyclerView.SCROLL_STATE_IDLE: //停止
                        System.out.println("停止");
                        if (mActivity.provideCouponView() != null) {
                            endScrollAnimation();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Installs the refresh and load-more handler after the adapter and list are ready.
        initLoadMore();



    }

    @Override
    public void initImmersionBar() {
        //系统的虚拟按键设置背景颜色
        ImmersionBar.with(this)
                .transparentStatusBar()  //系统状态栏透明
                .navigationBarColor(R.color.cFFFFFF) //虚拟按键背景颜色
                .navigationBarDarkIcon(true)  //虚拟按键图标深色
                .init();


    }

    @Override
    public void getBannerSuccess(List<MainPageBannerEntity> bannerEntities) {

        //数据都是一起刷新的，如果广告获取到了，就关闭刷新
        if (mParams.page == 1) {
            refreshLayout.finishRefresh();
        }
        // Replaces the banner list on the holder already in mData, so no list rebuild is needed.
        bannerEntity.bannerEntities = bannerEntities;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFeaturedItemsSuccess(MainPageFeaturedItemsEntity entity) {
        // An empty page adds no rows but still runs the load-more and footer checks below.
        if (entity.list.size() > 0) {
            if (mFeaturedItemsTitleEntity == null) {
                mFeaturedItemsTitleEntity = new MainPageFeaturedItemsTitleMultiItemEntity();
            }
            // Keeps a single title row even when later pages arrive or after refreshData has
            // cleared mData.
            if (!mData.contains(mFeaturedItemsTitleEntity)) {
                mData.add(mFeaturedItemsTitleEntity);
            }
            refreshLayout.setEnableLoadMore(true);
            int size = entity.list.size();
            //如果是双数
            if ((entity.list.size() % 2) == 0) {
                for (int i = 0; i < size; ) {
                    MainPageFeaturedItemsMultiItemEntity multiItemEntity;
                    List<MainPageFeaturedItemsEntity.ListBean> list = new ArrayList<>();
                    list.add(entity.list.get(i));
                    list.add(entity.list.get(i + 1));
                    multiItemEntity = new MainPageFeaturedItemsMultiItemEntity(list);
                    mData.add(multiItemEntity);
                    i = i + 2;
                }
            } else { //如果是单数
                for (int i = 0; i < size; ) {
                    //先判断这个数据是否是最后一个  如果是最后一个，直接单独处理  如果不是 一定是2个那就2个一起创建一个布局
                    if ((i + 1) == size) {
                        MainPageFeaturedItemsMultiItemEntity multiItemEntity;
                        List<MainPageFeaturedItemsEntity.ListBean> list = new ArrayList<>();
                        list.add(entity.list.get(i));
                        multiItemEntity = new MainPageFeaturedItemsMultiItemEntity(list);
                        mData.add(multiItemEntity);
                        i = i + 1;
                    } else {
                        MainPageFeaturedItemsMultiItemEntity multiItemEntity;
                        List<MainPageFeaturedItemsEntity.ListBean> list = new ArrayList<>();
                        list.add(entity.list.get(i));
                        list.add(entity.list.get(i + 1));
                        multiItemEntity = new MainPageFeaturedItemsMultiItemEntity(list);
                        mData.add(multiItemEntity);
                        i = i + 2;
                    }


                }
            }


        }

        mAdapter.notifyDataSetChanged();
        //page > 1  说明是这个方法是上啦加载导致的请求
        if (mParams.page > 1) {
            refreshLayout.finishLoadMore();
        }
        // Once the last page is reached, load-more is turned off and a no-more-data footer is set;
        // e.g. totalPage 3 with page 3 stops here.
        if (entity.totalPage <= mParams.page) {
            refreshLayout.setEnableLoadMore(false);
            View view = getHelperView(R.layout.view_main_page_no_more_data, refreshLayout, null);
            mAdapter.setFooterView(view);
        }

    }

    @Override
    public PagingParams provideParams() {
        return mParams;
    }

    @Override
    public void getBrandWallSuccess(List<MainPageBrandWallEntity> mainPageBrandWallEntities) {
        //数据都是一起刷新的，如果品牌墙获取到了，就关闭刷新
        if (mParams.page == 1) {
            refreshLayout.finishRefresh();
        }
        // Extra entry with itemType 2 is appended after the real brands as the list's trailing
        // item.
        MainPageBrandWallEntity entity = new MainPageBrandWallEntity();
        entity.itemType = 2;
        List<MainPageBrandWallEntity> list = new ArrayList<>();
        // At most 11 brands are kept; with 15 brands the list holds 11 plus the trailing entry, 12
        // items, while brandCount stays 15.
        int size = mainPageBrandWallEntities.size() > 11 ? 11 : mainPageBrandWallEntities.size();
        for (int i = 0; i < size; i++) {
            list.add(mainPageBrandWallEntities.get(i));
        }
        list.add(entity);
        mainPageBrandWallMultiItemEntity.entity = list;
        mainPageBrandWallMultiItemEntity.brandCount = mainPageBrandWallEntities.size();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryMenuSuccess(List<MainPageMenuEntity> mainPageMenuEntities) {
        //数据都是一起刷新的，如果菜单获取到了，就关闭刷新
        if (mParams.page == 1) {
            refreshLayout.finishRefresh();
        }

        //防止接口返回的数据为空
        if (mainPageMenuEntities.size() > 0) {
            // Appends one fixed-label entry to the end of the server list, which is changed in
            // place and then stored on the holder.
            MainPageMenuEntity mainPageMenuEntity = new MainPageMenuEntity();
            mainPageMenuEntity.name = "会员特价";
            mainPageMenuEntities.add(mainPageMenuEntity);
            menuEntity.list = mainPageMenuEntities;
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void queryPlatformCouponSuccess(List<NewCustomerCouponEntity> newCustomerCouponEntities) {
        if (mParams.page == 1) {
            refreshLayout.finishRefresh();
        }

        // Posts REFRESH_WALLET_INFO before the coupon dialog opens.
        EventBus.getDefault().post(new Event<>(UserInfoEventImpl.REFRESH_WALLET_INFO));
        // The dialog is built with the adapter before the adapter gets its data, a copy of the
        // returned list, and is then shown.
        NewCustomerCouponListAdapter adapter = new NewCustomerCouponListAdapter();
        NewCustomerCouponDialog newCustomerCouponDialog = new NewCustomerCouponDialog(mContext,
                Gravity.CENTER, adapter, 1);
        adapter.setNewData(new ArrayList<>(newCustomerCouponEntities));
        newCustomerCouponDialog.show();

    }

    @Override
    public void getOfferGoodsSuccess(SpecialOfferZoneEntity entity) {
        //数据都是一起刷新的，如特价区获取到了，就关闭刷新
        if (mParams.page == 1) {
            refreshLayout.finishRefresh();
        }
        // Only entity.list is taken from the response.
        mainPageOfferZoneMultiItemEntity.mList = entity.list;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public MainManJianBrandParams provideManJianBranParams() {
        return mManJianBrandParams;
    }

    @Override
    public void getManJianBrandSuccess(ManJianBrandEntity entity) {
        //数据都是一起刷新的，如果满减品牌获取到了，就关闭刷新
        if (mParams.page == 1) {
            refreshLayout.finishRefresh();
        }

        // When totalCount is positive, an empty ListBean is placed before the returned brands; the
        // holder's list grows on each call, which is why refreshData starts from a new holder.
        if (entity.totalCount > 0) {

            ManJianBrandEntity.ListBean listBean = new ManJianBrandEntity.ListBean();
            mainPageManJianBrandTitleMultiItemEntity.mList.add(listBean);
            mainPageManJianBrandTitleMultiItemEntity.mList.addAll(entity.list);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected boolean regEvent() {
        // Returns the opposite of the base class's regEvent value.
        return !super.regEvent();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);

        // Login and logout both restart from page 1 and reload every section.
        switch (event.getAction()) {
            case UserInfoEventImpl.LOGIN_SUCCESS:
            case UserInfoEventImpl.EXIT_LOGIN:
                mParams.page = 1;
                refreshData();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tvSearch, R.id.ivCustomerHotLine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch: //搜索商品
                startActivity(SearchActivity.getIntent(mContext));

                break;
            case R.id.ivCustomerHotLine: //在线客服
                // Without login info only a prompt is shown; the hotline dialog is created once
                // and reused on later taps.
                if (App.getApp().getLoginInfo() == null) { //未登录，拦截登录
                    TS.show("请先登录");
                } else {
                    if (mServiceHotLineDialog == null) {
                        mServiceHotLineDialog = new ServiceHotLineDialog_v1(mContext,
                                Gravity.CENTER);
                    }
                    mServiceHotLineDialog.show();

                }
                break;


            default:
                break;
        }

    }

    private void initLoadMore() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is incremented before the query, so provideParams already exposes the new
                // page; only featured items are reloaded.
                mParams.page++;
                presenter.queryFeaturedItems();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page is reset before refreshData so the callbacks treat the results as a fresh
                // load and call finishRefresh.
                mParams.page = 1;

                refreshData();
            }
        });
    }




    /**
    * 功能描述: 滚动属性动画
    **/
    private void scrollingAnimation() {
        // Animates translationX from 0 to half the measured width over 200 ms; e.g. a 120 px wide
        // view moves 60 px right.
        int width = mActivity.provideCouponView().getMeasuredWidth();
        animator = ObjectAnimator.ofFloat(mActivity.provideCouponView(), "translationX", 0f, width / 2);
        animator.setDuration(200);
        animator.start();
    }

    private void endScrollAnimation() {
        // Animates translationX from 0 to minus 8 dp over 200 ms, starting from 0 rather than from
        // the current offset.
        animator = ObjectAnimator.ofFloat(mActivity.provideCouponView(), "translationX", 0f, -DisplayUtil.dip2px(mContext, 8));
        animator.setDuration(200);
        animator.start();
    }

    private void refreshData() {
        // 重新请求首页各模块数据
        EventBus.getDefault().post(new Event<>(UserInfoEventImpl.CHECK_UPDATE_APP));
        // New holders drop old data, such as ManJian entries appended in place; the featured title
        // holder is kept and re-added by getFeaturedItemsSuccess.
        bannerEntity = new MainPageBannerMultiItemEntity();
        menuEntity = new MainPageMenuMultiItemEntity();
        mainPageBrandWallMultiItemEntity = new MainPageBrandWallMultiItemEntity();
        mainPageManJianBrandTitleMultiItemEntity = new MainPageManJianBrandTitleMultiItemEntity();
        mainPageOfferZoneMultiItemEntity = new MainPageOfferZoneMultiItemEntity();
        // Clearing mData also removes featured rows from earlier pages before the same queries as
        // initView run again.
        mData.clear();
        mData.add(bannerEntity);
        mData.add(menuEntity);
        mData.add(mainPageManJianBrandTitleMultiItemEntity);
        mData.add(mainPageBrandWallMultiItemEntity);
        mData.add(mainPageOfferZoneMultiItemEntity);
        mAdapter.setNewData(mData);
        presenter.queryBanner();
        presenter.queryMenu();
        presenter.queryManJianBrand();
        presenter.queryOfferGoods(1,10);
        presenter.queryFeaturedItems();
        refreshLayout.postDelayed(()->presenter.queryBrandWall(),1100);
    }


}
