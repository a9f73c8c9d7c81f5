/*
 * Puts the fragment's one RecyclerView into its recyclerView field from a given root view, and
 * clears it in unbind().
 */
package com.pritelin.easyshop.ui.main.me.myassets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of MyAssetsCouponFragment.
 */
public class MyAssetsCouponFragment_ViewBinding implements Unbinder {
  private MyAssetsCouponFragment target;

  /**
   * Throws IllegalStateException if source has no view with that id or the view is not a
   * RecyclerView.
   */
  public MyAssetsCouponFragment_ViewBinding(MyAssetsCouponFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAssetsCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind() throws because target is gone.
    this.target = null;

    target.recyclerView = null;
  }
}
