/*
 * Binds and releases the two views of TransformRecordFragment. The constructor finds the tab
 * layout and the pager by id in the given root view and stores them on the fragment, and unbind
 * sets both back to null.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class TransformRecordFragment_ViewBinding implements Unbinder {
  private TransformRecordFragment target;

  public TransformRecordFragment_ViewBinding(TransformRecordFragment target, View source) {
    this.target = target;

    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", SlidingTabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    TransformRecordFragment target = this.target;
    // A second unbind throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.container = null;
  }
}
