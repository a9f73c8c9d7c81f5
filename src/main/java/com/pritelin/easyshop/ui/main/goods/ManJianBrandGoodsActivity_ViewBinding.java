/*
 * Looks up the brand goods screen's views by id and stores them in fields of
 * ManJianBrandGoodsActivity, and sends clicks on the back and shop cart buttons to its
 * onViewClicked. The constructor does all binding at once, so the layout under source must already
 * hold every listed id; a missing id or a wrong type throws IllegalStateException. unbind reverses
 * the work: it nulls the fields, detaches both listeners and drops the activity, and it may run
 * only once.
 */
package com.pritelin.easyshop.ui.main.goods;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of ManJianBrandGoodsActivity.
 */
public class ManJianBrandGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as spent.
   */
  private ManJianBrandGoodsActivity target;

  /**
   * The back button has no field on the activity, so this reference is kept only so that unbind
   * can remove its listener.
   */
  private View viewBtnBack;

  private View viewBtnShopCart;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public ManJianBrandGoodsActivity_ViewBinding(final ManJianBrandGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.hvClassify = Utils.findRequiredViewAsType(source, R.id.hvClassify, "field 'hvClassify'", HorizontalScrollView.class);
    target.hvLabel = Utils.findRequiredViewAsType(source, R.id.hvLabel, "field 'hvLabel'", HorizontalScrollView.class);
    target.llClassifyContainer = Utils.findRequiredViewAsType(source, R.id.llClassifyContainer, "field 'llClassifyContainer'", LinearLayout.class);
    target.llLabelContainer = Utils.findRequiredViewAsType(source, R.id.llLabelContainer, "field 'llLabelContainer'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    // The description names only a method because the view is bound to a listener and not to a
    // field; it appears in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    viewBtnBack = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same handler and pass the clicked view, which is the only thing
        // that differs between the two listeners.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShopCart, "method 'onViewClicked'");
    viewBtnShopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManJianBrandGoodsActivity target = this.target;
    // A second call finds the field already null and throws here instead of working on a cleared
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops referencing the activity even though the local copy is
    // still used below.
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvDesc = null;
    target.hvClassify = null;
    target.hvLabel = null;
    target.llClassifyContainer = null;
    target.llLabelContainer = null;
    target.tvCount = null;
    target.rvRecyclerView = null;

    // The listeners capture target, so leaving them attached would keep the activity reachable
    // from its own views.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnShopCart.setOnClickListener(null);
    viewBtnShopCart = null;
  }
}
