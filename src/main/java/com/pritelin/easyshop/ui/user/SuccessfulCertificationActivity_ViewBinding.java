/*
 * Finds the certification success screen's toolbar, title and go-to-main button in a root view and
 * assigns them to the activity. A tap on the button calls the activity's no-argument
 * onViewClicked. unbind clears the three fields, detaches the listener and throws if it runs
 * twice.
 */
package com.pritelin.easyshop.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of SuccessfulCertificationActivity.
 */
public class SuccessfulCertificationActivity_ViewBinding implements Unbinder {
  private SuccessfulCertificationActivity target;

  /**
   * Kept so unbind can remove the button's listener after target.btnGoToMain has been set to null.
   */
  private View viewBtnGoToMain;

  public SuccessfulCertificationActivity_ViewBinding(SuccessfulCertificationActivity target) {
    // With no root given, the search covers the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SuccessfulCertificationActivity_ViewBinding(final SuccessfulCertificationActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnGoToMain, "field 'btnGoToMain' and method 'onViewClicked'");
    // castView throws if btnGoToMain in the layout is not a TextView.
    target.btnGoToMain = Utils.castView(view, R.id.btnGoToMain, "field 'btnGoToMain'", TextView.class);
    viewBtnGoToMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since this screen wires only one clickable view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SuccessfulCertificationActivity target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.btnGoToMain = null;

    viewBtnGoToMain.setOnClickListener(null);
    viewBtnGoToMain = null;
  }
}
