/*
 * Connects DiscountDescActivity's four view fields to views looked up by id and clears them again
 * on unbind. The constructor fills the fields; unbind must come after it and may run only once.
 */
package com.pritelin.easyshop.ui.main.goods;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

public class DiscountDescActivity_ViewBinding implements Unbinder {
  private DiscountDescActivity target;

  public DiscountDescActivity_ViewBinding(DiscountDescActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountDescActivity_ViewBinding(DiscountDescActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tvDesc_1, "field 'tvDesc1'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tvDesc_2, "field 'tvDesc2'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscountDescActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
  }
}
