/*
 * Binds ChooseCustomerActivity's toolbar, title, keyword input, search button, list and confirm
 * button to its fields, and sends confirm clicks to its no-argument onViewClicked. The constructor
 * throws if any id is missing or has the wrong type. unbind nulls the six fields, removes the
 * listener and may run only once.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of ChooseCustomerActivity.
 */
public class ChooseCustomerActivity_ViewBinding implements Unbinder {
  private ChooseCustomerActivity target;

  /**
   * Kept so unbind can still detach the confirm button's listener after target.btnConfirm is
   * nulled.
   */
  private View viewBtnConfirm;

  public ChooseCustomerActivity_ViewBinding(final ChooseCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.etKeyWord, "field 'etKeyWord'", EditText.class);
    // The search button here is only a field and gets no listener from this binding.
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    // One lookup feeds both the btnConfirm field and its listener; castView then requires a
    // TextView.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because confirm is the only clickable view bound here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCustomerActivity target = this.target;
    // A repeat call throws, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.etKeyWord = null;
    target.btnSearch = null;
    target.rvRecyclerView = null;
    target.btnConfirm = null;

    // The listener captures target, so removing it releases the activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
