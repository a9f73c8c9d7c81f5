/*
 * Shows a short centered toast whose custom view is a white 18sp TextView with 16 dp by 8 dp
 * padding over the shape_toast background. Taking the application context from App lets it be
 * called without an Activity.
 */
package com.pritelin.easyshop.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;

public class TS {

    public static void show(String msg) {
        Context context = App.getApp().getApplicationContext();
        Toast toast = new Toast(context);
        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setText(msg);
        textView.setBackgroundResource(R.drawable.shape_toast);
        textView.setPadding(DisplayUtil.dip2px(context, 16), DisplayUtil.dip2px(context, 8),
                DisplayUtil.dip2px(context, 16), DisplayUtil.dip2px(context, 8));
        textView.setGravity(Gravity.CENTER);
        // The height is fixed at 45 dp and the width wraps the text.
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(context, 45)));
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
