/*
 * Base for activities built from a ViewBinding instead of a layout id. onCreate finds the binding
 * class in the subclass's generic superclass, calls its static inflate by reflection and sets the
 * root as content. It then registers with the app's activity manager and, when regEvent returns
 * true, with EventBus. initView waits for onAttachedToWindow, and onDestroy unregisters before the
 * superclass teardown. Because it extends AppCompatActivity directly, it repeats the float-window
 * handling and the toolbar, helper-view, system-bar and photo-upload helpers.
 */
package com.pritelin.easyshop.base;

import com.pritelin.easyshop.net.ApiConfig;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.floatwindow.FloatWindowManager;
import com.pritelin.easyshop.interfaces.ViewHelper;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseViewBindingActivity<VB extends ViewBinding>
        extends AppCompatActivity {

    protected VB binding;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Type superclass = this.getClass().getGenericSuperclass(); //获取这个类的带有泛型的父类
        if (superclass != null) {
            // Only the first type argument of the direct superclass is read. For class X extends
            // BaseViewBindingMvpActivity<ActivityXBinding, XPresenter>, vbClass is
            // ActivityXBinding, so the binding type must stay the first argument.
            Class<VB> vbClass = (Class<VB>) ((ParameterizedType) superclass).getActualTypeArguments()[0];  //0 -- 第一个泛型
            try {
                Method inflate = vbClass.getMethod("inflate", LayoutInflater.class); //获取ViewBinding里的指定的创建方法
                // inflate is static, so the target object is null; the views are built from this
                // activity's inflater with no parent.
                binding = (VB) inflate.invoke(null, getLayoutInflater()); //调用创建方法，传入参数 获取实例
                if (binding != null) {
                    setContentView(binding.getRoot());
                }
            } catch (NoSuchMethodException e) {
                // If any of these reflection calls fails, the trace is printed, binding stays null
                // and no content view is set, while onCreate carries on.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // mContext is set only after the binding, so it is null while inflate runs but ready
        // before initView.
        mContext = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The activity is added to the app's activity manager here and removed in onDestroy.
        App.getApp().getActivityManage().addActivity(this);
        // 注册事件
        if (regEvent()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initView runs once the window is attached, after onCreate and onResume, so binding and
        // mContext are set by then.
        initView();
    }

    protected abstract void initView();


    /**
     * 是否注册事件分发
     *
     * @return true绑定EventBus事件分发，默认不绑定，子类需要绑定的话复写此方法返回true.
     */
    protected boolean regEvent() {
        return false;
    }


    /**
     * The view is inflated without being attached to parent, and the optional helper fills it
     * through a CommonViewHolder before it is returned.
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
        // The float window is shown with the customer's head portrait on each resume, only while
        // customer info exists.
        if (App.getApp().getCustomerInfo() != null) {
            FloatWindowManager.getInstance().applyOrShowFloatWindow(BaseViewBindingActivity.this);
            FloatWindowManager.getInstance().setHeadView(App.getApp().getCustomerInfo().headportrait);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (App.getApp().getCustomerInfo() != null) {
            FloatWindowManager.getInstance().dismissWindow();
        }
    }

    @Override
    protected void onDestroy() {
        // isRegistered keeps unregister from being called for a subscriber that is not registered;
        // both cleanup steps run before super.onDestroy.
        if (regEvent() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        App.getApp().getActivityManage().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Makes the status and navigation bars white with dark icons. onCreate here does not call it,
     * so a subclass that wants this styling calls it.
     */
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
     * Posts file as blFile with the numeric type to the upload endpoint and hands the parsed
     * response to callback.
     */
    public void uploadPhoto(File file, int type,LoadingDialogCallback<LzyResponse<UpLoadPhotoEntity>> callback) {
        OkGo.<LzyResponse<UpLoadPhotoEntity>>post(ApiConfig.API_UPLOAD_PHOTO).
                params("blFile", file).
                params("type", type).
                execute(callback);
    }

    protected void initToolBar(Toolbar toolbar, TextView titleView, boolean showBackBtn) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(showBackBtn);
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(view -> finish());
        // The toolbar's own title becomes a single space and the activity title goes to titleView;
        // the navigation click always finishes the activity.
        toolbar.setTitle(" ");
        titleView.setText(getTitle());

    }


}
