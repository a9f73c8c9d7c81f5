/*
 * Builds small TextViews for FlexboxLayout rows: a white label on a red background, and a grey
 * label that prefixes the given time with a customized-duration caption. Both are 12sp, 25 dp
 * high, with 5 dp horizontal padding and a 5 dp end margin that spaces the labels in a row. A
 * third helper returns bare layout params.
 */
package com.pritelin.easyshop.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pritelin.easyshop.R;
import com.google.android.flexbox.FlexboxLayout;

public class ViewUtils {
    public static TextView generateFlagView(String flag, Context context) {
        TextView textView = new TextView(context);
        textView.setText(flag);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.cE52B2B));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(DisplayUtil.dip2px(context, 5), 0, DisplayUtil.dip2px(context, 5), 0);
        // setHeight and setMinHeight both pin the text to 25 dp, matching the layout-param height
        // below, so labels keep one height in a row.
        textView.setHeight(DisplayUtil.dip2px(context, 25));
        textView.setMinHeight(DisplayUtil.dip2px(context, 25));
        // Flexbox params are used because the view is meant to be added to a FlexboxLayout; the
        // width wraps the text.
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(context, 25));
        params.setMarginEnd(DisplayUtil.dip2px(context, 5));
        textView.setLayoutParams(params);
        return textView;
    }

    public static TextView generateCustomizedTimeView(String time, Context context) {
        TextView textView = new TextView(context);
        // The caption is joined directly to the time string, with no space between them.
        textView.setText("定制时长:" + time);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(ContextCompat.getColor(context, R.color.c999999));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(DisplayUtil.dip2px(context, 5), 0, DisplayUtil.dip2px(context, 5), 0);
        textView.setHeight(DisplayUtil.dip2px(context, 25));
        textView.setMinHeight(DisplayUtil.dip2px(context, 25));
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(context, 25));
        params.setMarginEnd(DisplayUtil.dip2px(context, 5));
        textView.setLayoutParams(params);
        return textView;
    }


    /**
     * Returns wrap-content width and 5 dp height with no end margin, unlike the params built
     * inside the two generators above.
     */
    public static FlexboxLayout.LayoutParams generateFlagViewLayoutParams(Context context) {
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                DisplayUtil.dip2px(context, 5));
        return params;
    }
}
