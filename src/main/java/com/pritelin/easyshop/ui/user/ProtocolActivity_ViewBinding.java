/*
 * Finds the agreement screen's toolbar, title and HtmlTextView in a root view and assigns them to
 * ProtocolActivity's fields, then sets them back to null on unbind.
 */
package com.pritelin.easyshop.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Binds and releases the views of ProtocolActivity.
 */
public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // With no root given, the search covers the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view must be an HtmlTextView, because the activity calls setHtml on it.
    target.tvAgreementContent = Utils.findRequiredViewAsType(source, R.id.tvAgreementContent, "field 'tvAgreementContent'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    // Clearing target first makes a repeat unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.tvAgreementContent = null;
  }
}
