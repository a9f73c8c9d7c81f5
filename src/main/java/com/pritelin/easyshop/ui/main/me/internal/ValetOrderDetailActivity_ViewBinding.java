/*
 * Looks up a toolbar, a title TextView and a NestedScrollView in the given root view and stores
 * them in the activity's fields. unbind() nulls those fields once, and a second call throws.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of ValetOrderDetailActivity.
 */
public class ValetOrderDetailActivity_ViewBinding implements Unbinder {
  private ValetOrderDetailActivity target;

  /**
   * Each lookup throws IllegalStateException naming the field if its id is absent from source or
   * the view has another type.
   */
  public ValetOrderDetailActivity_ViewBinding(ValetOrderDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ValetOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() hit the null check and throw.
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.scrollView = null;
  }
}
