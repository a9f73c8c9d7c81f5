/*
 * Looks up every widget of the price feedback detail screen inside a root view and stores each one
 * in the matching package-visible field of the activity, then nulls them all again on unbind. The
 * one-argument constructor uses the window's decor view as the root and passes it to the
 * two-argument one, so the activity's content view must already be set before either runs. Each
 * lookup fails at once with an exception naming the field if the id is absent or the view has
 * another type. unbind works only once per binding instance.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.noober.background.view.BLTextView;

public class PriceFeedBackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks a binding that has already been cleared.
   */
  private PriceFeedBackDetailActivity target;

  public PriceFeedBackDetailActivity_ViewBinding(PriceFeedBackDetailActivity target) {
    // The decor view is the topmost view of the window, so ids anywhere in the inflated layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PriceFeedBackDetailActivity_ViewBinding(PriceFeedBackDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvControl = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'tvControl'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // The view with this id must be a BLTextView, not just any TextView, or the type check throws.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", BLTextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tvSku, "field 'tvSku'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvFeedBackType = Utils.findRequiredViewAsType(source, R.id.tvFeedBackType, "field 'tvFeedBackType'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tvMarketPrice, "field 'tvMarketPrice'", TextView.class);
    target.tvFeedBackCompany = Utils.findRequiredViewAsType(source, R.id.tvFeedBackCompany, "field 'tvFeedBackCompany'", TextView.class);
    target.tvFeedBackCompanyPhone = Utils.findRequiredViewAsType(source, R.id.tvFeedBackCompanyPhone, "field 'tvFeedBackCompanyPhone'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.rvFeedBackPhotoList = Utils.findRequiredViewAsType(source, R.id.rvFeedBackPhotoList, "field 'rvFeedBackPhotoList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PriceFeedBackDetailActivity target = this.target;
    // A second call to unbind stops here because the first call set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if the activity object lives on.
    target.toolBar = null;
    target.tvTitle = null;
    target.tvControl = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvSku = null;
    target.tvPrice = null;
    target.tvFeedBackType = null;
    target.tvMarketPrice = null;
    target.tvFeedBackCompany = null;
    target.tvFeedBackCompanyPhone = null;
    target.tvRemark = null;
    target.rvFeedBackPhotoList = null;
  }
}
