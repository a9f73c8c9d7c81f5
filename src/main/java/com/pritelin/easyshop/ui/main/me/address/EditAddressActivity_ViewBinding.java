/*
 * Binds EditAddressActivity's toolbar, title, name, phone and street inputs, area label,
 * default-address radio button, edit and save buttons, and the edit button row to its fields. Four
 * views (edit, save, choose address, delete) send clicks to one onViewClicked that receives the
 * clicked view. All lookups run in the constructor and throw on a missing or mistyped id. unbind
 * nulls the ten fields, removes the four listeners and may run only once.
 */
package com.pritelin.easyshop.ui.main.me.address;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of EditAddressActivity.
 */
public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * Each of these four references lets unbind detach one listener; two of the views, choose
   * address and delete, have no field on the activity at all.
   */
  private View viewBtnEdit;

  private View viewBtnSave;

  /**
   * Holds the choose address row, which is bound only for clicks.
   */
  private View viewLlChooseAddress;

  /**
   * Holds the delete button, which is bound only for clicks.
   */
  private View viewBtnDelete;

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // Plain typed lookups: each finds the id under source and casts it, throwing
    // IllegalStateException if it is absent or of another class.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.etStreet, "field 'etStreet'", EditText.class);
    target.rbSetDefault = Utils.findRequiredViewAsType(source, R.id.rbSetDefault, "field 'rbSetDefault'", RadioButton.class);
    // btnEdit is both a field and a click target, so one lookup is cast for the field and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", TextView.class);
    viewBtnEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call this handler with the clicked view, which is the only thing that
        // differs between the calls.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit button row is bound only as a field and gets no listener.
    target.llEditButtons = Utils.findRequiredViewAsType(source, R.id.llEditButtons, "field 'llEditButtons'", LinearLayout.class);
    // The description names only the method because this row is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.llChooseAddress, "method 'onViewClicked'");
    viewLlChooseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete button is likewise bound only for clicks, with no activity field.
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onViewClicked'");
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etStreet = null;
    target.rbSetDefault = null;
    target.btnEdit = null;
    target.btnSave = null;
    target.llEditButtons = null;

    // Listeners are removed through the saved references, since two of these views were never on
    // the activity and the others' fields are already null.
    viewBtnEdit.setOnClickListener(null);
    viewBtnEdit = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewLlChooseAddress.setOnClickListener(null);
    viewLlChooseAddress = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
  }
}
