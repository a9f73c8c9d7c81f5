/*
 * Attaches SettleInStoreListActivity's annotated view fields to views under a root view and sends
 * clicks on the type, region and control views to the activity's onViewClicked. The one-argument
 * constructor uses the activity window's decor view as that root. unbind reverses the setup by
 * nulling the activity's fields and removing the three click listeners, and it may be called only
 * once.
 */
package com.pritelin.easyshop.ui.main.me.store;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SettleInStoreListActivity_ViewBinding implements Unbinder {
  private SettleInStoreListActivity target;

  /**
   * These three view references are kept only so that unbind can detach their click listeners
   * later.
   */
  private View tvControlView;

  private View tvTypeView;

  private View tvAddressView;

  public SettleInStoreListActivity_ViewBinding(SettleInStoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettleInStoreListActivity_ViewBinding(final SettleInStoreListActivity target,
      View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Each of the three clickable views is looked up once, cast into the matching activity field,
    // kept for unbind and given a click listener, in that order.
    view = Utils.findRequiredView(source, R.id.tv_control, "field 'tvControl' and method 'onViewClicked'");
    target.tvControl = Utils.castView(view, R.id.tv_control, "field 'tvControl'", TextView.class);
    tvControlView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a double tap opens a popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvStores = Utils.findRequiredViewAsType(source, R.id.rvStores, "field 'rvStores'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SettleInStoreListActivity target = this.target;
    // Clearing target first means a second unbind finds null and throws, rather than calling
    // setOnClickListener on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.tvControl = null;
    target.tvType = null;
    target.tvAddress = null;
    target.rvStores = null;
    target.smartLayout = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // now null.
    tvControlView.setOnClickListener(null);
    tvControlView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
  }
}
