/*
 * Finds the worker list screen's views in a root view and stores them in the activity's fields.
 * The work-type and service-area labels are wired to the same onViewClicked(View), which tells
 * them apart by the clicked view's id. unbind clears the fields and detaches both listeners, and
 * it may run only once.
 */
package com.pritelin.easyshop.ui.main.me.worker;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * Binds and releases the views of WorkerListActivity; both filter labels call onViewClicked.
 */
public class WorkerListActivity_ViewBinding implements Unbinder {
  private WorkerListActivity target;

  /**
   * The raw views are kept here because unbind sets the activity's fields to null before it
   * removes these listeners.
   */
  private View tvWorkerTypeView;

  private View tvServiceAreaView;

  public WorkerListActivity_ViewBinding(WorkerListActivity target) {
    // With no root given, the search covers the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WorkerListActivity_ViewBinding(final WorkerListActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bgaBanner, "field 'bgaBanner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.tvWorkerType, "field 'tvWorkerType' and method 'onViewClicked'");
    // castView checks that the view found is a TextView and throws with the field name if the
    // layout declares another type.
    target.tvWorkerType = Utils.castView(view, R.id.tvWorkerType, "field 'tvWorkerType'", TextView.class);
    tvWorkerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked label, so the activity's switch on its id picks which popup to show.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvServiceArea, "field 'tvServiceArea' and method 'onViewClicked'");
    target.tvServiceArea = Utils.castView(view, R.id.tvServiceArea, "field 'tvServiceArea'", TextView.class);
    tvServiceAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvWorkers = Utils.findRequiredViewAsType(source, R.id.rvWorkers, "field 'rvWorkers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkerListActivity target = this.target;
    // unbind may run only once; target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.bgaBanner = null;
    target.tvWorkerType = null;
    target.tvServiceArea = null;
    target.rvWorkers = null;

    tvWorkerTypeView.setOnClickListener(null);
    tvWorkerTypeView = null;
    tvServiceAreaView.setOnClickListener(null);
    tvServiceAreaView = null;
  }
}
