/*
 * Connects ShopCartFragment's view fields to the inflated layout and sends clicks on six views to
 * its onViewClicked. The constructor looks up each id with required lookups that throw if a view
 * is missing or has the wrong type, and it wraps each click in a debouncing listener. unbind
 * reverses this: it nulls the fragment's fields and detaches every listener. It may run only once,
 * because a second call throws IllegalStateException.
 */
package com.pritelin.easyshop.ui.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private ShopCartFragment target;

  /**
   * Kept only so unbind can remove their click listeners. btnFreightPrompt and btnQuCouDan have no
   * field on the fragment at all.
   */
  private View tvEditView;
  private View rbAllSelectView;
  private View btnSettlementView;
  private View btnDeleteView;
  private View btnFreightPromptView;
  private View btnQuCouDanView;

  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string goes into the exception message if the view is missing, naming both
    // the field and the handler.
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click from a
    // bound view is still being handled, which damps double taps on buttons such as settlement.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rbAllSelect, "field 'rbAllSelect' and method 'onViewClicked'");
    target.rbAllSelect = Utils.castView(view, R.id.rbAllSelect, "field 'rbAllSelect'", TextView.class);
    rbAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSettlement, "field 'btnSettlement' and method 'onViewClicked'");
    target.btnSettlement = Utils.castView(view, R.id.btnSettlement, "field 'btnSettlement'", TextView.class);
    btnSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rlTopBar, "field 'rlTopBar'", RelativeLayout.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rlBottomBar, "field 'rlBottomBar'", RelativeLayout.class);
    target.tvManJianFill = Utils.findRequiredViewAsType(source, R.id.tvManJianFill, "field 'tvManJianFill'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'rlToolBar'", RelativeLayout.class);
    // These two views are only looked up and wired to the handler; nothing is stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.btnFreightPrompt, "method 'onViewClicked'");
    btnFreightPromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuCouDan, "method 'onViewClicked'");
    btnQuCouDanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartFragment target = this.target;
    // Guards against a second unbind, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvEdit = null;
    target.rvRecyclerView = null;
    target.swipeLayout = null;
    target.rbAllSelect = null;
    target.btnSettlement = null;
    target.tvTotalPrice = null;
    target.btnDelete = null;
    target.rlTopBar = null;
    target.rlBottomBar = null;
    target.tvManJianFill = null;
    target.tvOriginalPrice = null;
    target.rlToolBar = null;

    // Listeners are removed from the stored views so they no longer reference the fragment after
    // unbind.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    rbAllSelectView.setOnClickListener(null);
    rbAllSelectView = null;
    btnSettlementView.setOnClickListener(null);
    btnSettlementView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnFreightPromptView.setOnClickListener(null);
    btnFreightPromptView = null;
    btnQuCouDanView.setOnClickListener(null);
    btnQuCouDanView = null;
  }
}
