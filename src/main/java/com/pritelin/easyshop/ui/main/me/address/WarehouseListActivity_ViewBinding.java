/*
 * Binds WarehouseListActivity's toolbar, title, warehouse list and map view to its fields, from a
 * given root view or from the activity's window. No clicks are bound. unbind nulls the four fields
 * and throws if it has already run.
 */
package com.pritelin.easyshop.ui.main.me.address;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

/**
 * Binds and releases the views of WarehouseListActivity.
 */
public class WarehouseListActivity_ViewBinding implements Unbinder {
  private WarehouseListActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * runs, or the lookups throw.
   */
  public WarehouseListActivity_ViewBinding(WarehouseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarehouseListActivity_ViewBinding(WarehouseListActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcWarehouseList = Utils.findRequiredViewAsType(source, R.id.rcWarehouseList, "field 'rcWarehouseList'", RecyclerView.class);
    // The map is typed as the Tencent map SDK's MapView, and the typed lookup fails if the layout
    // declares another class.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    WarehouseListActivity target = this.target;
    // A repeated unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.rcWarehouseList = null;
    target.mapView = null;
  }
}
