/*
 * Binds the fragment's RecyclerView and refresh layout from a root view and routes clicks on the
 * search and hotline views to onViewClicked through debouncing listeners. unbind reverses this,
 * clearing the fragment fields, the listeners and its own references.
 */
package com.pritelin.easyshop.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_V1_ViewBinding implements Unbinder {
  private HomeFragment_V1 target;

  private View tvSearchView;

  private View ivCustomerHotLineView;

  @UiThread
  public HomeFragment_V1_ViewBinding(HomeFragment_V1 target, View source) {
    this.target = target;

    // The required-view lookups throw if an id is missing from the layout, naming the field or
    // method in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCustomerHotLine, "method 'onViewClicked'");
    ivCustomerHotLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment_V1 target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivCustomerHotLineView.setOnClickListener(null);
    ivCustomerHotLineView = null;
  }
}
