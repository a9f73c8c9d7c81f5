/*
 * Finds the brand wall screen's toolbar, title and list by id and stores them in its fields;
 * unbind nulls them. Only the two-argument constructor exists, so the caller must supply the root
 * view to search.
 */
package com.pritelin.easyshop.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of BrandWallActivity.
 */
public class BrandWallActivity_ViewBinding implements Unbinder {
  private BrandWallActivity target;

  public BrandWallActivity_ViewBinding(BrandWallActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A required lookup, which throws if rvRecyclerView is missing from the layout.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrandWallActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.rvRecyclerView = null;
  }
}
