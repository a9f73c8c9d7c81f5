/*
 * Binds a view's annotated fields into a host object with ButterKnife and ties the unbinding to
 * the lifecycle of the Activity found behind that view's context. LifeCycleHolder calls back on
 * destroy, and the binding is released there.
 */
package com.pritelin.easyshop.utils;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import razerdp.util.log.PopupLog;

public class ButterKnifeUtil {
    private static final String TAG = "ButterKnifeUtil";

    public static void bind(Object dhost, View source) {
        Unbinder bind = ButterKnife.bind(dhost, source);
        LifeCycleHolder.handle(ActivityUtil.getActivity(source.getContext()), bind, new LifeCycleHolder.Callback<Unbinder>() {
            @Override
            public void onDestroy(Unbinder s) {
                PopupLog.i(TAG, source.getContext(), s);
                // Any exception from unbind is logged instead of being thrown out of the destroy
                // callback.
                if (s != null) {
                    try {
                        s.unbind();
                    } catch (Exception e) {
                        PopupLog.e(TAG, e);
                    }
                }
            }
        });
    }
}
