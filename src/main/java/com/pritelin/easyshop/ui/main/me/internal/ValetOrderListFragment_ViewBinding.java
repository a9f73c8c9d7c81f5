/*
 * Finds the fragment's SwipeRefreshLayout and RecyclerView under the given root and assigns them
 * to its fields. unbind() clears both and fails if called again.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of ValetOrderListFragment.
 */
public class ValetOrderListFragment_ViewBinding implements Unbinder {
  private ValetOrderListFragment target;

  /**
   * source must contain both ids with the stated types; otherwise IllegalStateException names the
   * missing field.
   */
  public ValetOrderListFragment_ViewBinding(ValetOrderListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ValetOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields turns a repeat unbind() into the exception above.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvRecyclerView = null;
  }
}
