/*
 * Assigns TailorSaleActivity's toolbar, title, MagicIndicator and ViewPager from the activity's
 * view tree and clears all four on unbind; the single-argument constructor uses the window's decor
 * view as root.
 */
package com.pritelin.easyshop.ui.main.me.tailorsale;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds and releases the views of TailorSaleActivity.
 */
public class TailorSaleActivity_ViewBinding implements Unbinder {
  private TailorSaleActivity target;

  public TailorSaleActivity_ViewBinding(TailorSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of another class throws at its lookup, and fields bound before it stay
   * set.
   */
  public TailorSaleActivity_ViewBinding(TailorSaleActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TailorSaleActivity target = this.target;
    // Throws on a second unbind because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
