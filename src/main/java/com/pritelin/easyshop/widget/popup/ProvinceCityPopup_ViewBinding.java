/*
 * Binds ProvinceCityPopup's two wheel fields and routes both button clicks to its onViewClicked
 * through debouncing listeners; unbind undoes all of it.
 */
package com.pritelin.easyshop.widget.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.pritelin.easyshop.R;

public class ProvinceCityPopup_ViewBinding implements Unbinder {
  private ProvinceCityPopup target;

  /**
   * Kept so unbind can detach their click listeners.
   */
  private View btnCancelView;
  private View btnConfirmView;

  public ProvinceCityPopup_ViewBinding(final ProvinceCityPopup target, View source) {
    this.target = target;

    // A lookup fails with the quoted description if the layout lacks the id or the view has
    // another type.
    target.provinceWheel = Utils.findRequiredViewAsType(source, R.id.provinceWheel, "field 'provinceWheel'", WheelPicker.class);
    target.cityWheel = Utils.findRequiredViewAsType(source, R.id.cityWheel, "field 'cityWheel'", WheelPicker.class);
    View view;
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
    ProvinceCityPopup target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.provinceWheel = null;
    target.cityWheel = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
