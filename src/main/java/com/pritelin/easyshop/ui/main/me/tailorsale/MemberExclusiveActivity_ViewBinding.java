/*
 * Assigns MemberExclusiveActivity's toolbar and title fields from its view tree and clears them on
 * unbind; the one-argument constructor searches the window's decor view, so the content view must
 * already be set.
 */
package com.pritelin.easyshop.ui.main.me.tailorsale;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of MemberExclusiveActivity.
 */
public class MemberExclusiveActivity_ViewBinding implements Unbinder {
  private MemberExclusiveActivity target;

  public MemberExclusiveActivity_ViewBinding(MemberExclusiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberExclusiveActivity_ViewBinding(MemberExclusiveActivity target, View source) {
    this.target = target;

    // Throws if toolBar or tv_title is missing or of another class.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberExclusiveActivity target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
  }
}
