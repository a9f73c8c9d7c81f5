/*
 * Binds the single RecyclerView of TransformRecordOrderListFragment by id from the root view.
 * unbind clears it together with the target and throws if it is called a second time.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

public class TransformRecordOrderListFragment_ViewBinding implements Unbinder {
  private TransformRecordOrderListFragment target;

  public TransformRecordOrderListFragment_ViewBinding(TransformRecordOrderListFragment target,
      View source) {
    this.target = target;

    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransformRecordOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
  }
}
