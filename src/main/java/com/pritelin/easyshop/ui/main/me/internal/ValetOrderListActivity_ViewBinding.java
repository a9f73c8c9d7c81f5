/*
 * Wires the activity's toolbar, title, sliding tab strip and ViewPager fields from a root view,
 * and routes clicks on the rlSwitch view to onViewClicked(). The constructor fills the fields and
 * attaches the listener. unbind() nulls the fields and detaches the listener, and it may run only
 * once.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds and releases the views of ValetOrderListActivity.
 */
public class ValetOrderListActivity_ViewBinding implements Unbinder {
  private ValetOrderListActivity target;

  /**
   * Kept so unbind() can detach the click listener, since the activity has no field for this view.
   */
  private View viewRlSwitch;

  /**
   * Uses the window's decor view as the lookup root, so call it after the content view is set.
   */
  public ValetOrderListActivity_ViewBinding(ValetOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ValetOrderListActivity_ViewBinding(final ValetOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", SlidingTabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vpContainer, "field 'vpContainer'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rlSwitch, "method 'onViewClicked'");
    viewRlSwitch = view;
    // The debounced listener drops a click that arrives after another debounced click but before
    // the re-enable posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ValetOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.stlTab = null;
    target.vpContainer = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewRlSwitch.setOnClickListener(null);
    viewRlSwitch = null;
  }
}
