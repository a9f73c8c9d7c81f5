/*
 * Connects WorkerDetailActivity's annotated view fields to views found under a root view, and
 * sends clicks on the three action buttons to its onViewClicked. The constructor looks up each id,
 * and findRequiredViewAsType fails with an exception naming the field when a view is missing or
 * has the wrong type. References to the three clickable views are kept so that unbind can detach
 * their listeners. unbind nulls every bound field and works only once.
 */
package com.pritelin.easyshop.ui.main.me.worker;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public class WorkerDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is nulled in unbind, and that null value is what marks the bindings as
   * cleared.
   */
  private WorkerDetailActivity target;

  /**
   * These hold the clickable views only so that unbind can remove the listeners installed here.
   */
  private View btnStateView;
  private View btnDeleteView;
  private View btnModifyView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public WorkerDetailActivity_ViewBinding(WorkerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A layout without any of these ids stops binding with an exception
   * instead of leaving a null field.
   */
  public WorkerDetailActivity_ViewBinding(final WorkerDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvAuditStatus, "field 'tvAuditStatus'", BLTextView.class);
    target.llRejectInfo = Utils.findRequiredViewAsType(source, R.id.llRejectInfo, "field 'llRejectInfo'", BLLinearLayout.class);
    target.llAuditInfo = Utils.findRequiredViewAsType(source, R.id.llAuditInfo, "field 'llAuditInfo'", LinearLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", BLImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.flexRange = Utils.findRequiredViewAsType(source, R.id.flexRange, "field 'flexRange'", FlexboxLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvAuditRecordTitle = Utils.findRequiredViewAsType(source, R.id.tvAuditRecordTitle, "field 'tvAuditRecordTitle'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tvIntroduction, "field 'tvIntroduction'", TextView.class);
    // One local is reused for all three buttons: each is found, cast into its field, remembered,
    // and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btnState, "field 'btnState' and method 'onViewClicked'");
    target.btnState = Utils.castView(view, R.id.btnState, "field 'btnState'", BLTextView.class);
    btnStateView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", BLTextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnModify, "field 'btnModify' and method 'onViewClicked'");
    target.btnModify = Utils.castView(view, R.id.btnModify, "field 'btnModify'", BLTextView.class);
    btnModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPermanentAddress = Utils.findRequiredViewAsType(source, R.id.tvPermanentAddress, "field 'tvPermanentAddress'", TextView.class);
    target.llRejectState = Utils.findRequiredViewAsType(source, R.id.llRejectState, "field 'llRejectState'", LinearLayout.class);
    target.tvHomeTown = Utils.findRequiredViewAsType(source, R.id.tvHomeTown, "field 'tvHomeTown'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvWorkYears = Utils.findRequiredViewAsType(source, R.id.tvWorkYears, "field 'tvWorkYears'", TextView.class);
    target.tvMeasure = Utils.findRequiredViewAsType(source, R.id.tvMeasure, "field 'tvMeasure'", TextView.class);
    target.tvGoodAtWork = Utils.findRequiredViewAsType(source, R.id.tvGoodAtWork, "field 'tvGoodAtWork'", TextView.class);
    target.tvTeamSize = Utils.findRequiredViewAsType(source, R.id.tvTeamSize, "field 'tvTeamSize'", TextView.class);
    target.tvVisit = Utils.findRequiredViewAsType(source, R.id.tvVisit, "field 'tvVisit'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkerDetailActivity target = this.target;
    // A second unbind call finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a reentrant or repeated unbind hits the
    // check above.
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.tvAuditStatus = null;
    target.llRejectInfo = null;
    target.llAuditInfo = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.flexRange = null;
    target.tvArea = null;
    target.tvAuditRecordTitle = null;
    target.tvIntroduction = null;
    target.btnState = null;
    target.btnDelete = null;
    target.btnModify = null;
    target.tvPermanentAddress = null;
    target.llRejectState = null;
    target.tvHomeTown = null;
    target.tvAge = null;
    target.tvWorkYears = null;
    target.tvMeasure = null;
    target.tvGoodAtWork = null;
    target.tvTeamSize = null;
    target.tvVisit = null;

    // Each anonymous listener captures the activity, so removing them keeps the views from holding
    // on to it after unbinding.
    btnStateView.setOnClickListener(null);
    btnStateView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
  }
}
