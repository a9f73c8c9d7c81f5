/*
 * Looks up the activity's four annotated views by id, casts them to their field types and assigns
 * them, then clears them again on unbind. Lookups are required, so a missing view or one of the
 * wrong type makes binding fail at construction.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.widget.NoScrollViewPager;
import com.flyco.tablayout.SegmentTabLayout;

public class QuotationRecordActivity_ViewBinding implements Unbinder {
  private QuotationRecordActivity target;

  public QuotationRecordActivity_ViewBinding(QuotationRecordActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public QuotationRecordActivity_ViewBinding(QuotationRecordActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", SegmentTabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vpContainer, "field 'vpContainer'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    QuotationRecordActivity target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.stlTab = null;
    target.vpContainer = null;
  }
}
