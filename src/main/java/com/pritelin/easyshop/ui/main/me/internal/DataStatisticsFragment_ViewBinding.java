/*
 * Binds DataStatisticsFragment's nine text views from the given root view and sends taps on the
 * two month buttons to its onViewClicked. The constructor looks up each view by id, and a missing
 * view or one of the wrong type throws. unbind nulls every field and detaches both click
 * listeners, and it may be called only once.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

public class DataStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private DataStatisticsFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View tvLastMonthView;

  private View tvNextMonthView;

  public DataStatisticsFragment_ViewBinding(final DataStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method and appears in the exception thrown when the
    // id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tvLastMonth, "field 'tvLastMonth' and method 'onViewClicked'");
    target.tvLastMonth = Utils.castView(view, R.id.tvLastMonth, "field 'tvLastMonth'", TextView.class);
    tvLastMonthView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNextMonth, "field 'tvNextMonth' and method 'onViewClicked'");
    target.tvNextMonth = Utils.castView(view, R.id.tvNextMonth, "field 'tvNextMonth'", TextView.class);
    tvNextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tvThree, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tvFour, "field 'tvFour'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tvFive, "field 'tvFive'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tvSix, "field 'tvSix'", TextView.class);
  }

  @Override
  public void unbind() {
    DataStatisticsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLastMonth = null;
    target.tvDate = null;
    target.tvNextMonth = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvSix = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    tvLastMonthView.setOnClickListener(null);
    tvLastMonthView = null;
    tvNextMonthView.setOnClickListener(null);
    tvNextMonthView = null;
  }
}
