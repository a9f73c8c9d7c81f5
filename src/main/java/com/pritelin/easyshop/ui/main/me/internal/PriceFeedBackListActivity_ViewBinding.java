/*
 * Finds the toolbar, title, control text, feedback list and refresh layout of the feedback list
 * screen by id, assigns them to the activity's fields, and clears them on unbind. Every lookup is
 * required, so a missing id or a wrong view type throws during construction with the field named
 * in the message.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PriceFeedBackListActivity_ViewBinding implements Unbinder {
  private PriceFeedBackListActivity target;

  public PriceFeedBackListActivity_ViewBinding(PriceFeedBackListActivity target) {
    // Binds against the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PriceFeedBackListActivity_ViewBinding(PriceFeedBackListActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvControl = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'tvControl'", TextView.class);
    target.rvFeedBackList = Utils.findRequiredViewAsType(source, R.id.rvFeedBackList, "field 'rvFeedBackList'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PriceFeedBackListActivity target = this.target;
    // unbind sets target to null first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.tvControl = null;
    target.rvFeedBackList = null;
    target.smartLayout = null;
  }
}
