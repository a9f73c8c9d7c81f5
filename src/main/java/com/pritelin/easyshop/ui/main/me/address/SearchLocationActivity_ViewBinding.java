/*
 * Binds SearchLocationActivity's annotated view fields to views found under a source view, wires
 * the city selector's click to onViewClicked, and undoes all of this in unbind.
 */
package com.pritelin.easyshop.ui.main.me.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

public class SearchLocationActivity_ViewBinding implements Unbinder {
  private SearchLocationActivity target;

  private View btnCitySelectorView;

  public SearchLocationActivity_ViewBinding(SearchLocationActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchLocationActivity_ViewBinding(final SearchLocationActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The selector carries both a field and a click method, so its view is kept in
    // btnCitySelectorView so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btnCitySelector, "field 'btnCitySelector' and method 'onViewClicked'");
    target.btnCitySelector = Utils.castView(view, R.id.btnCitySelector, "field 'btnCitySelector'", TextView.class);
    btnCitySelectorView = view;
    // The debouncing listener suppresses rapid repeated clicks before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etSearchAddress = Utils.findRequiredViewAsType(source, R.id.etSearchAddress, "field 'etSearchAddress'", EditText.class);
    target.rvPoiResult = Utils.findRequiredViewAsType(source, R.id.rvPoiResult, "field 'rvPoiResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchLocationActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.btnCitySelector = null;
    target.etSearchAddress = null;
    target.rvPoiResult = null;

    // Clearing the listener drops its reference to the target activity.
    btnCitySelectorView.setOnClickListener(null);
    btnCitySelectorView = null;
  }
}
