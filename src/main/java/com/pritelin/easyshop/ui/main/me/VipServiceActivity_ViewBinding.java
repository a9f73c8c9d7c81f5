/*
 * Binds VipServiceActivity's toolbar, title and a RelativeLayout container to its fields, with no
 * click handling. unbind nulls all three and throws if it has already run.
 */
package com.pritelin.easyshop.ui.main.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of VipServiceActivity.
 */
public class VipServiceActivity_ViewBinding implements Unbinder {
  private VipServiceActivity target;

  /**
   * Every lookup searches under source and throws IllegalStateException if its id is missing or
   * has another type.
   */
  public VipServiceActivity_ViewBinding(VipServiceActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The container must be a RelativeLayout in the layout, or the typed lookup fails.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VipServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a later unbind call throw.
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.container = null;
  }
}
