/*
 * Holds process-wide state and startup setup for the shop app, acting as a reachable singleton
 * through getApp. onCreate stores the instance, sets up the keyboard observer, the activity
 * manager, local storage and the saved login, then starts HTTP and web-kernel setup on a worker
 * thread, and finally crash reporting. After startup, screens read and write the login, marketing,
 * customer, location and system-parameter fields here. Most permission helpers derive their
 * answers from the cached LoginEntity, so each returns false when nobody is logged in.
 */
package com.pritelin.easyshop;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.pritelin.easyshop.entity.CustomerEntity;
import com.pritelin.easyshop.entity.LoginEntity;
import com.pritelin.easyshop.entity.MarketingInfoEntity;
import com.pritelin.easyshop.entity.SystemParamsBean;
import com.pritelin.easyshop.manage.ActivityManage;
import com.pritelin.easyshop.observer.KeyboardVisibilityObserver;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class App extends Application {
    private ActivityManage activityManage;
    private static App app;
    private LoginEntity mLoginEntity;//用户信息
    private MarketingInfoEntity mMarketingInfoEntity;
    private CustomerEntity mCustomerEntity;
    private List<SystemParamsBean> systemParamsBean;//系统参数存储
    private TencentLocation mCurrentLocation;
    /**
     * Example: 8 cores give min(7, 4) = 4 threads; 2 cores give min(1, 4) = 1, raised to 2 by the
     * outer max.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * Labels matched against SystemParamsBean.keyinfo in BMDIs; only entries with one of these
     * labels supply role IDs.
     */
    private final String[] keyInfo = {"维系组专员角色ID", "维系组主管角色ID", "批发BDM角色ID", "批发BD角色ID", "超级管理员角色ID", "管理员角色ID", "大区经理角色ID", "零售BDM角色ID",};

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Runs once on class load, so every SmartRefreshLayout built later gets these header
            // and footer defaults without setting them itself.
            layout.setEnableHeaderTranslationContent(false);
            return new MaterialHeader(context).setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before initData, because initHawk passes the static instance to Hawk.init.
        app = this;
        //初始化键盘高度监听观察者
        KeyboardVisibilityObserver.getInstance().init(App.this);
        //初始化Activity管理
        activityManage = new ActivityManage();
        //初始化数据
        initData();
        initBugly();
    }

    private void initData() {
        // Storage has to be ready before initUserLoginState reads the saved login JSON from it.
        initHawk();
        //初始化用户登录状态
        initUserLoginState();
        //Http请求框架初始化
        Executors.newFixedThreadPool(CORE_POOL_SIZE).submit(() -> {
            initHttp();
            initX5();
        });
    }

    private void initBugly() {
        boolean isDebug = isDebug();
        CrashReport.initCrashReport(getApplicationContext(), AppConfig.BUGLY_APP_KEY, isDebug);
    }

    /**
     * 是否是测试环境
     */
    public boolean isDebug() {
        return TextUtils.equals("http://203.0.113.10:8180/shop-api/", "http://192.168.1.120:8180/shop-api/");
    }

    /**
     * 初始化用户登录状态
     */
    private void initUserLoginState() {
        // Only a non-empty stored string is parsed; an empty one leaves mLoginEntity null, so the
        // app starts logged out.
        String loginEntity = Hawk.get("loginJson");
        if (!TextUtils.equals("", loginEntity)){
            mLoginEntity = new Gson().fromJson(loginEntity, LoginEntity.class);
        }
    }

    private void initHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // BODY level logs full request and response bodies, including any login data, so it is
        // used only in debuggable builds.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setPrintLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor.setColorLevel(Level.WARNING);
        builder.addInterceptor(loggingInterceptor);
        //全局的请求参数
        HttpParams params = new HttpParams();
        // Sent as a common parameter, so every OkGo request carries source=2 without each caller
        // adding it.
        params.put("source", 2);
        // No caching is used, and each failed request is retried up to 3 times.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(CacheEntity.CACHE_NEVER_EXPIRE)    //全局永不过期
                .setRetryCount(3)
                .addCommonParams(params);
    }

    // 在调用TBS初始化、创建WebView之前进行如下配置
    private void initX5() {
        //非WiFi情况下，主动下载X5内核
        QbSdk.setDownloadWithoutWifi(true);
        // The callback only logs whether the X5 view layer finished initialising; startup does not
        // wait on it.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean result) {
                Log.d("app", " onViewInitFinished is " + result);
            }
        });
    }

    /**
     * 初始化存储框架
     */
    private void initHawk() {
        //初始化操作
        Hawk.init(app).build();
    }

    public ActivityManage getActivityManage() {
        // Lazily creates a manager if called before onCreate has built one.
        if (activityManage == null) {
            activityManage = new ActivityManage();
        }
        return activityManage;
    }

    public static App getApp() {
        return app;
    }

    /**
     * 关闭程序
     */
    public void exitApp() {
        // Finishes tracked activities before killing the process so they close in order.
        activityManage.finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 设置登录信息
     */
    public void setLoginInfo(LoginEntity loginEntity) {
        mLoginEntity = loginEntity;
    }

    /**
     * 获取已经存储的登录信息
     */
    public LoginEntity getLoginInfo() {
        return mLoginEntity;
    }

    /**
     * 设置营销号信息
     */
    public void setMarketingInfo(MarketingInfoEntity marketingInfoEntity) {
        mMarketingInfoEntity = marketingInfoEntity;
    }

    /**
     * 获取营销号信息
     */
    public MarketingInfoEntity getMarketingInfo() {
        return mMarketingInfoEntity;
    }

    /**
     * 设置客户信息
     */
    public void setCustomerInfo(CustomerEntity customerEntity) {
        mCustomerEntity = customerEntity;
    }

    /**
     * 获取客户信息
     */
    public CustomerEntity getCustomerInfo() {
        return mCustomerEntity;
    }

    //判断用户是否为会员
    public boolean isMember() {
        return mLoginEntity != null && mLoginEntity.isMember == 1;
    }


    /**
     * 登录状态
     * true  已登录
     * false 未登录
     */
    public boolean loginIs() {
        // Logged-in state means only that a LoginEntity is cached, whether restored from storage
        // or set through setLoginInfo.
        return getApp().getLoginInfo() != null;
    }

    /**
     * 验证判断
     */
    public boolean certificationIs() {
        // True only for a logged-in user whose mobile number is empty, the opposite of isVerified
        // for logged-in users.
        return mLoginEntity != null && TextUtils.isEmpty(getApp().getLoginInfo().mobile);
    }

    /**
     * 是否是内部人员
     */
    public boolean internalMemberIs() {
        // Any non-null roleId counts as internal, whatever its value.
        return mLoginEntity != null && mLoginEntity.roleId != null;
    }

    /**
     * 系统参数存储
     */
    public void setSystemParamsBean(List<SystemParamsBean> systemParamsBean) {
        this.systemParamsBean = systemParamsBean;
    }

    /**
     * 当前用户的角色ID是否属于系统参数中配置的内部角色
     */
    public boolean BMDIs() {
        // Without loaded system parameters the answer is false even for a logged-in user.
        if (systemParamsBean != null && systemParamsBean.size() > 0) {
            if (mLoginEntity == null) {
                return false;
            }
            //过滤相同的keyinfo
            List<String> roleIdList = new ArrayList<>();
            // Builds the list of role IDs whose label appears in keyInfo; a label can match at
            // most once per entry, since the labels differ.
            for (int i = 0; i < systemParamsBean.size(); i++) {
                SystemParamsBean paramsBean = systemParamsBean.get(i);
                for (String s : keyInfo) {
                    if (paramsBean.keyinfo.equals(s)) {
                        roleIdList.add(paramsBean.valueinfo);
                    }
                }
            }

            for (String id : roleIdList) {
                // Role IDs are compared as strings, e.g. roleId 5 matches a valueinfo of "5" but
                // not "05".
                if (String.valueOf(mLoginEntity.roleId).equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 工人入驻
     */
    public boolean workerSettleIn() {
        // A porterId of 0 means no worker registration.
        return mLoginEntity != null && mLoginEntity.porterId != 0;
    }

    /**
     * 店铺入驻
     */
    public boolean shopSettleIn() {
        return mLoginEntity != null && mLoginEntity.shopSettlementId != 0;
    }

    /**
     * 判断是否认证并填写手机号
     */
    public boolean isVerified() {
        // Verified means a cached login with a non-null, non-empty mobile number.
        return mLoginEntity != null && mLoginEntity.mobile != null && !mLoginEntity.mobile.equals("");
    }

    /**
     * 设置当前地址信息
     */
    public void setCurrentLocation(TencentLocation currentLocation) {
        this.mCurrentLocation = currentLocation;
    }

    /**
     * 获取当前地址信息
     */
    public TencentLocation getCurrentLocation() {
        return mCurrentLocation;
    }


    //判断当前账号是否能查询商品价格
    public boolean canCheckGoodsPrice() {
        // Price access needs all three: a login, a verified mobile number, and isProhibit equal to
        // 0; any other isProhibit value denies it.
        boolean canCheckPrice = false;
        if (mLoginEntity == null) {
            canCheckPrice = false;
        } else if (!isVerified()) {//未认证
            canCheckPrice = false;
        } else if (mLoginEntity.isProhibit == 0) {
            canCheckPrice = true;
        }
        return canCheckPrice;
    }



}
