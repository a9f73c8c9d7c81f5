/*
 * Base for fragments whose views come from a ViewBinding class named as a type argument of a
 * generic superclass. onCreateView finds that class by reflection, calls its static
 * inflate(LayoutInflater, ViewGroup, boolean) and returns the binding root. initView runs in
 * onViewCreated, after binding is set. EventBus registration follows regEvent in onCreate and is
 * undone in onDestroy.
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
import androidx.viewbinding.ViewBinding;

import com.pritelin.easyshop.event.Event;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends Fragment {

    /**
     * Replaced on every onCreateView, so subclasses can read it from initView onward.
     */
    protected VB binding;
    protected Context mContext;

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
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            //调用泛型里ViewBinding的inflate(LayoutInflater, ViewGroup, boolean)获取实例
            binding = (VB) bindingClass().getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an unchecked exception naming the concrete fragment, so a
            // wrong binding class fails at the first inflation.
            throw new IllegalStateException("无法创建ViewBinding: " + getClass().getName(), e);
        }
        return binding.getRoot();
    }

    /**
     * 从子类的泛型父类中找到ViewBinding的类型（如 BaseViewBindingMvpFragment&lt;XxxBinding, P&gt;）
     */
    private Class<?> bindingClass() {
        // Walks from the concrete class upward and returns the first ViewBinding type argument it
        // meets. A deeper base class is only consulted when nearer classes name none.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Type variables such as VB are not Class instances and are skipped, so the
                    // search goes on to the next superclass.
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        // Reached when no superclass in the chain names a concrete ViewBinding, for example a raw
        // subclass.
        throw new IllegalStateException("没有找到ViewBinding泛型: " + getClass().getName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销事件
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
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
     * Empty default that gives every subclass a subscriber method. Overriders receive events on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {

    }
}
