/*
 * Binds ShareQuotationActivity's scroll container, create poster button, title and toolbar to its
 * fields, and sends create poster clicks to its no-argument onViewClicked. The constructor throws
 * on any missing or mistyped id. unbind nulls the four fields, removes the listener and may run
 * only once.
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

/**
 * Binds and releases the views of ShareQuotationActivity.
 */
public class ShareQuotationActivity_ViewBinding implements Unbinder {
  private ShareQuotationActivity target;

  /**
   * Kept so unbind can detach the create poster listener after the activity's field is nulled.
   */
  private View viewBtnCreatePoster;

  public ShareQuotationActivity_ViewBinding(final ShareQuotationActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NestedScrollView.class);
    // One lookup serves both the btnCreatePoster field and its listener, and castView then
    // requires a TextView.
    view = Utils.findRequiredView(source, R.id.btnCreatePoster, "field 'btnCreatePoster' and method 'onViewClicked'");
    target.btnCreatePoster = Utils.castView(view, R.id.btnCreatePoster, "field 'btnCreatePoster'", TextView.class);
    viewBtnCreatePoster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view because create poster is the only clickable view bound here.
        target.onViewClicked();
      }
    });
    // Field order does not matter here: each lookup is independent and searches the same source.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ShareQuotationActivity target = this.target;
    // Throws on a repeat call, since the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.btnCreatePoster = null;
    target.tvTitle = null;
    target.toolBar = null;

    // Removing the listener drops the activity reference held by the anonymous class.
    viewBtnCreatePoster.setOnClickListener(null);
    viewBtnCreatePoster = null;
  }
}
