/*
 * Keeps a list of open activities without duplicates so they can all be finished at once.
 */
package com.pritelin.easyshop.manage;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity管理：BaseActivity创建时加入、销毁时移除，退出程序时finishAll
 */
public class ActivityManage {
    private final List<Activity> activities = new ArrayList<>();

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有Activity
     */
    public void finishAll() {
        // A copy is iterated, so the list can change while activities finish without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Activities that are already finishing are skipped.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
