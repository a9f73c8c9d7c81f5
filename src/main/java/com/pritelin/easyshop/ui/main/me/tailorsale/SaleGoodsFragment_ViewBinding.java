/*
 * Fills SaleGoodsFragment's recycler and refresh-layout fields from the fragment's inflated root
 * and nulls both on unbind; there is no decor-view constructor, so the caller must pass that root.
 */
package com.pritelin.easyshop.ui.main.me.tailorsale;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds and releases the views of SaleGoodsFragment.
 */
public class SaleGoodsFragment_ViewBinding implements Unbinder {
  private SaleGoodsFragment target;

  public SaleGoodsFragment_ViewBinding(SaleGoodsFragment target, View source) {
    this.target = target;

    // Either lookup throws if its id is absent from source or the view has a different class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SaleGoodsFragment target = this.target;
    // Unbind is one-shot; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
