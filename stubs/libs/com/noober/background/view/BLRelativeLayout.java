/*
 * Stand-in for BackgroundLibrary's BLRelativeLayout (com.noober.background), which no registry
 * serves: the plain RelativeLayout, without the bl_* drawing attributes.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BLRelativeLayout extends RelativeLayout {
    public BLRelativeLayout(Context context) {
        super(context);
    }

    public BLRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
