/*
 * Fills the activity's toolbar, title, btnCommit TextView and RecyclerView from a root view, and
 * calls the no-argument onViewClicked() when btnCommit is tapped. unbind() clears the four fields
 * and removes the listener, once only.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of CommitPhotoOrderActivity.
 */
public class CommitPhotoOrderActivity_ViewBinding implements Unbinder {
  private CommitPhotoOrderActivity target;

  /**
   * A second reference to btnCommit, so unbind() can remove its listener after target.btnCommit is
   * nulled.
   */
  private View viewBtnCommit;

  public CommitPhotoOrderActivity_ViewBinding(final CommitPhotoOrderActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string names both the field and the method, so a failed lookup reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", TextView.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Looked up after the listener is set, so if this id is missing the constructor throws with
    // the listener already attached.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommitPhotoOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.rvRecyclerView = null;

    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
