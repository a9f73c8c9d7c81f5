/*
 * Binds the toolbar, title and RecyclerView of VipGoodsListActivity to its fields, with no click
 * listeners. unbind nulls the three fields and throws if called twice.
 */
package com.pritelin.easyshop.ui.main.goods;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of VipGoodsListActivity.
 */
public class VipGoodsListActivity_ViewBinding implements Unbinder {
  private VipGoodsListActivity target;

  /**
   * No listener captures target, so the parameter need not be final, and source must contain all
   * three ids or the constructor throws.
   */
  public VipGoodsListActivity_ViewBinding(VipGoodsListActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipGoodsListActivity target = this.target;
    // target doubles as the "still bound" flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.recyclerView = null;
  }
}
