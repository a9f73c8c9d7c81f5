/*
 * Finds the recharge screen's toolbar, title and list views inside the given root view and assigns
 * them to the activity's fields. It sends clicks on the submit button to the activity's
 * no-argument onViewClicked. unbind undoes all of this once.
 */
package com.pritelin.easyshop.ui.main.me.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of OnlineRechargeActivity.
 */
public class OnlineRechargeActivity_ViewBinding implements Unbinder {
  private OnlineRechargeActivity target;

  /**
   * Holds the submit button only so unbind can detach its listener, because the activity has no
   * field for this button.
   */
  private View viewBtnSubmit;

  public OnlineRechargeActivity_ViewBinding(final OnlineRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    // findRequiredView throws if the layout lacks btn_submit, and the message string names the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineRechargeActivity target = this.target;
    // Clearing target before the fields means a second unbind call throws here instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.rvRecyclerView = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
