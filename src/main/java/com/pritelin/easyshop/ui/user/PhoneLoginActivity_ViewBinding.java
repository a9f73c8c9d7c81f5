/*
 * Finds the phone login screen's toolbar, title, phone and code inputs and its two buttons in a
 * root view and assigns them to the activity. Taps on either button go to onViewClicked(View),
 * which must branch on the clicked view's id. unbind clears the fields and both listeners and
 * throws if called a second time.
 */
package com.pritelin.easyshop.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of PhoneLoginActivity.
 */
public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  /**
   * This raw view and viewBtnLogin are kept so unbind can detach the listeners after the
   * activity's button fields are set to null.
   */
  private View viewBtnGetCode;

  private View viewBtnLogin;

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    // btnGetCode needs only to be a TextView, but btnLogin must be a Button; castView throws if
    // the layout's view has another type.
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", TextView.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so the get-code and login buttons arrive with different ids.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.btnGetCode = null;
    target.etCode = null;
    target.btnLogin = null;

    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
