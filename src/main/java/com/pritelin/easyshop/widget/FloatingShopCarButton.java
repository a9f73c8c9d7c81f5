/*
 * RelativeLayout subclass that adds nothing beyond the three standard constructors, so it acts as
 * a named container in layouts.
 */
package com.pritelin.easyshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FloatingShopCarButton extends RelativeLayout {

    public FloatingShopCarButton(Context context) {
        super(context);
    }

    public FloatingShopCarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingShopCarButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
