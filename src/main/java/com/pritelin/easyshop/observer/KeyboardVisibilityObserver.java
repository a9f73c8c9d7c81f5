/*
 * Watches every activity's window for soft keyboard changes once init is called on the
 * application. The first time each activity starts, a global layout listener is added to its decor
 * view. Each layout pass compares the visible frame's bottom with the root height and posts an
 * event only when the computed state flips. Each listener keeps its own state, so activities do
 * not affect each other.
 */
package com.pritelin.easyshop.observer;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 软键盘显示/隐藏的观察者：给每个Activity的窗口加布局监听，键盘状态变化时通过EventBus发送KeyboardVisibleEvent
 * （窗口可见区域底部比根布局少了超过1/4高度即认为键盘弹出）
 */
public class KeyboardVisibilityObserver {
    private static final KeyboardVisibilityObserver INSTANCE = new KeyboardVisibilityObserver();
    /**
     * Weak keys let activities that are no longer referenced drop out. add returns false for a
     * restart, which stops a second listener being added.
     */
    private final Set<Activity> observed = Collections.newSetFromMap(new WeakHashMap<>());

    private KeyboardVisibilityObserver() {
    }

    public static KeyboardVisibilityObserver getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // onStart时内容已经设置好，每个Activity只加一次监听
                if (observed.add(activity)) {
                    observe(activity.getWindow().getDecorView());
                }
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    private void observe(View decorView) {
        // A one-element array lets the lambda update the last known state. It starts false, so a
        // closed keyboard posts nothing on the first layout.
        final boolean[] visible = {false};
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);
            int height = decorView.getRootView().getHeight();
            // With a root height of 2000 px the threshold is 500. A visible bottom of 1200 leaves
            // 800, so the keyboard counts as shown; a bottom of 1900 leaves 100, so it counts as
            // hidden.
            boolean nowVisible = height - r.bottom > height / 4;
            if (nowVisible != visible[0]) {
                visible[0] = nowVisible;
                // Layout callbacks run on the main thread, so the event is posted from there.
                EventBus.getDefault().post(new KeyboardVisibleEvent(nowVisible));
            }
        });
    }
}
