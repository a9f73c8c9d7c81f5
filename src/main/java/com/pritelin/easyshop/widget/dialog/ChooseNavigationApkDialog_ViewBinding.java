/*
 * Connects ChooseNavigationApkDialog's fields and cancel click to views found under a source view,
 * and undoes both in unbind.
 */
package com.pritelin.easyshop.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of ChooseNavigationApkDialog.
 */
public class ChooseNavigationApkDialog_ViewBinding implements Unbinder {
  private ChooseNavigationApkDialog target;

  private View viewBtnCancel;

  public ChooseNavigationApkDialog_ViewBinding(final ChooseNavigationApkDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException naming the field when the id is missing or
    // the view has another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    // The cancel view is kept so that unbind can detach its listener after the target's fields are
    // cleared.
    viewBtnCancel = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseNavigationApkDialog target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.btnCancel = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
