/*
 * Base for activities built from a layout resource. onCreate inflates the layout from getLayoutId,
 * binds ButterKnife views, restores saved state, registers with the app's activity manager and,
 * when regEvent returns true, with EventBus, then styles the system bars. initView is held back
 * until onAttachedToWindow. onDestroy unbinds, unregisters and removes the activity from the
 * manager. onResume and onUserLeaveHint show and hide the float window only while customer info is
 * present, and subclasses share helpers for toolbars, helper-filled views and photo upload.
 */
package com.pritelin.easyshop.base;

import com.pritelin.easyshop.net.ApiConfig;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.floatwindow.FloatWindowManager;
import com.pritelin.easyshop.interfaces.ViewHelper;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(BaseActivity.class.getSimpleName(), "onCreate");
        // mContext is this activity; getHelperView and BaseMvpActivity.getContext read it, so it
        // is null until onCreate reaches this line.
        mContext = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(getLayoutId());
        // ButterKnife.bind must come after setContentView, because it looks up views in the layout
        // just inflated.
        unbinder = ButterKnife.bind(this);
        // savedInstance runs only when the activity is recreated with saved state; a fresh start
        // skips it.
        if (savedInstanceState != null) {
            savedInstance(savedInstanceState);
        }
        App.getApp().getActivityManage().addActivity(this);
        // 注册事件
        if (regEvent()) {
            // onDestroy calls regEvent again to decide whether to unregister, so an override must
            // return the same value both times.
            EventBus.getDefault().register(this);
        }
        initImmersionBar();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e(BaseActivity.class.getSimpleName(), "onAttachedToWindow");
        // initView runs here rather than in onCreate, so it fires after onCreate and onResume,
        // once the bound views are in an attached window.
        initView();
    }

    protected void savedInstance(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // 注销事件
        if (regEvent()) {
            EventBus.getDefault().unregister(this);
        }
        App.getApp().getActivityManage().removeActivity(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * 是否注册事件分发
     *
     * @return true绑定EventBus事件分发，默认不绑定，子类需要绑定的话复写此方法返回true.
     */
    protected boolean regEvent() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {

    }

    /**
     * The toolbar becomes the action bar with its own title cleared, and the activity title is
     * shown in titleView instead; the navigation click always finishes the activity, while
     * showBackBtn only toggles the up indicator.
     */
    protected void initToolBar(Toolbar toolbar, TextView titleView, boolean showBackBtn) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(showBackBtn);
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(view -> finish());
        toolbar.setTitle("");
        titleView.setText(getTitle());

    }

    /**
     * The layout is inflated against parent without attaching it, so the caller must add the view;
     * helper, when given, fills it through a CommonViewHolder before it is returned.
     */
    protected View getHelperView(int layoutId, ViewGroup parent, ViewHelper helper) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        CommonViewHolder holder = new CommonViewHolder(view);
        if (helper != null) {
            helper.helper(holder);
        }
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume with customer info present, the float window is shown and given the
        // customer's head portrait.
        if (App.getApp().getCustomerInfo() != null) {
            FloatWindowManager.getInstance().applyOrShowFloatWindow(BaseActivity.this);
            FloatWindowManager.getInstance().setHeadView(App.getApp().getCustomerInfo().headportrait);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // onUserLeaveHint fires when the user leaves by choice, such as pressing Home, and the
        // float window is hidden then.
        if (App.getApp().getCustomerInfo() != null) {
            FloatWindowManager.getInstance().dismissWindow();
        }
    }
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.cFFFFFF)     //状态栏颜色
                .statusBarDarkFont(true)   //状态栏字体颜色切换为深色
                .fitsSystemWindows(true)     //解决了状态栏与布局重叠问题
                .navigationBarColor(R.color.cFFFFFF)     //设置全面屏下面导航栏的颜色
                .navigationBarDarkIcon(true) //修改虚拟按键图标颜色，需要在 导航栏的颜色不为黑色时 设置才有效
                .init();
    }

    /**
     * Posts file as blFile together with the numeric type to the upload endpoint; OkGo runs the
     * request and reports the parsed response to callback.
     */
    public void uploadPhoto(File file, int type, LoadingDialogCallback<LzyResponse<UpLoadPhotoEntity>> callback) {
        OkGo.<LzyResponse<UpLoadPhotoEntity>>post(ApiConfig.API_UPLOAD_PHOTO).
                params("blFile", file).
                params("type", type).
                execute(callback);
    }
}
