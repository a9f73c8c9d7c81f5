/*
 * Binds the confirm-order screen's toolbar, title, scroll container, price and customer views and
 * the commit button to the activity by id, with no click handlers, and nulls them again on unbind.
 * Each lookup is required and type-checked, so a missing id or a different view class throws
 * during construction with the field named.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

public class QuotationConfirmOrderActivity_ViewBinding implements Unbinder {
  private QuotationConfirmOrderActivity target;

  public QuotationConfirmOrderActivity_ViewBinding(QuotationConfirmOrderActivity target) {
    // Uses the window's decor view as the root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public QuotationConfirmOrderActivity_ViewBinding(QuotationConfirmOrderActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // container must be a NestedScrollView in the layout; the type check rejects other scroll
    // views.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NestedScrollView.class);
    target.tvActualPayMoney = Utils.findRequiredViewAsType(source, R.id.tvActualPayMoney, "field 'tvActualPayMoney'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.llChooseCustomer = Utils.findRequiredViewAsType(source, R.id.llChooseCustomer, "field 'llChooseCustomer'", LinearLayout.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvVipActualPayMoney = Utils.findRequiredViewAsType(source, R.id.tvVipActualPayMoney, "field 'tvVipActualPayMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    QuotationConfirmOrderActivity target = this.target;
    // This check makes unbind single-use, because the first call sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view reference lets the view tree be collected after unbind.
    target.toolBar = null;
    target.tvTitle = null;
    target.container = null;
    target.tvActualPayMoney = null;
    target.btnCommit = null;
    target.tvCustomerName = null;
    target.llChooseCustomer = null;
    target.tvOriginalPrice = null;
    target.tvVipActualPayMoney = null;
  }
}
