/*
 * Connects PhotoOrderDetailActivity to its layout: the constructor looks up each field marked with
 * @BindView in the source view, and the three bottom buttons also get click listeners that forward
 * to onViewClicked. The three button views are kept in fields so unbind can detach their
 * listeners. unbind then nulls every bound field and may run only once.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.widget.DrawableTextView;

public class PhotoOrderDetailActivity_ViewBinding implements Unbinder {
  private PhotoOrderDetailActivity target;

  private View btnCancelOrderView;

  private View btnServiceHotLineView;

  private View btnCheckDetailView;

  public PhotoOrderDetailActivity_ViewBinding(PhotoOrderDetailActivity target) {
    // Uses the window's decor view as the source, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoOrderDetailActivity_ViewBinding(final PhotoOrderDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A missing view makes findRequiredView throw, with the field and method names in the message.
    view = Utils.findRequiredView(source, R.id.btnCancelOrder, "field 'btnCancelOrder' and method 'onViewClicked'");
    target.btnCancelOrder = Utils.castView(view, R.id.btnCancelOrder, "field 'btnCancelOrder'", DrawableTextView.class);
    btnCancelOrderView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then passes the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnServiceHotLine, "field 'btnServiceHotLine' and method 'onViewClicked'");
    target.btnServiceHotLine = Utils.castView(view, R.id.btnServiceHotLine, "field 'btnServiceHotLine'", DrawableTextView.class);
    btnServiceHotLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCheckDetail, "field 'btnCheckDetail' and method 'onViewClicked'");
    target.btnCheckDetail = Utils.castView(view, R.id.btnCheckDetail, "field 'btnCheckDetail'", TextView.class);
    btnCheckDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llServiceBtnContainer = Utils.findRequiredViewAsType(source, R.id.llServiceBtnContainer, "field 'llServiceBtnContainer'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    PhotoOrderDetailActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.btnCancelOrder = null;
    target.btnServiceHotLine = null;
    target.btnCheckDetail = null;
    target.llServiceBtnContainer = null;
    target.container = null;

    // Listeners are removed so the views stop calling back into the activity after unbinding.
    btnCancelOrderView.setOnClickListener(null);
    btnCancelOrderView = null;
    btnServiceHotLineView.setOnClickListener(null);
    btnServiceHotLineView = null;
    btnCheckDetailView.setOnClickListener(null);
    btnCheckDetailView = null;
  }
}
