/*
 * Binds rvRecyclerView of the shopping-gold record fragment to the view with that id in the source
 * view, and clears it on unbind.
 */
package com.pritelin.easyshop.ui.main.me.myassets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

public class MyAssetsShoppingGoldRecordFragment_ViewBinding implements Unbinder {
  private MyAssetsShoppingGoldRecordFragment target;

  @UiThread
  public MyAssetsShoppingGoldRecordFragment_ViewBinding(
      MyAssetsShoppingGoldRecordFragment target, View source) {
    this.target = target;

    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAssetsShoppingGoldRecordFragment target = this.target;
    // Unbinding twice throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
  }
}
