/*
 * Binds the activity's toolbar, title and two TextView buttons, btnCheckOrder and btnGoToMain,
 * from a root view. Clicks on either button go to onViewClicked(View) with the tapped view.
 * unbind() clears the four fields, then detaches both listeners, and may run only once.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of CommitPhotoOrderResultActivity.
 */
public class CommitPhotoOrderResultActivity_ViewBinding implements Unbinder {
  private CommitPhotoOrderResultActivity target;

  /**
   * This field and the next keep the two buttons for listener removal in unbind().
   */
  private View viewBtnCheckOrder;

  private View viewBtnGoToMain;

  /**
   * Uses the window's decor view as the root, which requires the content view to be set already.
   */
  public CommitPhotoOrderResultActivity_ViewBinding(CommitPhotoOrderResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommitPhotoOrderResultActivity_ViewBinding(final CommitPhotoOrderResultActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One findRequiredView result is both cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.btnCheckOrder, "field 'btnCheckOrder' and method 'onViewClicked'");
    target.btnCheckOrder = Utils.castView(view, R.id.btnCheckOrder, "field 'btnCheckOrder'", TextView.class);
    viewBtnCheckOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners share this handler, and p0 identifies which button was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoToMain, "field 'btnGoToMain' and method 'onViewClicked'");
    target.btnGoToMain = Utils.castView(view, R.id.btnGoToMain, "field 'btnGoToMain'", TextView.class);
    viewBtnGoToMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommitPhotoOrderResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.btnCheckOrder = null;
    target.btnGoToMain = null;

    // Listener removal reads the binding's own view references, since the target fields are null
    // by now.
    viewBtnCheckOrder.setOnClickListener(null);
    viewBtnCheckOrder = null;
    viewBtnGoToMain.setOnClickListener(null);
    viewBtnGoToMain = null;
  }
}
