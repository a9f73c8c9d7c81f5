/*
 * Fills the activity's toolbar, title, RecyclerView, flClassify layout and the two filter
 * TextViews from a root view. Clicks on both filter views go to one onViewClicked(View) handler,
 * which receives the tapped view and must tell the two apart itself. unbind() nulls the fields,
 * then removes both listeners, and throws if run twice.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of BuyOftenListActivity.
 */
public class BuyOftenListActivity_ViewBinding implements Unbinder {
  private BuyOftenListActivity target;

  /**
   * Same view object as tvRecentFilter, kept separately so unbind() can still reach it after the
   * field is nulled.
   */
  private View viewTvRecentFilter;

  /**
   * Likewise holds tvOftenFilter for listener removal.
   */
  private View viewTvOftenFilter;

  public BuyOftenListActivity_ViewBinding(final BuyOftenListActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    target.flClassify = Utils.findRequiredViewAsType(source, R.id.flClassify, "field 'flClassify'", LinearLayout.class);
    // One lookup serves both the field and the click wiring, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tvRecentFilter, "field 'tvRecentFilter' and method 'onViewClicked'");
    target.tvRecentFilter = Utils.castView(view, R.id.tvRecentFilter, "field 'tvRecentFilter'", TextView.class);
    viewTvRecentFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed through unchanged.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOftenFilter, "field 'tvOftenFilter' and method 'onViewClicked'");
    target.tvOftenFilter = Utils.castView(view, R.id.tvOftenFilter, "field 'tvOftenFilter'", TextView.class);
    viewTvOftenFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyOftenListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.rvRecyclerView = null;
    target.flClassify = null;
    target.tvRecentFilter = null;
    target.tvOftenFilter = null;

    // Listeners are removed through the binding's own references, because the target's fields were
    // already cleared above.
    viewTvRecentFilter.setOnClickListener(null);
    viewTvRecentFilter = null;
    viewTvOftenFilter.setOnClickListener(null);
    viewTvOftenFilter = null;
  }
}
