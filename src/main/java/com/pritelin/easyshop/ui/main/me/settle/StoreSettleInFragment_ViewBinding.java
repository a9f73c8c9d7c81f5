/*
 * Binds the store settle-in form: text inputs, two lists, the already-settled panel and its scroll
 * container, plus eight clickable views that all route to the fragment's single onViewClicked.
 * Each clickable view is looked up once, cast for the fragment's field when the fragment keeps
 * one, and stored in a view* field so unbind can detach its listener. The constructor needs the
 * fragment's inflated root as source; unbind must run at most once, after which every bound field
 * on the fragment is null.
 */
package com.pritelin.easyshop.ui.main.me.settle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

/**
 * Binds and releases the views of StoreSettleInFragment.
 */
public class StoreSettleInFragment_ViewBinding implements Unbinder {
  private StoreSettleInFragment target;

  /**
   * Holds the tvType view apart from target.tvType so its listener can still be cleared after the
   * fragment field is nulled.
   */
  private View viewTvType;

  private View viewTvStoreType;

  private View viewEtAddress;

  private View viewEtStarBusinessHours;

  private View viewEtEndBusinessHours;

  private View viewBtnCommit;

  private View viewBtnSelectedRange;

  /**
   * btnCheckDetail has no fragment field, so this is the only reference to it.
   */
  private View viewBtnCheckDetail;

  /**
   * source must be the fragment's inflated layout; any id missing from it, or a view of the wrong
   * class, throws before the remaining views are bound.
   */
  public StoreSettleInFragment_ViewBinding(final StoreSettleInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used for views that need both a field and a click
    // listener; the description string names both so a missing-view error says which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    viewTvType = view;
    // Every listener here forwards to the same onViewClicked, which tells the views apart by id;
    // debouncing ignores a second tap that comes in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.etStoreName, "field 'etStoreName'", BLEditText.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.etContactName, "field 'etContactName'", BLEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", BLEditText.class);
    view = Utils.findRequiredView(source, R.id.tvStoreType, "field 'tvStoreType' and method 'onViewClicked'");
    target.tvStoreType = Utils.castView(view, R.id.tvStoreType, "field 'tvStoreType'", TextView.class);
    viewTvStoreType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etAddress is cast to TextView, not BLEditText like the other et* inputs, and gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.etAddress, "field 'etAddress' and method 'onViewClicked'");
    target.etAddress = Utils.castView(view, R.id.etAddress, "field 'etAddress'", TextView.class);
    viewEtAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.etDetailAddress, "field 'etDetailAddress'", BLEditText.class);
    target.etShopIntroduction = Utils.findRequiredViewAsType(source, R.id.etShopIntroduction, "field 'etShopIntroduction'", BLEditText.class);
    // The two business-hour views are BLTextView with click listeners despite their et prefix.
    view = Utils.findRequiredView(source, R.id.etStarBusinessHours, "field 'etStarBusinessHours' and method 'onViewClicked'");
    target.etStarBusinessHours = Utils.castView(view, R.id.etStarBusinessHours, "field 'etStarBusinessHours'", BLTextView.class);
    viewEtStarBusinessHours = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etEndBusinessHours, "field 'etEndBusinessHours' and method 'onViewClicked'");
    target.etEndBusinessHours = Utils.castView(view, R.id.etEndBusinessHours, "field 'etEndBusinessHours'", BLTextView.class);
    viewEtEndBusinessHours = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcCertificate = Utils.findRequiredViewAsType(source, R.id.rcCertificate, "field 'rcCertificate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", BLTextView.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectedRange, "field 'btnSelectedRange' and method 'onViewClicked'");
    target.btnSelectedRange = Utils.castView(view, R.id.btnSelectedRange, "field 'btnSelectedRange'", BLTextView.class);
    viewBtnSelectedRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcTagRange = Utils.findRequiredViewAsType(source, R.id.rcTagRange, "field 'rcTagRange'", RecyclerView.class);
    // llAlreadySettleIn and container are bound as plain layouts; which one is shown is not
    // decided here.
    target.llAlreadySettleIn = Utils.findRequiredViewAsType(source, R.id.llAlreadySettleIn, "field 'llAlreadySettleIn'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NestedScrollView.class);
    // Only the listener is set for btnCheckDetail; the 'method' description reflects that no field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.btnCheckDetail, "method 'onViewClicked'");
    viewBtnCheckDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreSettleInFragment target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the fragment outlive its view without keeping the
    // hierarchy reachable.
    target.tvType = null;
    target.etStoreName = null;
    target.etContactName = null;
    target.etPhone = null;
    target.tvStoreType = null;
    target.etAddress = null;
    target.etDetailAddress = null;
    target.etShopIntroduction = null;
    target.etStarBusinessHours = null;
    target.etEndBusinessHours = null;
    target.rcCertificate = null;
    target.btnCommit = null;
    target.btnSelectedRange = null;
    target.rcTagRange = null;
    target.llAlreadySettleIn = null;
    target.container = null;

    // Listeners are removed through the saved view fields, since the target's fields are already
    // null at this point; each anonymous listener holds the fragment, so leaving one attached
    // would keep it reachable from the view.
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewTvStoreType.setOnClickListener(null);
    viewTvStoreType = null;
    viewEtAddress.setOnClickListener(null);
    viewEtAddress = null;
    viewEtStarBusinessHours.setOnClickListener(null);
    viewEtStarBusinessHours = null;
    viewEtEndBusinessHours.setOnClickListener(null);
    viewEtEndBusinessHours = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewBtnSelectedRange.setOnClickListener(null);
    viewBtnSelectedRange = null;
    viewBtnCheckDetail.setOnClickListener(null);
    viewBtnCheckDetail = null;
  }
}
