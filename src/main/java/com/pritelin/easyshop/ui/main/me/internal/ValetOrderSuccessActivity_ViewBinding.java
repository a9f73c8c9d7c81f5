/*
 * Fills the activity's toolbar, title and tvCheckOrder fields from a root view, and sends clicks
 * on one more view, found by a literal integer id, to onViewClicked(). unbind() reverses both
 * steps once; calling it twice throws.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of ValetOrderSuccessActivity.
 */
public class ValetOrderSuccessActivity_ViewBinding implements Unbinder {
  private ValetOrderSuccessActivity target;

  /**
   * Holds the clicked view only so unbind() can remove its listener; its name repeats the id used
   * in the lookup.
   */
  private View view2131296428;

  /**
   * Searches from the window's decor view, so the layout must already be inflated.
   */
  public ValetOrderSuccessActivity_ViewBinding(ValetOrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ValetOrderSuccessActivity_ViewBinding(final ValetOrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCheckOrder = Utils.findRequiredViewAsType(source, R.id.tvCheckOrder, "field 'tvCheckOrder'", TextView.class);
    // This view has no field on the activity, and findRequiredView throws if source lacks the id.
    view = Utils.findRequiredView(source, 2131296428, "method 'onViewClicked'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ValetOrderSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.tvCheckOrder = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
