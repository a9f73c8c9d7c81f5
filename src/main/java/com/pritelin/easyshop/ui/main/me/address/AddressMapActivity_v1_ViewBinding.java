/*
 * Connects the activity's views to its fields by id and sends clicks on the city selector and the
 * search field to onViewClicked. Clicks pass through debouncing listeners, which ignore a click
 * that arrives right after another. The two clickable views are stored in fields so that unbind
 * can remove their listeners later. unbind nulls every bound field and the target, and it can
 * succeed only once.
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

public class AddressMapActivity_v1_ViewBinding implements Unbinder {
  private AddressMapActivity_v1 target;

  private View view2131296378;

  private View view2131296977;

  public AddressMapActivity_v1_ViewBinding(AddressMapActivity_v1 target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddressMapActivity_v1_ViewBinding(final AddressMapActivity_v1 target, View source) {
    this.target = target;

    View view;
    // A view id that is missing, or a view of the wrong type, makes the lookup throw at bind time
    // rather than failing later.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnCitySelector, "field 'btnCitySelector' and method 'onViewClicked'");
    target.btnCitySelector = Utils.castView(view, R.id.btnCitySelector, "field 'btnCitySelector'", TextView.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchAddress, "field 'tvSearchAddress' and method 'onViewClicked'");
    target.tvSearchAddress = Utils.castView(view, R.id.tvSearchAddress, "field 'tvSearchAddress'", TextView.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressMapActivity_v1 target = this.target;
    // Target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.mapView = null;
    target.recyclerView = null;
    target.btnCitySelector = null;
    target.tvSearchAddress = null;

    // Clearing the listeners stops them from calling onViewClicked on the unbound activity.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
  }
}
