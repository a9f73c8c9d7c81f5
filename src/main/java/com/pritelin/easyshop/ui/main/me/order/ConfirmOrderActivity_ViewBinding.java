/*
 * Binds ConfirmOrderActivity's view fields by id within a given root and wires the commit button
 * to its onViewClicked handler; unbind undoes all of it. Create it after the layout is set, and
 * call unbind only once, since a second call throws.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View btnCommitView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a layout mismatch
    // shows up at bind time.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NestedScrollView.class);
    target.tvActualPayMoney = Utils.findRequiredViewAsType(source, R.id.tvActualPayMoney, "field 'tvActualPayMoney'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", TextView.class);
    // The button view is kept so that unbind can detach its listener after the activity's field
    // has been cleared.
    btnCommitView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one, so a double tap does not run the commit handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.rlBottomBar, "field 'mBottomBar'", RelativeLayout.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", TextView.class);
    target.flag1 = Utils.findRequiredViewAsType(source, R.id.flag1, "field 'flag1'", TextView.class);
    target.tvVipActualPayMoney = Utils.findRequiredViewAsType(source, R.id.tvVipActualPayMoney, "field 'tvVipActualPayMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.container = null;
    target.tvActualPayMoney = null;
    target.tvOriginalPrice = null;
    target.btnCommit = null;
    target.mBottomBar = null;
    target.flag = null;
    target.flag1 = null;
    target.tvVipActualPayMoney = null;

    // Removing the listener drops its reference to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
