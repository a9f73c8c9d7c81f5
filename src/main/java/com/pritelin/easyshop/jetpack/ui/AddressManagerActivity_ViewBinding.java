/*
 * Looks up the activity's toolbar, title, add button and list by id and stores them in its fields.
 * Clicks on the add button are routed to onViewClicked. unbind nulls those fields and detaches the
 * click listener. Every lookup is required and throws when its id is missing, so construct this
 * only after the content view is set.
 */
package com.pritelin.easyshop.jetpack.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of AddressManagerActivity.
 */
public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  private View viewBtnAdd;

  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    // Searches from the window's decor view, which contains the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string is the text ButterKnife puts in the error when R.id.btnAdd is absent.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", TextView.class);
    // Kept so unbind can still remove the listener after the target's field has been nulled.
    viewBtnAdd = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // rapid taps on Add run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressManagerActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.btnAdd = null;
    target.recyclerView = null;

    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
