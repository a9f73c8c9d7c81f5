/*
 * Finds the certification form's views in a root view and assigns them to the activity: toolbar,
 * title, position text, the name, phone and code inputs, and three clickable views. The position
 * row, the get-phone button and the commit button all forward to onViewClicked(View), so the
 * activity has to branch on the clicked view's id. unbind sets every field to null, detaches the
 * three listeners and throws if it is called again.
 */
package com.pritelin.easyshop.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of EditCertificationInformationActivity.
 */
public class EditCertificationInformationActivity_ViewBinding implements Unbinder {
  private EditCertificationInformationActivity target;

  /**
   * The three raw views below let unbind remove the listeners after it has already set the
   * matching activity fields to null.
   */
  private View viewLlChoosePosition;

  private View viewBtnGetPhone;

  private View viewBtnCommit;

  public EditCertificationInformationActivity_ViewBinding(final EditCertificationInformationActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and the message names both the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.llChoosePosition, "field 'llChoosePosition' and method 'onViewClicked'");
    // castView checks the type: the row must be a LinearLayout, and the two buttons below only
    // need to be TextViews.
    target.llChoosePosition = Utils.castView(view, R.id.llChoosePosition, "field 'llChoosePosition'", LinearLayout.class);
    viewLlChoosePosition = view;
    // DebouncingOnClickListener drops a burst of repeated taps so onViewClicked is not called
    // several times for one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnGetPhone, "field 'btnGetPhone' and method 'onViewClicked'");
    target.btnGetPhone = Utils.castView(view, R.id.btnGetPhone, "field 'btnGetPhone'", TextView.class);
    viewBtnGetPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", TextView.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every lookup searches source on its own, so the order of these assignments does not change
    // the result.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
  }

  @Override
  public void unbind() {
    EditCertificationInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call throw.
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.tvPosition = null;
    target.llChoosePosition = null;
    target.etName = null;
    target.etPhone = null;
    target.btnGetPhone = null;
    target.btnCommit = null;
    target.etCode = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    viewLlChoosePosition.setOnClickListener(null);
    viewLlChoosePosition = null;
    viewBtnGetPhone.setOnClickListener(null);
    viewBtnGetPhone = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
