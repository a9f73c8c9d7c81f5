/*
 * Finds the tail goods detail screen's views under a source view, stores them in the activity's
 * fields, and sends clicks on five of them to the activity's one onViewClicked handler. The
 * constructor does every lookup and attaches every listener in one pass. unbind undoes that pass:
 * it nulls each activity field and detaches the five listeners. It can run only once, because it
 * clears target first and throws if target is already null. The five clickable views are also kept
 * in this object's own fields, so their listeners can still be removed after the activity's fields
 * are cleared.
 */
package com.pritelin.easyshop.ui.main.me.tailorsale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.widget.Counter;
import com.noober.background.view.BLTextView;

public class TailGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the bindings as cleared.
   */
  private TailGoodsDetailActivity target;

  /**
   * Kept apart from target.llSpec so unbind can still reach the view after it nulls the activity's
   * fields. The other four ClickView fields serve the same purpose.
   */
  private View llSpecClickView;

  private View tvFreightDescClickView;

  private View llShopCartClickView;

  private View btnAddShopCartClickView;

  private View btnBuyNowClickView;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found. The
   * window must already hold the content layout when this runs, or the required lookups fail.
   */
  public TailGoodsDetailActivity_ViewBinding(TailGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is absent or the view has the wrong type, and the
   * quoted string names the field in the error. A layout missing any of these ids fails here
   * rather than later.
   */
  public TailGoodsDetailActivity_ViewBinding(final TailGoodsDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the uncast view long enough to store it in its
    // ClickView field and attach the listener.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bgaBanner, "field 'bgaBanner'", BGABanner.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tvStyle, "field 'tvStyle'", BLTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tvSpec, "field 'tvSpec'", TextView.class);
    // Clickable views are found uncast first and then cast, so the same reference serves the typed
    // field, the stored ClickView field and the listener.
    view = Utils.findRequiredView(source, R.id.llSpec, "field 'llSpec' and method 'onViewClicked'");
    target.llSpec = Utils.castView(view, R.id.llSpec, "field 'llSpec'", LinearLayout.class);
    llSpecClickView = view;
    // A debouncing listener drops a click that arrives before the last one has been handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler, which must tell the views apart by the id of
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.viewCounter = Utils.findRequiredViewAsType(source, R.id.viewCounter, "field 'viewCounter'", Counter.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.llCount, "field 'llCount'", RelativeLayout.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tvExpireDate, "field 'tvExpireDate'", TextView.class);
    target.llExpireDate = Utils.findRequiredViewAsType(source, R.id.llExpireDate, "field 'llExpireDate'", LinearLayout.class);
    target.tvInStock = Utils.findRequiredViewAsType(source, R.id.tvInStock, "field 'tvInStock'", TextView.class);
    target.llInStock = Utils.findRequiredViewAsType(source, R.id.llInStock, "field 'llInStock'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvFreightDesc, "field 'tvFreightDesc' and method 'onViewClicked'");
    // Cast to LinearLayout, so the activity's tvFreightDesc field must be declared with a type
    // that accepts a LinearLayout.
    target.tvFreightDesc = Utils.castView(view, R.id.tvFreightDesc, "field 'tvFreightDesc'", LinearLayout.class);
    tvFreightDescClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollectionIcon = Utils.findRequiredViewAsType(source, R.id.tvCollectionIcon, "field 'tvCollectionIcon'", TextView.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.llCollection, "field 'llCollection'", LinearLayout.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
    target.tvShopCartCount = Utils.findRequiredViewAsType(source, R.id.tvShopCartCount, "field 'tvShopCartCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llShopCart, "field 'llShopCart' and method 'onViewClicked'");
    target.llShopCart = Utils.castView(view, R.id.llShopCart, "field 'llShopCart'", RelativeLayout.class);
    llShopCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddShopCart, "field 'btnAddShopCart' and method 'onViewClicked'");
    target.btnAddShopCart = Utils.castView(view, R.id.btnAddShopCart, "field 'btnAddShopCart'", TextView.class);
    btnAddShopCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBuyNow, "field 'btnBuyNow' and method 'onViewClicked'");
    target.btnBuyNow = Utils.castView(view, R.id.btnBuyNow, "field 'btnBuyNow'", TextView.class);
    btnBuyNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TailGoodsDetailActivity target = this.target;
    // Reading target and then nulling it means any second call stops here with an exception
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding these views once the bindings are
    // released.
    target.toolBar = null;
    target.tvTitle = null;
    target.bgaBanner = null;
    target.tvStyle = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.tvSpec = null;
    target.llSpec = null;
    target.viewCounter = null;
    target.llCount = null;
    target.tvExpireDate = null;
    target.llExpireDate = null;
    target.tvInStock = null;
    target.llInStock = null;
    target.tvFreightDesc = null;
    target.tvCollectionIcon = null;
    target.llCollection = null;
    target.flag = null;
    target.tvShopCartCount = null;
    target.llShopCart = null;
    target.btnAddShopCart = null;
    target.btnBuyNow = null;

    // Listeners are removed through the stored views, because the matching target fields were
    // already set to null above.
    llSpecClickView.setOnClickListener(null);
    llSpecClickView = null;
    tvFreightDescClickView.setOnClickListener(null);
    tvFreightDescClickView = null;
    llShopCartClickView.setOnClickListener(null);
    llShopCartClickView = null;
    btnAddShopCartClickView.setOnClickListener(null);
    btnAddShopCartClickView = null;
    btnBuyNowClickView.setOnClickListener(null);
    btnBuyNowClickView = null;
  }
}
