/*
 * Binds PhotoOrderListActivity's toolbar, title, tab strip and pager from a source view, by
 * default the window's decor view. No click listeners are set. unbind nulls those four fields and
 * throws IllegalStateException if called again after the bindings are cleared.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.flyco.tablayout.SlidingTabLayout;

public class PhotoOrderListActivity_ViewBinding implements Unbinder {
  private PhotoOrderListActivity target;

  public PhotoOrderListActivity_ViewBinding(PhotoOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoOrderListActivity_ViewBinding(PhotoOrderListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", SlidingTabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vpContainer, "field 'vpContainer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.stlTab = null;
    target.vpContainer = null;
  }
}
