/*
 * Shows a floating button over other apps: on creation the service inflates a layout and adds it
 * through the system WindowManager as a wrap-content overlay window pinned to the screen's
 * top-left corner. Tapping the image inside the overlay shows a toast through TS. The overlay
 * stays on screen until onDestroy removes it from the same WindowManager. onBind returns null, so
 * the service can only be started, not bound.
 */
package com.pritelin.easyshop.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.utils.TS;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * @Description 全局悬浮按钮
 */
@Deprecated
public class FloatButtonService extends Service {

    /**
     * Set once in initFloatButton and kept so onDestroy can remove the same view from the same
     * manager.
     */
    private LayoutParams mLayoutParams;
    private WindowManager mWindowManager;
    private RelativeLayout mLinearLayout;
    private RoundedImageView mHeadView;

    private static final String TAG = "FloatButtonService";

    @Override
    public void onCreate() {
        super.onCreate();
        initFloatButton();
    }

    private void initFloatButton() {
        Log.e(TAG, "启动了全局悬浮按钮");
        mLayoutParams = new LayoutParams();
        // WINDOW_SERVICE is a static Context constant read through an instance; the manager comes
        // from the Application, not an Activity.
        mWindowManager = (WindowManager) getApplication().getSystemService(getApplication().getApplicationContext().WINDOW_SERVICE);
        // TYPE_PHONE puts the window above ordinary app windows, which needs the
        // draw-over-other-apps permission.
        mLayoutParams.type = LayoutParams.TYPE_PHONE;
        mLayoutParams.format = PixelFormat.RGBA_8888;
        mLayoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
        //去掉FLAG_NOT_FOCUSABLE属性就可以获取焦点，并且处理点击事件
        //但当有滑动时，滑动结束后需要恢复FLAG_NOT_FOCUSABLE，否则其余区域无法获取焦点
        mLayoutParams.gravity = Gravity.START | Gravity.TOP;
        // With START|TOP gravity, x and y are offsets from the top-left corner, so 0,0 sits
        // exactly in that corner.
        mLayoutParams.x = 0; //弹出框距离屏幕左边位置，从屏幕左上角开始算
        mLayoutParams.y = 0; //弹出框距离屏幕顶部位置
        mLayoutParams.width = LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = LayoutParams.WRAP_CONTENT;
        mLinearLayout = (RelativeLayout) LayoutInflater.from(getApplication()).inflate(R.layout.view_float_button, null);
        // The view is attached before its child is looked up and the click listener is set, so the
        // overlay appears even if later steps fail.
        mWindowManager.addView(mLinearLayout, mLayoutParams);
        mHeadView = mLinearLayout.findViewById(R.id.ivUserHead);
        mLinearLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        mHeadView.setOnClickListener(v -> TS.show("一百块都不给我"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is null only if onCreate never reached the inflate; removing it here stops the
        // overlay from outliving the service.
        if (mLinearLayout != null)
            mWindowManager.removeView(mLinearLayout);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
