/*
 * Binds QuotationPosterActivity's NestedScrollView container to its field and nulls it in unbind,
 * which throws if it has already run.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of QuotationPosterActivity.
 */
public class QuotationPosterActivity_ViewBinding implements Unbinder {
  private QuotationPosterActivity target;

  public QuotationPosterActivity_ViewBinding(QuotationPosterActivity target, View source) {
    this.target = target;

    // The typed lookup throws if the id is missing or the view is not a NestedScrollView.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    QuotationPosterActivity target = this.target;
    // target is nulled on the first unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
