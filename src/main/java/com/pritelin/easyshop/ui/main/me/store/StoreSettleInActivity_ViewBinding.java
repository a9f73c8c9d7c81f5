/*
 * Binds the views of a StoreSettleInActivity layout into the activity's fields and sends clicks on
 * seven of them to the activity's onViewClicked, and unbind undoes both. The constructor looks up
 * each view by id under the source view and casts it to the field's declared type. For each
 * clickable view it keeps the raw view in a private field so that unbind can later detach its
 * listener. The binding is single-use: unbind clears target first, so a second call throws.
 */
package com.pritelin.easyshop.ui.main.me.store;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public class StoreSettleInActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  private StoreSettleInActivity target;

  /**
   * Each of these holds the view of a clickable widget only so unbind can remove its click
   * listener. Widgets without a listener need no such field.
   */
  private View tvTypeView;
  private View tvStoreTypeView;
  private View etStarBusinessHoursView;
  private View etEndBusinessHoursView;
  private View btnSelectedRangeView;
  private View etAddressView;
  private View btnCommitView;

  public StoreSettleInActivity_ViewBinding(StoreSettleInActivity target) {
    // Binds against the activity's decor view, so the content view must already be set when this
    // runs, or the required lookups cannot find the ids.
    this(target, target.getWindow().getDecorView());
  }

  public StoreSettleInActivity_ViewBinding(final StoreSettleInActivity target, View source) {
    this.target = target;

    // A scratch variable reused for every clickable widget. Each one is found, cast into the
    // activity field, saved for unbind, then given its listener.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvControl = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'tvControl'", TextView.class);
    // The description string only appears in the error raised when the id is missing from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this one handler; the activity tells them apart by the
        // View passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStoreType, "field 'tvStoreType' and method 'onViewClicked'");
    target.tvStoreType = Utils.castView(view, R.id.tvStoreType, "field 'tvStoreType'", TextView.class);
    tvStoreTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.etStoreName, "field 'etStoreName'", BLEditText.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.etContactName, "field 'etContactName'", BLEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", BLEditText.class);
    view = Utils.findRequiredView(source, R.id.etStarBusinessHours, "field 'etStarBusinessHours' and method 'onViewClicked'");
    target.etStarBusinessHours = Utils.castView(view, R.id.etStarBusinessHours, "field 'etStarBusinessHours'", BLTextView.class);
    etStarBusinessHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etEndBusinessHours, "field 'etEndBusinessHours' and method 'onViewClicked'");
    target.etEndBusinessHours = Utils.castView(view, R.id.etEndBusinessHours, "field 'etEndBusinessHours'", BLTextView.class);
    etEndBusinessHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectedRange, "field 'btnSelectedRange' and method 'onViewClicked'");
    target.btnSelectedRange = Utils.castView(view, R.id.btnSelectedRange, "field 'btnSelectedRange'", BLTextView.class);
    btnSelectedRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerViews and edit fields are only bound, with no listener, so unbind just nulls
    // them.
    target.rcTagRange = Utils.findRequiredViewAsType(source, R.id.rcTagRange, "field 'rcTagRange'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.etAddress, "field 'etAddress' and method 'onViewClicked'");
    target.etAddress = Utils.castView(view, R.id.etAddress, "field 'etAddress'", TextView.class);
    etAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.etDetailAddress, "field 'etDetailAddress'", BLEditText.class);
    target.rcCertificate = Utils.findRequiredViewAsType(source, R.id.rcCertificate, "field 'rcCertificate'", RecyclerView.class);
    target.etShopIntroduction = Utils.findRequiredViewAsType(source, R.id.etShopIntroduction, "field 'etShopIntroduction'", BLEditText.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", BLTextView.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreSettleInActivity target = this.target;
    // Reading and clearing target before anything else makes a repeated unbind fail here instead
    // of touching fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.tvControl = null;
    target.tvType = null;
    target.tvStoreType = null;
    target.etStoreName = null;
    target.etContactName = null;
    target.etPhone = null;
    target.etStarBusinessHours = null;
    target.etEndBusinessHours = null;
    target.btnSelectedRange = null;
    target.rcTagRange = null;
    target.etAddress = null;
    target.etDetailAddress = null;
    target.rcCertificate = null;
    target.etShopIntroduction = null;
    target.btnCommit = null;

    // Detaching the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvStoreTypeView.setOnClickListener(null);
    tvStoreTypeView = null;
    etStarBusinessHoursView.setOnClickListener(null);
    etStarBusinessHoursView = null;
    etEndBusinessHoursView.setOnClickListener(null);
    etEndBusinessHoursView = null;
    btnSelectedRangeView.setOnClickListener(null);
    btnSelectedRangeView = null;
    etAddressView.setOnClickListener(null);
    etAddressView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
