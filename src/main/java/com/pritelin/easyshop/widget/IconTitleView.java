/*
 * Compound view showing an icon beside a title, both read from XML attributes, plus a count badge
 * that setCount updates. The title text, icon and text size are fixed at construction; only the
 * count changes afterwards.
 */
package com.pritelin.easyshop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritelin.easyshop.R;

/**
 * 图标在左，标题在右view
 */

public class IconTitleView extends RelativeLayout {
    private int mTitle;
    private int mIconRes;
    private TextView countView;
    private int mTitleSize;

    public IconTitleView(Context context) {
        this(context,null);
    }

    public IconTitleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IconTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index: 0 is the icon, 1 the title string, 2 the text size
        // (default 14). A missing resource yields -1.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconTitleView);
        mTitle = a.getResourceId(1,-1);
        mIconRes = a.getResourceId(0,-1);
        mTitleSize = a.getInt(2,14);
        init();
        // Recycled only after init has used the values read above.
        a.recycle();
    }

    private void init(){
        // Inflated without a parent, so the content is placed with the centred wrap-content params
        // below.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_icon_title_view,null);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        TextView tv = v.findViewById(R.id.tvTitle);
        ImageView iconIv = v.findViewById(R.id.ivIcon);
        countView = v.findViewById(R.id.tvCount);
        tv.setText(mTitle);
        iconIv.setImageResource(mIconRes);
        // setTextSize treats the number as sp, so the default is 14sp.
        tv.setTextSize(mTitleSize);
        addView(v,params);
    }

    public void setCount(int count){
        // Only ever switches the badge on; its starting visibility comes from the layout, and a
        // later 0 is shown as "0" rather than hidden.
        if(count>0) {//数量大于0时显示数量view
            countView.setVisibility(VISIBLE);
        }
        countView.setText(String.valueOf(count));
    }
}
