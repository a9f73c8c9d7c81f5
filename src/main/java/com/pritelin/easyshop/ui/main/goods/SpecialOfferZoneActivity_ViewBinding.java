/*
 * Binds the special offer screen's toolbar, title, goods list and cart count to
 * SpecialOfferZoneActivity, and routes shop cart clicks to its no-argument onViewClicked. Lookups
 * run once in the constructor and throw if any id is missing or has the wrong type. unbind nulls
 * the fields, detaches the listener and may be called only once.
 */
package com.pritelin.easyshop.ui.main.goods;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of SpecialOfferZoneActivity.
 */
public class SpecialOfferZoneActivity_ViewBinding implements Unbinder {
  private SpecialOfferZoneActivity target;

  /**
   * The shop cart has no field on the activity, so this is the only handle unbind has on it.
   */
  private View viewBtnShopCart;

  public SpecialOfferZoneActivity_ViewBinding(final SpecialOfferZoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // This lookup only checks that the view exists; it is not cast, because it is never stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.btnShopCart, "method 'onViewClicked'");
    viewBtnShopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view since the cart is the only clickable view bound here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialOfferZoneActivity target = this.target;
    // A repeated unbind throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.rvGoods = null;
    target.tvCount = null;

    // Removing the listener releases the captured activity reference.
    viewBtnShopCart.setOnClickListener(null);
    viewBtnShopCart = null;
  }
}
