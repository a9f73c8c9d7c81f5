/*
 * Looks up the toolbar, title and prompt views and the two buttons in the activity's view tree,
 * and wires each button to onViewClicked through a debouncing listener; unbind reverses all of it.
 * The button views are kept in their own fields because the activity has no field for them, yet
 * their listeners must be removed later.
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
 * Binds and releases the views of PhotoOrderSuccessActivity; both buttons call onViewClicked.
 */
public class PhotoOrderSuccessActivity_ViewBinding implements Unbinder {
  private PhotoOrderSuccessActivity target;

  private View viewBtnCheckOrder;

  private View viewBtnGoToMain;

  public PhotoOrderSuccessActivity_ViewBinding(PhotoOrderSuccessActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoOrderSuccessActivity_ViewBinding(final PhotoOrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tvPrompt, "field 'tvPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCheckOrder, "method 'onViewClicked'");
    viewBtnCheckOrder = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, so a
    // double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoToMain, "method 'onViewClicked'");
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
    PhotoOrderSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.tvPrompt = null;

    // Listeners are detached before the references are dropped so the buttons no longer call back
    // into the released activity.
    viewBtnCheckOrder.setOnClickListener(null);
    viewBtnCheckOrder = null;
    viewBtnGoToMain.setOnClickListener(null);
    viewBtnGoToMain = null;
  }
}
