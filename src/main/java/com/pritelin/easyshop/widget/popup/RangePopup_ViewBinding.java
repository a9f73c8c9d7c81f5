/*
 * Binds RangePopup's toggle and list fields and sends clicks on the toggle, cancel and confirm
 * views to onViewClicked through debouncing listeners; unbind clears the fields and detaches the
 * listeners.
 */
package com.pritelin.easyshop.widget.popup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

public class RangePopup_ViewBinding implements Unbinder {
  private RangePopup target;

  /**
   * Stored so unbind can remove each click listener.
   */
  private View tvAllDGView;
  private View btnCancelView;
  private View btnConfirmView;

  public RangePopup_ViewBinding(final RangePopup target, View source) {
    this.target = target;

    View view;
    // tvAllDG is both a field and a click target, so it is found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tvAllDG, "field 'tvAllDG' and method 'onViewClicked'");
    target.tvAllDG = Utils.castView(view, R.id.tvAllDG, "field 'tvAllDG'", TextView.class);
    tvAllDGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field lookup; the list view gets no click handler here.
    target.rvRange = Utils.findRequiredViewAsType(source, R.id.rvRange, "field 'rvRange'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RangePopup target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllDG = null;
    target.rvRange = null;

    tvAllDGView.setOnClickListener(null);
    tvAllDGView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
