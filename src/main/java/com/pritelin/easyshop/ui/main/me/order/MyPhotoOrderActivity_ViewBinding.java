/*
 * Looks up the activity's Toolbar, title TextView, tvCount TextView and RecyclerView under a root
 * view and stores them in its fields. unbind() sets all four back to null and throws on a repeat
 * call.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of MyPhotoOrderActivity.
 */
public class MyPhotoOrderActivity_ViewBinding implements Unbinder {
  private MyPhotoOrderActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public MyPhotoOrderActivity_ViewBinding(MyPhotoOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or mismatched type throws IllegalStateException naming the field, with the
   * earlier fields already assigned.
   */
  public MyPhotoOrderActivity_ViewBinding(MyPhotoOrderActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPhotoOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.recyclerView = null;
  }
}
