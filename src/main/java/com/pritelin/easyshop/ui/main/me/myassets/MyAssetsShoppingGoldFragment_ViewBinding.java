/*
 * Binds the shopping-gold fragment's money text, tab strip and pager fields to views found by id
 * in the source view, and nulls them on unbind.
 */
package com.pritelin.easyshop.ui.main.me.myassets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class MyAssetsShoppingGoldFragment_ViewBinding implements Unbinder {
  private MyAssetsShoppingGoldFragment target;

  @UiThread
  public MyAssetsShoppingGoldFragment_ViewBinding(MyAssetsShoppingGoldFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.tvShoppingGoldMoney = Utils.findRequiredViewAsType(source, R.id.tvShoppingGoldMoney, "field 'tvShoppingGoldMoney'", TextView.class);
    target.stlChildTab = Utils.findRequiredViewAsType(source, R.id.stlChildTab, "field 'stlChildTab'", SlidingTabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAssetsShoppingGoldFragment target = this.target;
    // Guards against a second unbind; target is nulled before the fields so the binding holds no
    // reference afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShoppingGoldMoney = null;
    target.stlChildTab = null;
    target.container = null;
  }
}
