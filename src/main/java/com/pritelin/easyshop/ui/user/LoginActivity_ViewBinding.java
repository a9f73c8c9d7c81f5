/*
 * Connects LoginActivity's fields and click handler to its layout. The constructor looks up three
 * views and four buttons, and each button forwards clicks to onViewClicked through a
 * DebouncingOnClickListener. unbind undoes this once, nulling the fields and removing the
 * listeners.
 */
package com.pritelin.easyshop.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to refuse a second call.
   */
  private LoginActivity target;

  /**
   * These button references are kept only so that unbind can detach their listeners.
   */
  private View viewBtnLoginByWx;

  private View viewBtnLoginByPhone;

  private View viewBtnProtocol;

  private View viewBtnPolicy;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted name appears in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btnAgree, "field 'btnAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnLoginByWx, "method 'onViewClicked'");
    viewBtnLoginByWx = view;
    // DebouncingOnClickListener filters out rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginByPhone, "method 'onViewClicked'");
    viewBtnLoginByPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnProtocol, "method 'onViewClicked'");
    viewBtnProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPolicy, "method 'onViewClicked'");
    viewBtnPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.btnAgree = null;

    // Removing the listeners drops the anonymous listeners' references to target.
    viewBtnLoginByWx.setOnClickListener(null);
    viewBtnLoginByWx = null;
    viewBtnLoginByPhone.setOnClickListener(null);
    viewBtnLoginByPhone = null;
    viewBtnProtocol.setOnClickListener(null);
    viewBtnProtocol = null;
    viewBtnPolicy.setOnClickListener(null);
    viewBtnPolicy = null;
  }
}
