/*
 * Binds the activity's toolbar, title, etRemark EditText, tvEmsCount TextView and btnConfirm
 * TextView from a root view. It calls the no-argument onViewClicked() when btnConfirm is tapped.
 * unbind() nulls the five fields and detaches the listener, once only.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of OrderRemarkActivity.
 */
public class OrderRemarkActivity_ViewBinding implements Unbinder {
  private OrderRemarkActivity target;

  /**
   * An extra reference to btnConfirm, kept for listener removal after the field is nulled.
   */
  private View viewBtnConfirm;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public OrderRemarkActivity_ViewBinding(OrderRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderRemarkActivity_ViewBinding(final OrderRemarkActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.tvEmsCount = Utils.findRequiredViewAsType(source, R.id.tvEmsCount, "field 'tvEmsCount'", TextView.class);
    // A single lookup serves both the typed field and the listener, and castView throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.etRemark = null;
    target.tvEmsCount = null;
    target.btnConfirm = null;

    // Uses the saved reference, because target.btnConfirm was nulled just above.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
