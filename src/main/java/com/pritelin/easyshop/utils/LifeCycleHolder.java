/*
 * Runs a cleanup callback for an object when the given activity is destroyed, by registering a
 * one-shot lifecycle observer.
 */
package com.pritelin.easyshop.utils;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 把对象交给Activity的生命周期：Activity销毁时回调onDestroy（如ButterKnife在Popup里的解绑）.
 */
public class LifeCycleHolder {

    public static <T> void handle(Activity activity, T target, Callback<T> callback) {
        // Nothing is registered when the activity has no Lifecycle or there is no callback, so the
        // target is then never passed to onDestroy.
        if (!(activity instanceof LifecycleOwner) || callback == null) {
            return;
        }
        Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
        // An observer added to an already destroyed lifecycle would receive no further events, so
        // the callback runs at once instead.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            callback.onDestroy(target);
            return;
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself first, so each call to handle fires its callback
                    // at most once.
                    source.getLifecycle().removeObserver(this);
                    callback.onDestroy(target);
                }
            }
        });
    }

    public interface Callback<T> {
        void onDestroy(T target);
    }
}
