/*
 * Keeps one customer avatar view per activity content frame and one shared avatar URL.
 * applyOrShowFloatWindow finds the avatar in android.R.id.content by its tag, or inflates one and
 * pins it to the right edge; it then records the view, marks it current and loads the URL.
 * setHeadView changes the URL and reloads only the current avatar. dismissWindow removes every
 * recorded avatar and forgets them all. Views are held through weak references, so these lists
 * never keep a view or its activity reachable.
 */
package com.pritelin.easyshop.floatwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.GlideUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 代客下单时的悬浮头像（当前服务的客户）：加在每个Activity内容布局的右侧，不需要悬浮窗权限.
 * BaseActivity在onResume时有客户就显示，退出代客下单/离开应用时dismissWindow隐藏.
 */
public class FloatWindowManager {
    /**
     * Tag used to find an existing avatar in a content frame, so repeated calls on one activity
     * reuse a single view.
     */
    private static final String TAG = "FloatWindowHead";
    /**
     * Created lazily in getInstance. The method is synchronized so concurrent first calls still
     * create only one instance.
     */
    private static FloatWindowManager instance;

    /**
     * 已经加了头像的Activity里的头像View
     */
    private final List<WeakReference<View>> mViews = new ArrayList<>();
    /**
     * 最近一次显示的头像（当前界面）
     */
    private WeakReference<View> mCurrent;
    /**
     * Shared by every avatar. Null or empty clears the image.
     */
    private String mHeadUrl;

    private FloatWindowManager() {
    }

    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    /**
     * 在这个Activity上显示悬浮头像（没有就创建）
     */
    public void applyOrShowFloatWindow(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // An activity without a content frame gets no avatar.
        if (content == null) return;
        View view = content.findViewWithTag(TAG);
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.view_float_button, content, false);
            view.setTag(TAG);
            ((RoundedImageView) view.findViewById(R.id.ivUserHead)).setOval(true);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
            // The margin is given in dp and converted to pixels for this screen.
            lp.rightMargin = DisplayUtil.dip2px(activity, 10);
            content.addView(view, lp);
            mViews.add(new WeakReference<>(view));
        }
        // In a FrameLayout later children draw on top, so this moves the avatar above content
        // added after it.
        view.bringToFront();
        mCurrent = new WeakReference<>(view);
        loadHead(view);
    }

    /**
     * 设置客户头像（完整网址直接加载，相对路径拼服务器地址）；其他界面的头像在它们onResume时更新
     */
    public void setHeadView(String url) {
        mHeadUrl = url;
        // Skips the reload when the current view has been collected or is no longer attached to a
        // parent.
        View view = mCurrent == null ? null : mCurrent.get();
        if (view != null && view.getParent() != null) {
            loadHead(view);
        }
    }

    /**
     * 隐藏所有Activity上的悬浮头像
     */
    public void dismissWindow() {
        for (WeakReference<View> ref : mViews) {
            View view = ref.get();
            // Views already collected come back null and are skipped. The rest are detached from
            // the parent that holds them.
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        // After clearing, the tag search finds nothing, so the next applyOrShowFloatWindow creates
        // a fresh avatar.
        mViews.clear();
        mCurrent = null;
    }

    private void loadHead(View view) {
        ImageView head = view.findViewById(R.id.ivUserHead);
        if (TextUtils.isEmpty(mHeadUrl)) {
            head.setImageDrawable(null);
        } else if (mHeadUrl.startsWith("http://") || mHeadUrl.startsWith("https://")) {
            Glide.with(head).load(mHeadUrl).into(head);
        } else {
            GlideUtil.loadImage(head, mHeadUrl);
        }
    }
}
