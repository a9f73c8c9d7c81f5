/*
 * Hosts the four bottom tabs as fragments. All four are added once and then shown or hidden, so
 * switching tabs keeps each fragment alive. initView builds the fragments and the tab bar, shows
 * tab 0, then asks the presenter for system params, the cart count and new-customer coupons, and
 * starts location. Presenter results come back through the MainContract.View callbacks, which
 * update the cart badge, pop a coupon dialog, drive the app update or store data on App. EventBus
 * events re-query the badge, switch tabs or start an update check. Location stops after the first
 * good fix unless the login is a truck account, which keeps uploading its position.
 */
package com.pritelin.easyshop.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.AppVersionEntity;
import com.pritelin.easyshop.entity.LoginEntity;
import com.pritelin.easyshop.entity.NewCustomerCouponEntity;
import com.pritelin.easyshop.entity.ShopCartCountEntity;
import com.pritelin.easyshop.entity.SystemParamsBean;
import com.pritelin.easyshop.entity.TabEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.GoodsEventImpl;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.ui.adapter.NewCustomerCouponListAdapter;
import com.pritelin.easyshop.ui.main.impl.MainContract;
import com.pritelin.easyshop.ui.main.impl.MainPresenter;
import com.pritelin.easyshop.utils.UpdateManager;
import com.pritelin.easyshop.widget.dialog.NewCustomerCouponDialog;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：首页、分类、购物车、我的
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View, TencentLocationListener {
    /**
     * Assigned directly by MainActivity_ViewBinding, which is why the field is package-visible
     * rather than private.
     */
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    /**
     * Tab position doubles as the index into mFragments, so this order must match the order
     * fragments are added in initView.
     */
    private static final String[] TITLES = {"首页", "分类", "购物车", "我的"};
    /**
     * Third entry of both TITLES and mFragments; the cart badge is drawn on this tab.
     */
    private static final int SHOP_CART_PAGE = 2;
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Kept apart from the list so setCurrentPage can call setSelectTab without casting
     * mFragments.get(1).
     */
    private ClassifyFragment mClassifyFragment;
    /**
     * -1 means nothing shown yet, so the first showPage call has no page to hide.
     */
    private int mCurrentPage = -1;
    /**
     * Stays null until location permission is granted; onDestroy relies on that.
     */
    private TencentLocationManager mLocationManager;

    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected void initView() {
        // Returns early if initView runs again on the same instance, so the four fragments are
        // never added a second time.
        if (!mFragments.isEmpty()) {
            return;
        }
        mClassifyFragment = ClassifyFragment.newInstance();
        mFragments.add(HomeFragment.newInstance());
        mFragments.add(mClassifyFragment);
        mFragments.add(ShopCartFragment.newInstance());
        mFragments.add(MeFragment.newInstance());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            // Every fragment starts hidden; showPage reveals exactly one.
            transaction.add(R.id.flContainer, fragment).hide(fragment);
        }
        // commitNow applies the adds synchronously, so showPage(0) below already finds the
        // fragments in the manager.
        transaction.commitNow();
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : TITLES) {
            tabs.add(new TabEntity(title, 0, 0));
        }
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showPage(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        showPage(0);
        // These calls are asynchronous; their results arrive later in the matching ...Success
        // callbacks and in haveNewVersion.
        presenter.getSystemParams();
        presenter.queryShopCartCount();
        presenter.queryNewCustomerCoupon(provideUserId());
        requestLocation();
    }

    /**
     * 切换底部Tab
     */
    public void showPage(int position) {
        // Selecting the page already shown, e.g. showPage(0) twice, does nothing.
        if (position == mCurrentPage) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentPage >= 0) {
            transaction.hide(mFragments.get(mCurrentPage));
        }
        // The AllowingStateLoss variant does not throw when the activity state has already been
        // saved, as can happen when an event asks for a tab switch.
        transaction.show(mFragments.get(position)).commitNowAllowingStateLoss();
        // mCurrentPage is updated before setCurrentTab, so if the tab bar calls back into showPage
        // with this position, the guard above returns at once.
        mCurrentPage = position;
        tabLayout.setCurrentTab(position);
    }

    /**
     * 打开分类页的第index个一级分类
     */
    public void setCurrentPage(int index) {
        // Index 1 is the classify tab. The page is shown first, then the fragment is told which
        // top-level category to select.
        showPage(1);
        mClassifyFragment.setSelectTab(index);
    }

    /**
     * 首页没有悬浮的优惠券入口
     */
    public View provideCouponView() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBus(Event event) {
        // Actions not listed fall through and are ignored. Cart changes, login and logout all
        // re-query the badge, so the count follows both cart edits and a change of user.
        switch (event.getAction()) {
            case GoodsEventImpl.EVENT_CODE_REFRESH_SHOP_CART_COUNT:
            case UserInfoEventImpl.LOGIN_SUCCESS:
            case UserInfoEventImpl.EXIT_LOGIN:
                presenter.queryShopCartCount();
                break;
            case UserInfoEventImpl.SHOW_MAIN_PAGE:
                showPage(0);
                break;
            case UserInfoEventImpl.SHOW_PAGE:
                // The event data must be a non-null Integer from 0 to 3. A null fails on unboxing,
                // and any other number fails in mFragments.get.
                showPage((Integer) event.getData());
                break;
            case UserInfoEventImpl.CHECK_UPDATE_APP:
                presenter.checkAppUpdate();
                break;
        }
    }

    /**
     * 定位：店铺列表要用当前位置，货车账号按间隔上传位置
     */
    private void requestLocation() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .onGranted(data -> {
                    LoginEntity login = App.getApp().getLoginInfo();
                    TencentLocationRequest request = TencentLocationRequest.create();
                    request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_POI);
                    // The interval is in milliseconds. For a truck login with intervalTime 30 it
                    // is 30 * 1000L = 30000. Anyone else, or an intervalTime of 0 or below, gets
                    // 60000. isTruck() is checked first, so login is only dereferenced when
                    // non-null, and the long literal keeps the product from overflowing int.
                    request.setInterval(isTruck() && login.intervalTime > 0 ? login.intervalTime * 1000L : 60000);
                    mLocationManager = TencentLocationManager.getInstance(getApplicationContext());
                    mLocationManager.requestLocationUpdates(request, this);
                })
                .start();
    }

    private boolean isTruck() {
        LoginEntity login = App.getApp().getLoginInfo();
        return login != null && login.isTrucks == 1;
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // A failed fix is dropped without removing updates, so a non-truck user keeps receiving
        // updates until one succeeds.
        if (error != TencentLocation.ERROR_OK) {
            return;
        }
        App.getApp().setCurrentLocation(location);
        // isTruck is re-read on every fix, so it follows the current login rather than the one at
        // request time.
        if (isTruck()) {
            presenter.uploadCarLocation(location);
        } else {
            // 只需要一次当前位置
            mLocationManager.removeUpdates(this);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }

    @Override
    public int provideUserId() {
        // A customer set on App takes precedence over the logged-in user. With neither, 0 is
        // returned.
        if (App.getApp().getCustomerInfo() != null) {
            return App.getApp().getCustomerInfo().userId;
        }
        return App.getApp().loginIs() ? App.getApp().getLoginInfo().userId : 0;
    }

    @Override
    public void getShopCartCountSuccess(ShopCartCountEntity entity) {
        // A count of 0 or less hides the badge rather than showing 0.
        if (entity.count > 0) {
            tabLayout.showMsg(SHOP_CART_PAGE, entity.count);
        } else {
            tabLayout.hideMsg(SHOP_CART_PAGE);
        }
    }

    @Override
    public void queryNewCustomerCouponSuccess(List<NewCustomerCouponEntity> couponEntityList) {
        // A null or empty list shows no dialog.
        if (couponEntityList == null || couponEntityList.isEmpty()) {
            return;
        }
        NewCustomerCouponListAdapter adapter = new NewCustomerCouponListAdapter();
        NewCustomerCouponDialog dialog = new NewCustomerCouponDialog(mContext, Gravity.CENTER, adapter,
                NewCustomerCouponDialog.NEW_CUSTOMER_DIALOG_TYPE);
        // The adapter gets its own ArrayList copy of the presenter's list.
        adapter.setNewData(new ArrayList<>(couponEntityList));
        dialog.show();
    }

    @Override
    public void haveNewVersion(AppVersionEntity version) {
        // 提示框不能跳过（取消即退出），安装包同时开始下载
        UpdateManager.showAppUpdatePrompt(mContext);
        // The download starts straight away. Progress arrives in downLoadApk(int) and the finished
        // file in downLoadApkSuccess.
        presenter.downLoadApk(version.link);
    }

    @Override
    public void downLoadApk(int pr) {
        UpdateManager.setProgress(pr);
    }

    @Override
    public void downLoadApkSuccess(File file) {
        UpdateManager.installApk(this, file);
    }

    @Override
    public void uploadCarLocationSuccess(TencentLocation location) {
        // 位置已在onLocationChanged中保存
    }

    @Override
    public void getSystemParamsSuccess(List<SystemParamsBean> systemParamsBeanList) {
        App.getApp().setSystemParamsBean(systemParamsBeanList);
    }

    @Override
    protected void onDestroy() {
        // Updates are requested only after permission was granted, so the manager can still be
        // null here.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
        super.onDestroy();
    }
}
