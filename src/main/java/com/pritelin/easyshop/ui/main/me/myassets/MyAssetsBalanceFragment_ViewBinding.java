/*
 * Binds MyAssetsBalanceFragment's views by id into its fields and wires the recharge button to
 * onViewClicked through a debouncing click listener. unbind reverses this by clearing the fields
 * and the listener. A second unbind throws IllegalStateException.
 */
package com.pritelin.easyshop.ui.main.me.myassets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class MyAssetsBalanceFragment_ViewBinding implements Unbinder {
  private MyAssetsBalanceFragment target;

  /**
   * Keeps a reference to the recharge button so unbind can remove its listener.
   */
  private View view7f0900cf;

  public MyAssetsBalanceFragment_ViewBinding(final MyAssetsBalanceFragment target, View source) {
    this.target = target;

    View view;
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tvAccountBalance, "field 'tvAccountBalance'", TextView.class);
    target.stlChildTab = Utils.findRequiredViewAsType(source, R.id.stlChildTab, "field 'stlChildTab'", SlidingTabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnRecharge, "method 'onViewClicked'");
    view7f0900cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyAssetsBalanceFragment target = this.target;
    // target is set to null on the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountBalance = null;
    target.stlChildTab = null;
    target.container = null;

    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
  }
}
