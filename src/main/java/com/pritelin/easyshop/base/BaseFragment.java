/*
 * Base for fragments that inflate a layout by resource id and bind its views with ButterKnife,
 * optionally subscribing to EventBus. onAttach keeps the context, onCreate registers on the bus
 * when regEvent returns true, onCreateView inflates getLayoutId and binds, onViewCreated then
 * calls initView, and onDestroy unbinds and unregisters. Bindings are replaced on each new view
 * and released only in onDestroy.
 */
package com.pritelin.easyshop.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.interfaces.ViewHelper;
import com.pritelin.easyshop.utils.CommonViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach. getHelperView inflates with it, so it may only be called after the fragment
     * is attached.
     */
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册事件
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) {
            // EventBus refuses to register a class that has no @Subscribe method. The inherited
            // onEventBus supplies one, so subclasses need not declare their own.
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // ViewPager里的Fragment会重建视图，先解绑旧视图再绑定新视图
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 视图字段保留到Fragment销毁，避免视图销毁后返回的请求回调空指针
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // 注销事件
        if (EventBus.getDefault().isRegistered(this)) {
            // This checks registration rather than regEvent, so unregister is skipped whenever
            // register never ran.
            EventBus.getDefault().unregister(this);
        }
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

    /**
     * Empty default that gives every subclass a subscriber method. Overriders receive events on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {

    }

    /**
     * Inflates layoutId under parent without attaching it, wraps it in a CommonViewHolder and lets
     * helper fill it. A null helper returns the bare inflated view.
     */
    protected View getHelperView(int layoutId, ViewGroup parent, ViewHelper helper) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        CommonViewHolder holder = new CommonViewHolder(view);
        if (helper != null) {
            helper.helper(holder);
        }
        return view;
    }
}
