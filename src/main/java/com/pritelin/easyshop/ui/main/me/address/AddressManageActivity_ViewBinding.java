/*
 * Binds AddressManageActivity's list, add button, toolbar and title to its fields, and sends add
 * button clicks to its no-argument onViewClicked. The constructor throws on any missing or
 * mistyped id. unbind nulls the four fields, removes the listener and may run only once.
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

/**
 * Binds and releases the views of AddressManageActivity.
 */
public class AddressManageActivity_ViewBinding implements Unbinder {
  private AddressManageActivity target;

  /**
   * Kept so unbind can detach the add button's listener after target.btnAdd is nulled.
   */
  private View viewBtnAdd;

  public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup feeds both the btnAdd field and its listener; castView then requires a TextView.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", TextView.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view because the add button is the only clickable view bound here.
        target.onViewClicked();
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressManageActivity target = this.target;
    // A second unbind hits this check, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnAdd = null;
    target.toolBar = null;
    target.tvTitle = null;

    // The listener holds the activity through the captured target, so it is removed here.
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
