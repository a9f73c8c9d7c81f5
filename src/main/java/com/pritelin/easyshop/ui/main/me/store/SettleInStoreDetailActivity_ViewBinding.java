/*
 * Connects the detail screen's layout to its fields and click handling. The constructor looks up
 * each view by id, assigns it to the matching field on the activity, and routes six clickable
 * views to onViewClicked. unbind reverses this by clearing every field, removing the listeners,
 * and dropping the references it kept. A missing or mistyped view fails at bind time, not later at
 * use.
 */
package com.pritelin.easyshop.ui.main.me.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pritelin.easyshop.R;
import com.noober.background.view.BLTextView;

public class SettleInStoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind can be detected.
   */
  private SettleInStoreDetailActivity target;

  /**
   * The raw clickable views are kept so unbind can detach their listeners even after the
   * activity's fields are cleared.
   */
  private View btnPhoneCallView;

  private View btnNavigationView;

  private View btnDeleteView;

  private View btnModifyView;

  private View btnIconNavigationView;

  private View btnIconPhoneView;

  public SettleInStoreDetailActivity_ViewBinding(SettleInStoreDetailActivity target) {
    // Binding against the window's decor view lets lookups reach every view in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettleInStoreDetailActivity_ViewBinding(final SettleInStoreDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, naming the
    // field in the message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvAuditStatus, "field 'tvAuditStatus'", BLTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", BLTextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tvRange, "field 'tvRange'", BLTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvBusinessHour = Utils.findRequiredViewAsType(source, R.id.tvBusinessHour, "field 'tvBusinessHour'", TextView.class);
    target.tvMainBusiness = Utils.findRequiredViewAsType(source, R.id.tvMainBusiness, "field 'tvMainBusiness'", TextView.class);
    target.rcGoods = Utils.findRequiredViewAsType(source, R.id.rcGoods, "field 'rcGoods'", RecyclerView.class);
    target.btnState = Utils.findRequiredViewAsType(source, R.id.btnState, "field 'btnState'", BLTextView.class);
    // Clickable views are found and cast in two steps so the untyped view can also be stored for
    // listener cleanup.
    view = Utils.findRequiredView(source, R.id.btnPhoneCall, "field 'btnPhoneCall' and method 'onViewClicked'");
    target.btnPhoneCall = Utils.castView(view, R.id.btnPhoneCall, "field 'btnPhoneCall'", BLTextView.class);
    btnPhoneCallView = view;
    // The debouncing listener ignores a click that arrives right after another, so dialogs are not
    // opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNavigation, "field 'btnNavigation' and method 'onViewClicked'");
    target.btnNavigation = Utils.castView(view, R.id.btnNavigation, "field 'btnNavigation'", BLTextView.class);
    btnNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llApprovedState = Utils.findRequiredViewAsType(source, R.id.llApprovedState, "field 'llApprovedState'", LinearLayout.class);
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
    target.llRejectState = Utils.findRequiredViewAsType(source, R.id.llRejectState, "field 'llRejectState'", LinearLayout.class);
    target.llRejectInfo = Utils.findRequiredViewAsType(source, R.id.llRejectInfo, "field 'llRejectInfo'", LinearLayout.class);
    target.llAuditInfo = Utils.findRequiredViewAsType(source, R.id.llAuditInfo, "field 'llAuditInfo'", LinearLayout.class);
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bgaBanner, "field 'bgaBanner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.btnIconNavigation, "field 'btnIconNavigation' and method 'onViewClicked'");
    target.btnIconNavigation = Utils.castView(view, R.id.btnIconNavigation, "field 'btnIconNavigation'", TextView.class);
    btnIconNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIconPhone, "field 'btnIconPhone' and method 'onViewClicked'");
    target.btnIconPhone = Utils.castView(view, R.id.btnIconPhone, "field 'btnIconPhone'", TextView.class);
    btnIconPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettleInStoreDetailActivity target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above already holds even if a later
    // step throws.
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.tvAuditStatus = null;
    target.tvName = null;
    target.tvDistance = null;
    target.tvRange = null;
    target.tvAddress = null;
    target.tvBusinessHour = null;
    target.tvMainBusiness = null;
    target.rcGoods = null;
    target.btnState = null;
    target.btnPhoneCall = null;
    target.btnNavigation = null;
    target.llApprovedState = null;
    target.btnDelete = null;
    target.btnModify = null;
    target.llRejectState = null;
    target.llRejectInfo = null;
    target.llAuditInfo = null;
    target.bgaBanner = null;
    target.btnIconNavigation = null;
    target.btnIconPhone = null;

    // Removing the listeners keeps the views from holding anonymous classes that point back at the
    // activity.
    btnPhoneCallView.setOnClickListener(null);
    btnPhoneCallView = null;
    btnNavigationView.setOnClickListener(null);
    btnNavigationView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
    btnIconNavigationView.setOnClickListener(null);
    btnIconNavigationView = null;
    btnIconPhoneView.setOnClickListener(null);
    btnIconPhoneView = null;
  }
}
