/*
 * Resolves five views of the activity from a root view into its fields: a MagicIndicator, a
 * ViewPager, a FloatMenuActionButton, the title TextView and the Toolbar. It clears them on
 * unbind(). No click listeners are attached, so unbind() only nulls fields.
 */
package com.pritelin.easyshop.ui.main.me.internal.record;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.widget.FloatMenuActionButton;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds and releases the views of AllQuotationRecordActivity.
 */
public class AllQuotationRecordActivity_ViewBinding implements Unbinder {
  private AllQuotationRecordActivity target;

  /**
   * This convenience form searches the whole window through its decor view, so the layout must
   * already be set or the first lookup throws.
   */
  public AllQuotationRecordActivity_ViewBinding(AllQuotationRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookup order has no effect on the result. Any one missing id aborts the constructor with
   * IllegalStateException, and fields assigned before it stay set.
   */
  public AllQuotationRecordActivity_ViewBinding(AllQuotationRecordActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.floatMenuActionButton = Utils.findRequiredViewAsType(source, R.id.floatMenuButton, "field 'floatMenuActionButton'", FloatMenuActionButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AllQuotationRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This makes unbind() single-use, because a second call finds target null and throws.
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.floatMenuActionButton = null;
    target.tvTitle = null;
    target.toolBar = null;
  }
}
