/*
 * Binds the home fragment's list and refresh layout fields and wires the search box and hotline
 * icon to one onViewClicked(View) handler. unbind nulls the fields and detaches both listeners.
 * The two clickable views have no fields in the fragment, so they are held here only to be
 * released.
 */
package com.pritelin.easyshop.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds and releases the views of HomeFragment.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewTvSearch;

  private View viewIvCustomerHotLine;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the shared handler can tell search from hotline by its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCustomerHotLine, "method 'onViewClicked'");
    viewIvCustomerHotLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // Each anonymous listener captures target, so removing the listeners drops those references
    // along with the fields.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvCustomerHotLine.setOnClickListener(null);
    viewIvCustomerHotLine = null;
  }
}
