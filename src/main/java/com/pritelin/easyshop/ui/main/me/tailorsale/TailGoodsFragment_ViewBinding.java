/*
 * Fills TailGoodsFragment's refresh layout and recycler view from the root passed in and nulls
 * them on unbind, so the fragment keeps no view references once its view is released.
 */
package com.pritelin.easyshop.ui.main.me.tailorsale;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds and releases the views of TailGoodsFragment.
 */
public class TailGoodsFragment_ViewBinding implements Unbinder {
  private TailGoodsFragment target;

  public TailGoodsFragment_ViewBinding(TailGoodsFragment target, View source) {
    // source must be the fragment's own inflated view; each required lookup throws if its id is
    // not found there.
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TailGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
