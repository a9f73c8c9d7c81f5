/*
 * Binds ManJianBrandActivity's description text, back button and list. Clicks on the back button
 * and on one more view go to the activity's single onViewClicked method. The clickable views are
 * kept here so unbind can remove their listeners after the activity's fields are nulled.
 */
package com.pritelin.easyshop.ui.main.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of ManJianBrandActivity.
 */
public class ManJianBrandActivity_ViewBinding implements Unbinder {
  private ManJianBrandActivity target;

  private View viewBtnBack;

  /**
   * Holds the view found by the numeric id below. The activity has no field for it, so this is the
   * only reference unbind can use to detach its listener.
   */
  private View view2131297248;

  public ManJianBrandActivity_ViewBinding(final ManJianBrandActivity target, View source) {
    this.target = target;

    View view;
    target.tvManJianDesc = Utils.findRequiredViewAsType(source, R.id.tvManJianDesc, "field 'tvManJianDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    // Looked up by a raw numeric id rather than an R.id constant, and only wired to onViewClicked.
    view = Utils.findRequiredView(source, 2131297248, "method 'onViewClicked'");
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManJianBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManJianDesc = null;
    target.btnBack = null;
    target.rvRecyclerView = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    // Runs after the activity's fields are cleared, using the binder's own references.
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
  }
}
