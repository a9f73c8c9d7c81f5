/*
 * Binds AddressMapActivity's toolbar, title, map view, result list, search address label and city
 * selector to its fields, and sends clicks on the last two to one onViewClicked that receives the
 * clicked view. A second constructor takes the window's decor view as the search root. Lookups
 * throw on a missing or mistyped id. unbind nulls the six fields, detaches both listeners and can
 * run only once.
 */
package com.pritelin.easyshop.ui.main.me.address;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

/**
 * Binds and releases the views of AddressMapActivity.
 */
public class AddressMapActivity_ViewBinding implements Unbinder {
  private AddressMapActivity target;

  /**
   * This reference and the next are the only way unbind can still reach the two clickable views
   * once their activity fields are nulled.
   */
  private View viewTvSearchAddress;

  private View viewBtnCitySelector;

  /**
   * Looks up views under the window's decor view, which holds them only after the activity has set
   * its content view.
   */
  public AddressMapActivity_ViewBinding(AddressMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressMapActivity_ViewBinding(final AddressMapActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // The search address text is both a field and a click target, so a single lookup feeds both.
    view = Utils.findRequiredView(source, R.id.tvSearchAddress, "field 'tvSearchAddress' and method 'onViewClicked'");
    target.tvSearchAddress = Utils.castView(view, R.id.tvSearchAddress, "field 'tvSearchAddress'", TextView.class);
    viewTvSearchAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed so that the shared handler receives the view that was tapped.
        target.onViewClicked(p0);
      }
    });
    // The map view is typed as the Tencent map SDK's MapView, so the layout must declare that
    // class at this id.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCitySelector, "field 'btnCitySelector' and method 'onViewClicked'");
    target.btnCitySelector = Utils.castView(view, R.id.btnCitySelector, "field 'btnCitySelector'", TextView.class);
    viewBtnCitySelector = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the search address label; the view argument is the only difference
        // between the two calls.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressMapActivity target = this.target;
    // Throws on a repeat call, because the first unbind left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvSearchAddress = null;
    target.mapView = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.btnCitySelector = null;

    // Listeners go last, through the saved references, since target's matching fields are already
    // null.
    viewTvSearchAddress.setOnClickListener(null);
    viewTvSearchAddress = null;
    viewBtnCitySelector.setOnClickListener(null);
    viewBtnCitySelector = null;
  }
}
