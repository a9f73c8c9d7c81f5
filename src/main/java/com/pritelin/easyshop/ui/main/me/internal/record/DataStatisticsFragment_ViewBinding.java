/*
 * Butter Knife binding for DataStatisticsFragment. The constructor looks up the month navigation
 * views and six value TextViews in the source view and assigns them to the fragment's fields. It
 * also routes clicks on the previous and next month views to onViewClicked, and unbind reverses
 * all of it.
 */
package com.pritelin.easyshop.ui.main.me.internal.record;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

public class DataStatisticsFragment_ViewBinding implements Unbinder {
  private DataStatisticsFragment target;

  /**
   * The clickable views are held here so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View lastMonthClickView;

  private View nextMonthClickView;

  public DataStatisticsFragment_ViewBinding(final DataStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description string when the id is missing, so every id here
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tvLastMonth, "field 'tvLastMonth' and method 'onViewClicked'");
    target.tvLastMonth = Utils.castView(view, R.id.tvLastMonth, "field 'tvLastMonth'", TextView.class);
    lastMonthClickView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on a previous one, and both
    // month views call the same onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNextMonth, "field 'tvNextMonth' and method 'onViewClicked'");
    target.tvNextMonth = Utils.castView(view, R.id.tvNextMonth, "field 'tvNextMonth'", TextView.class);
    nextMonthClickView = view;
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
    // A second unbind throws, since target is nulled on the first call.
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

    lastMonthClickView.setOnClickListener(null);
    lastMonthClickView = null;
    nextMonthClickView.setOnClickListener(null);
    nextMonthClickView = null;
  }
}
