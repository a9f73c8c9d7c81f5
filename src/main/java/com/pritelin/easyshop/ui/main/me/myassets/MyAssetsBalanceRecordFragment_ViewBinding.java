/*
 * Binds the fragment's rvRecyclerView field to the view with the same id in the given source view,
 * and clears that field again on unbind.
 */
package com.pritelin.easyshop.ui.main.me.myassets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

public class MyAssetsBalanceRecordFragment_ViewBinding implements Unbinder {
  private MyAssetsBalanceRecordFragment target;

  @UiThread
  public MyAssetsBalanceRecordFragment_ViewBinding(MyAssetsBalanceRecordFragment target,
      View source) {
    this.target = target;

    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAssetsBalanceRecordFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding is cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
  }
}
