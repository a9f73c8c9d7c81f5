/*
 * Binds GoodsDetailActivity's eleven view fields to views found by id, and routes clicks on five
 * of them to the activity's single onViewClicked method, all within the constructor. Each
 * clickable view is also kept in a private field here, so unbind can still detach its listener
 * after the activity's own fields are set to null. Construction must come before unbind, and
 * unbind may run only once.
 */
package com.pritelin.easyshop.ui.main.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the already-cleared marker.
   */
  private GoodsDetailActivity target;

  /**
   * The clickable views are held separately from the activity's fields so their listeners can be
   * removed after those fields are nulled.
   */
  private View btnPromptDetailView;

  private View llShopCartView;

  private View btnAddShopCartView;

  private View btnBuyNowView;

  private View btnPriceFeedBackView;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the decor view as the search root, so the layout must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can call back into it.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPromptDesc = Utils.findRequiredViewAsType(source, R.id.tvPromptDesc, "field 'tvPromptDesc'", TextView.class);
    // Finding the view once and then casting it lets the same View object fill the typed field and
    // receive the listener; a missing id or wrong widget type fails here with the quoted
    // description.
    View view = Utils.findRequiredView(source, R.id.btnPromptDetail, "field 'btnPromptDetail' and method 'onViewClicked'");
    target.btnPromptDetail = Utils.castView(view, R.id.btnPromptDetail, "field 'btnPromptDetail'", TextView.class);
    btnPromptDetailView = view;
    // The debouncing listener suppresses rapid repeated clicks; all five views call the same
    // onViewClicked, which must tell them apart by the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSpecialPricePrompt = Utils.findRequiredViewAsType(source, R.id.llSpecialPricePrompt, "field 'llSpecialPricePrompt'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NestedScrollView.class);
    target.tvShopCartCount = Utils.findRequiredViewAsType(source, R.id.tvShopCartCount, "field 'tvShopCartCount'", TextView.class);
    // The local variable is reused for each clickable view; its previous value is already saved in
    // a field, so overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.llShopCart, "field 'llShopCart' and method 'onViewClicked'");
    target.llShopCart = Utils.castView(view, R.id.llShopCart, "field 'llShopCart'", RelativeLayout.class);
    llShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddShopCart, "field 'btnAddShopCart' and method 'onViewClicked'");
    target.btnAddShopCart = Utils.castView(view, R.id.btnAddShopCart, "field 'btnAddShopCart'", TextView.class);
    btnAddShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBuyNow, "field 'btnBuyNow' and method 'onViewClicked'");
    target.btnBuyNow = Utils.castView(view, R.id.btnBuyNow, "field 'btnBuyNow'", TextView.class);
    btnBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPriceFeedBack, "field 'btnPriceFeedBack' and method 'onViewClicked'");
    target.btnPriceFeedBack = Utils.castView(view, R.id.btnPriceFeedBack, "field 'btnPriceFeedBack'", TextView.class);
    btnPriceFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Throws on a repeated call, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.tvPromptDesc = null;
    target.btnPromptDetail = null;
    target.llSpecialPricePrompt = null;
    target.container = null;
    target.tvShopCartCount = null;
    target.llShopCart = null;
    target.btnAddShopCart = null;
    target.btnBuyNow = null;
    target.btnPriceFeedBack = null;

    // Removing each listener stops the views from keeping the anonymous listeners, and through
    // them target, reachable after unbinding.
    btnPromptDetailView.setOnClickListener(null);
    btnPromptDetailView = null;
    llShopCartView.setOnClickListener(null);
    llShopCartView = null;
    btnAddShopCartView.setOnClickListener(null);
    btnAddShopCartView = null;
    btnBuyNowView.setOnClickListener(null);
    btnBuyNowView = null;
    btnPriceFeedBackView.setOnClickListener(null);
    btnPriceFeedBackView = null;
  }
}
