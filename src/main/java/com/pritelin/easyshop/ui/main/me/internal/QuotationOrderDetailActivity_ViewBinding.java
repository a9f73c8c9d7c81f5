/*
 * Connects QuotationOrderDetailActivity to its layout. It looks up each annotated view by id,
 * stores it in the activity's field, and routes clicks on the three action buttons to
 * onViewClicked through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

public class QuotationOrderDetailActivity_ViewBinding implements Unbinder {
  private QuotationOrderDetailActivity target;

  private View tvContactClientsView;
  private View tvCancelOrderView;
  private View tvBuyAgainView;

  public QuotationOrderDetailActivity_ViewBinding(QuotationOrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public QuotationOrderDetailActivity_ViewBinding(final QuotationOrderDetailActivity target,
      View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NestedScrollView.class);
    View view;
    // A required lookup fails with an error that names the field and method if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tvContactClients, "field 'tvContactClients' and method 'onViewClicked'");
    target.tvContactClients = Utils.castView(view, R.id.tvContactClients, "field 'tvContactClients'", TextView.class);
    // Each button view is kept here so unbind can still remove its listener after the activity's
    // fields are cleared.
    tvContactClientsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancelOrder, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = Utils.castView(view, R.id.tvCancelOrder, "field 'tvCancelOrder'", TextView.class);
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuyAgain, "field 'tvBuyAgain' and method 'onViewClicked'");
    target.tvBuyAgain = Utils.castView(view, R.id.tvBuyAgain, "field 'tvBuyAgain'", TextView.class);
    tvBuyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuotationOrderDetailActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.container = null;
    target.tvContactClients = null;
    target.tvCancelOrder = null;
    target.tvBuyAgain = null;

    tvContactClientsView.setOnClickListener(null);
    tvContactClientsView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
    tvBuyAgainView.setOnClickListener(null);
    tvBuyAgainView = null;
  }
}
