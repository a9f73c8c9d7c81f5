/*
 * Fills SettleInActivity's toolbar, title, tab strip and pager fields from the activity's decor
 * view and nulls them on unbind; initView reads stlTab and vpContainer, so binding must finish
 * before it runs.
 */
package com.pritelin.easyshop.ui.main.me.settle;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds and releases the views of SettleInActivity.
 */
public class SettleInActivity_ViewBinding implements Unbinder {
  private SettleInActivity target;

  public SettleInActivity_ViewBinding(SettleInActivity target) {
    // The decor view only holds the layout once setContentView has been called.
    this(target, target.getWindow().getDecorView());
  }

  public SettleInActivity_ViewBinding(SettleInActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", SlidingTabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vpContainer, "field 'vpContainer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SettleInActivity target = this.target;
    // Each binding unbinds once; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.stlTab = null;
    target.vpContainer = null;
  }
}
