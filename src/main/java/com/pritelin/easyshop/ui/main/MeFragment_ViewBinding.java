/*
 * Wires MeFragment's views. 31 fragment fields are filled from the given root view, and 33 views
 * get debounced click listeners that all call the fragment's onViewClicked with the clicked view.
 * Fourteen views are both a field and clickable, seventeen are fields only, and nineteen are
 * clickable with no field on the fragment. The binder keeps its own reference to every clickable
 * view so unbind can detach the listeners after it has nulled the fragment's fields. unbind may
 * run once; a second call throws.
 */
package com.pritelin.easyshop.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;
import com.pritelin.easyshop.widget.IconTitleView;

/**
 * Binds and releases the views of MeFragment.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private MeFragment target;

  /**
   * One field per clickable view, 33 in all, in the order the constructor binds them. Each exists
   * so unbind can call setOnClickListener(null) on that view.
   */
  private View viewItvWaitPay;

  private View viewItvWaitReceipt;

  private View viewItvSign;

  private View viewTvMyRights;

  private View viewItvConfirmed;

  private View viewItvPartSign;

  private View viewItvWaitConfirm;

  private View viewItvWaitApply;

  private View viewItvFinish;

  private View viewItvCancel;

  private View viewItvExitLogin;

  private View viewBtnExitTheOrder;

  private View viewTvBDArrears;

  private View viewTvCheckAllOrder;

  private View viewBtnPriceFeedBackList;

  private View viewBtnQuotation;

  private View viewBtnValetOrder;

  private View viewItvPorter;

  private View viewBtnCheckVip;

  private View viewItvServiceDescription;

  private View viewItvVipServices;

  private View viewItvOftenEnoughList;

  private View viewItvAddressManagement;

  private View viewItvAboutUs;

  private View viewItvApplyCancel;

  private View viewItvAssets;

  private View viewLlWallet;

  private View viewItvChargeOnline;

  private View viewLlShoppingGold;

  private View viewLlCoupon;

  private View viewItvMyStore;

  private View viewItvMyWorker;

  private View viewItvSettleInStore;

  /**
   * target is final because every anonymous listener below captures it. Those listeners keep the
   * fragment reachable from its views until unbind removes them.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into a fragment field where there
    // is one, copied into its view... field, then given a listener.
    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from source or the
    // view has another class. A layout change that drops or retypes a view therefore fails here at
    // bind time.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", RoundedImageView.class);
    // The description string only feeds the exception message when the view is missing. It names
    // both the field and the method so the failing binding can be traced.
    view = Utils.findRequiredView(source, R.id.itvWaitPay, "field 'itvWaitPay' and method 'onViewClicked'");
    // castView checks the view already found against IconTitleView instead of searching the
    // hierarchy a second time.
    target.itvWaitPay = Utils.castView(view, R.id.itvWaitPay, "field 'itvWaitPay'", IconTitleView.class);
    viewItvWaitPay = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // with the previous one, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to this one method. The fragment can tell the
        // sources apart only through the View p0 it receives.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are plain field assignments and have no matching view... field
    // in the binder.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvVipMark = Utils.findRequiredViewAsType(source, R.id.tvVipMark, "field 'tvVipMark'", BLTextView.class);
    view = Utils.findRequiredView(source, R.id.itvWaitReceipt, "field 'itvWaitReceipt' and method 'onViewClicked'");
    target.itvWaitReceipt = Utils.castView(view, R.id.itvWaitReceipt, "field 'itvWaitReceipt'", IconTitleView.class);
    viewItvWaitReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itvWaitShip sits among the order-status entries but gets no listener here, so a tap on it
    // never reaches onViewClicked.
    target.itvWaitShip = Utils.findRequiredViewAsType(source, R.id.itvWaitShip, "field 'itvWaitShip'", IconTitleView.class);
    view = Utils.findRequiredView(source, R.id.itvSign, "field 'itvSign' and method 'onViewClicked'");
    target.itvSign = Utils.castView(view, R.id.itvSign, "field 'itvSign'", IconTitleView.class);
    viewItvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itvHelpCenter and itvVersionDesc are fields only. Any click handling for them would have to
    // be set up by the fragment itself.
    target.itvHelpCenter = Utils.findRequiredViewAsType(source, R.id.itvHelpCenter, "field 'itvHelpCenter'", IconTitleView.class);
    target.itvVersionDesc = Utils.findRequiredViewAsType(source, R.id.itvVersionDesc, "field 'itvVersionDesc'", IconTitleView.class);
    target.tvWalletMoney = Utils.findRequiredViewAsType(source, R.id.tvWalletMoney, "field 'tvWalletMoney'", TextView.class);
    // tvMyRights is a TextView, not an IconTitleView. The class passed to castView must match the
    // view's class in the layout, or binding throws.
    view = Utils.findRequiredView(source, R.id.tvMyRights, "field 'tvMyRights' and method 'onViewClicked'");
    target.tvMyRights = Utils.castView(view, R.id.tvMyRights, "field 'tvMyRights'", TextView.class);
    viewTvMyRights = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShoppingGoldMoney = Utils.findRequiredViewAsType(source, R.id.tvShoppingGoldMoney, "field 'tvShoppingGoldMoney'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tvCouponCount, "field 'tvCouponCount'", TextView.class);
    // The order-status entries from itvConfirmed through itvCancel each need both a fragment field
    // and a view... field, since they are read by the fragment and also clickable.
    view = Utils.findRequiredView(source, R.id.itvConfirmed, "field 'itvConfirmed' and method 'onViewClicked'");
    target.itvConfirmed = Utils.castView(view, R.id.itvConfirmed, "field 'itvConfirmed'", IconTitleView.class);
    viewItvConfirmed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvPartSign, "field 'itvPartSign' and method 'onViewClicked'");
    target.itvPartSign = Utils.castView(view, R.id.itvPartSign, "field 'itvPartSign'", IconTitleView.class);
    viewItvPartSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvWaitConfirm, "field 'itvWaitConfirm' and method 'onViewClicked'");
    target.itvWaitConfirm = Utils.castView(view, R.id.itvWaitConfirm, "field 'itvWaitConfirm'", IconTitleView.class);
    viewItvWaitConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvWaitApply, "field 'itvWaitApply' and method 'onViewClicked'");
    target.itvWaitApply = Utils.castView(view, R.id.itvWaitApply, "field 'itvWaitApply'", IconTitleView.class);
    viewItvWaitApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvFinish, "field 'itvFinish' and method 'onViewClicked'");
    target.itvFinish = Utils.castView(view, R.id.itvFinish, "field 'itvFinish'", IconTitleView.class);
    viewItvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvCancel, "field 'itvCancel' and method 'onViewClicked'");
    target.itvCancel = Utils.castView(view, R.id.itvCancel, "field 'itvCancel'", IconTitleView.class);
    viewItvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itvExitLogin, "field 'itvExitLogin' and method 'onViewClicked'");
    target.itvExitLogin = Utils.castView(view, R.id.itvExitLogin, "field 'itvExitLogin'", IconTitleView.class);
    viewItvExitLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    target.llInternalOperating = Utils.findRequiredViewAsType(source, R.id.llInternalOperating, "field 'llInternalOperating'", LinearLayout.class);
    // The layout id rlValetOrderCustomerInfo is stored in a field named
    // rlValetOrderCustomerInfoContainer. Renaming either one means updating this line.
    target.rlValetOrderCustomerInfoContainer = Utils.findRequiredViewAsType(source, R.id.rlValetOrderCustomerInfo, "field 'rlValetOrderCustomerInfoContainer'", RelativeLayout.class);
    target.tvCustomerValetOrderState = Utils.findRequiredViewAsType(source, R.id.tvCustomerValetOrderState, "field 'tvCustomerValetOrderState'", TextView.class);
    // The customer block of state text, head image, name and position is fields only; none of
    // these views are clickable.
    target.ivCustomerHead = Utils.findRequiredViewAsType(source, R.id.ivCustomerHead, "field 'ivCustomerHead'", RoundedImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPosition = Utils.findRequiredViewAsType(source, R.id.tvCustomerPosition, "field 'tvCustomerPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnExitTheOrder, "field 'btnExitTheOrder' and method 'onViewClicked'");
    target.btnExitTheOrder = Utils.castView(view, R.id.btnExitTheOrder, "field 'btnExitTheOrder'", TextView.class);
    viewBtnExitTheOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBDArrears and tvCheckAllOrder follow the same field-plus-listener pattern as the order
    // entries, but as TextViews.
    view = Utils.findRequiredView(source, R.id.tvBDArrears, "field 'tvBDArrears' and method 'onViewClicked'");
    target.tvBDArrears = Utils.castView(view, R.id.tvBDArrears, "field 'tvBDArrears'", TextView.class);
    viewTvBDArrears = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheckAllOrder, "field 'tvCheckAllOrder' and method 'onViewClicked'");
    target.tvCheckAllOrder = Utils.castView(view, R.id.tvCheckAllOrder, "field 'tvCheckAllOrder'", TextView.class);
    viewTvCheckAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on each view is clickable only. The description names just the method, and no type
    // check is done because findRequiredView returns a plain View that is never stored on the
    // fragment. The view... field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.btnPriceFeedBackList, "method 'onViewClicked'");
    viewBtnPriceFeedBackList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuotation, "method 'onViewClicked'");
    viewBtnQuotation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnValetOrder, "method 'onViewClicked'");
    viewBtnValetOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvPorter, "method 'onViewClicked'");
    viewItvPorter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCheckVip, "method 'onViewClicked'");
    viewBtnCheckVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvServiceDescription, "method 'onViewClicked'");
    viewItvServiceDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvVipServices, "method 'onViewClicked'");
    viewItvVipServices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvOftenEnoughList, "method 'onViewClicked'");
    viewItvOftenEnoughList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvAddressManagement, "method 'onViewClicked'");
    viewItvAddressManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvAboutUs, "method 'onViewClicked'");
    viewItvAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvApplyCancel, "method 'onViewClicked'");
    viewItvApplyCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvAssets, "method 'onViewClicked'");
    viewItvAssets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWallet, "method 'onViewClicked'");
    viewLlWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvChargeOnline, "method 'onViewClicked'");
    viewItvChargeOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShoppingGold, "method 'onViewClicked'");
    viewLlShoppingGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCoupon, "method 'onViewClicked'");
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvMyStore, "method 'onViewClicked'");
    viewItvMyStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvMyWorker, "method 'onViewClicked'");
    viewItvMyWorker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvSettleInStore, "method 'onViewClicked'");
    viewItvSettleInStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The order matters: target is captured and cleared first, then the fragment's 31 fields are
   * nulled, then the 33 listeners are removed.
   */
  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields read null, so fragment code that runs after unbind
    // must not rely on them.
    target.ivUserHead = null;
    target.itvWaitPay = null;
    target.tvUserName = null;
    target.tvVipMark = null;
    target.itvWaitReceipt = null;
    target.itvWaitShip = null;
    target.itvSign = null;
    target.itvHelpCenter = null;
    target.itvVersionDesc = null;
    target.tvWalletMoney = null;
    target.tvMyRights = null;
    target.tvShoppingGoldMoney = null;
    target.tvCouponCount = null;
    target.itvConfirmed = null;
    target.itvPartSign = null;
    target.itvWaitConfirm = null;
    target.itvWaitApply = null;
    target.itvFinish = null;
    target.itvCancel = null;
    target.tvPosition = null;
    target.itvExitLogin = null;
    target.btnLogin = null;
    target.llInternalOperating = null;
    target.rlValetOrderCustomerInfoContainer = null;
    target.tvCustomerValetOrderState = null;
    target.ivCustomerHead = null;
    target.tvCustomerName = null;
    target.tvCustomerPosition = null;
    target.btnExitTheOrder = null;
    target.tvBDArrears = null;
    target.tvCheckAllOrder = null;

    // Listeners are detached through the binder's own copies because the fragment fields are
    // already null and nineteen of these views never had a fragment field.
    viewItvWaitPay.setOnClickListener(null);
    viewItvWaitPay = null;
    viewItvWaitReceipt.setOnClickListener(null);
    viewItvWaitReceipt = null;
    viewItvSign.setOnClickListener(null);
    viewItvSign = null;
    viewTvMyRights.setOnClickListener(null);
    viewTvMyRights = null;
    viewItvConfirmed.setOnClickListener(null);
    viewItvConfirmed = null;
    viewItvPartSign.setOnClickListener(null);
    viewItvPartSign = null;
    viewItvWaitConfirm.setOnClickListener(null);
    viewItvWaitConfirm = null;
    viewItvWaitApply.setOnClickListener(null);
    viewItvWaitApply = null;
    viewItvFinish.setOnClickListener(null);
    viewItvFinish = null;
    viewItvCancel.setOnClickListener(null);
    viewItvCancel = null;
    viewItvExitLogin.setOnClickListener(null);
    viewItvExitLogin = null;
    viewBtnExitTheOrder.setOnClickListener(null);
    viewBtnExitTheOrder = null;
    viewTvBDArrears.setOnClickListener(null);
    viewTvBDArrears = null;
    viewTvCheckAllOrder.setOnClickListener(null);
    viewTvCheckAllOrder = null;
    // The method-only views start here. Without these calls their listeners would keep holding the
    // fragment through the captured target.
    viewBtnPriceFeedBackList.setOnClickListener(null);
    viewBtnPriceFeedBackList = null;
    viewBtnQuotation.setOnClickListener(null);
    viewBtnQuotation = null;
    viewBtnValetOrder.setOnClickListener(null);
    viewBtnValetOrder = null;
    viewItvPorter.setOnClickListener(null);
    viewItvPorter = null;
    viewBtnCheckVip.setOnClickListener(null);
    viewBtnCheckVip = null;
    viewItvServiceDescription.setOnClickListener(null);
    viewItvServiceDescription = null;
    viewItvVipServices.setOnClickListener(null);
    viewItvVipServices = null;
    viewItvOftenEnoughList.setOnClickListener(null);
    viewItvOftenEnoughList = null;
    viewItvAddressManagement.setOnClickListener(null);
    viewItvAddressManagement = null;
    viewItvAboutUs.setOnClickListener(null);
    viewItvAboutUs = null;
    viewItvApplyCancel.setOnClickListener(null);
    viewItvApplyCancel = null;
    viewItvAssets.setOnClickListener(null);
    viewItvAssets = null;
    viewLlWallet.setOnClickListener(null);
    viewLlWallet = null;
    viewItvChargeOnline.setOnClickListener(null);
    viewItvChargeOnline = null;
    viewLlShoppingGold.setOnClickListener(null);
    viewLlShoppingGold = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewItvMyStore.setOnClickListener(null);
    viewItvMyStore = null;
    viewItvMyWorker.setOnClickListener(null);
    viewItvMyWorker = null;
    viewItvSettleInStore.setOnClickListener(null);
    viewItvSettleInStore = null;
  }
}
