/*
 * Looks up the activity's Toolbar, title TextView, CommonTabLayout and ViewPager under a root view
 * and stores them in its fields. unbind() releases all four and throws if the binding was already
 * released.
 */
package com.pritelin.easyshop.ui.main.me.myassets;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds and releases the views of MyAssetsActivity.
 */
public class MyAssetsActivity_ViewBinding implements Unbinder {
  private MyAssetsActivity target;

  /**
   * Only a two-argument constructor exists here, so the caller supplies the root view to search.
   */
  public MyAssetsActivity_ViewBinding(MyAssetsActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tlTab, "field 'tlTab'", CommonTabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vpContainer, "field 'vpContainer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyAssetsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields is what makes the binding single-use.
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.tlTab = null;
    target.vpContainer = null;
  }
}
