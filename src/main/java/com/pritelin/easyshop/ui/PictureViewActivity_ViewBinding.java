/*
 * Connects PictureViewActivity's four annotated view fields to views looked up by id in a root
 * view, and clears them again in unbind(). The target reference is kept until unbind(), so a
 * second unbind() can be detected.
 */
package com.pritelin.easyshop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pritelin.easyshop.R;

public class PictureViewActivity_ViewBinding implements Unbinder {
    private PictureViewActivity target;

    public PictureViewActivity_ViewBinding(PictureViewActivity target) {
        // With no explicit root, the window's decor view is searched, so the layout must already
        // be inflated for the lookups below to succeed.
        this(target, target.getWindow().getDecorView());
    }

    public PictureViewActivity_ViewBinding(PictureViewActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent or the view has
        // another type, so layout mismatches show up at bind time.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvControl = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'tvControl'", TextView.class);
        target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bgaBanner, "field 'bgaBanner'", BGABanner.class);
    }

    @Override
    public void unbind() {
        PictureViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind() hits the check above.
        this.target = null;

        target.toolBar = null;
        target.tvTitle = null;
        target.tvControl = null;
        target.bgaBanner = null;
    }
}
