/*
 * Gives typed references to the views of the activity_confirm_sign_order_detail layout so callers
 * need no lookups of their own. Callers get an instance either from inflate, which inflates the
 * layout and hands its root to bind, or by calling bind on a root they already have. bind resolves
 * each required view ID in a fixed order and stops at the first one it cannot find, throwing with
 * that ID's resource name. An instance therefore exists only when every looked-up view, including
 * the toolbar include, is present.
 */
package com.pritelin.easyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.widget.DrawableTextView;

/**
 * A view binding for {@link LinearLayout} that reflects {@link R.layout#activity_confirm_sign_order_detail}.
 *
 * @see ViewBinding
 */
@SuppressWarnings("all")
public final class ActivityConfirmSignOrderDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view; it is the same object passed to bind, cast there to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's DrawableTextView, so the view with this ID must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableTextView btnCancelOrder;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView goodsListView;

  /**
   * A nested binding rather than a View: bind finds the include's root by ID and wraps it with
   * LayoutToolBarBinding.bind, so the toolbar's children are reached through this object.
   */
  @NonNull
  public final LayoutToolBarBinding includeToolBar;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llArrivalTime;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llFreight;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RecyclerView rcDeliverOrder;

  @NonNull
  public final RecyclerView rcPurchaseOrderList;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDistributionType;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayKind;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPurchaseOrderTitle;

  @NonNull
  public final TextView tvRemark;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what allows all
   * fields to be marked NonNull.
   */
  private ActivityConfirmSignOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView btnCancelOrder, @NonNull TextView btnConfirm,
      @NonNull RecyclerView goodsListView, @NonNull LayoutToolBarBinding includeToolBar,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llArrivalTime,
      @NonNull LinearLayout llCoupon, @NonNull LinearLayout llFreight,
      @NonNull LinearLayout llName, @NonNull LinearLayout llPhone,
      @NonNull RecyclerView rcDeliverOrder, @NonNull RecyclerView rcPurchaseOrderList,
      @NonNull TextView tvActualAmount, @NonNull TextView tvAddress, @NonNull TextView tvArrivalTime,
      @NonNull TextView tvCoupon, @NonNull TextView tvDistributionType,
      @NonNull TextView tvFreight, @NonNull TextView tvGoodsAmount, @NonNull TextView tvName,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPayKind, @NonNull TextView tvPhone,
      @NonNull TextView tvPurchaseOrderTitle, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnConfirm = btnConfirm;
    this.goodsListView = goodsListView;
    this.includeToolBar = includeToolBar;
    this.llAddress = llAddress;
    this.llArrivalTime = llArrivalTime;
    this.llCoupon = llCoupon;
    this.llFreight = llFreight;
    this.llName = llName;
    this.llPhone = llPhone;
    this.rcDeliverOrder = rcDeliverOrder;
    this.rcPurchaseOrderList = rcPurchaseOrderList;
    this.tvActualAmount = tvActualAmount;
    this.tvAddress = tvAddress;
    this.tvArrivalTime = tvArrivalTime;
    this.tvCoupon = tvCoupon;
    this.tvDistributionType = tvDistributionType;
    this.tvFreight = tvFreight;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvPayKind = tvPayKind;
    this.tvPhone = tvPhone;
    this.tvPurchaseOrderTitle = tvPurchaseOrderTitle;
    this.tvRemark = tvRemark;
  }

  /**
   * Returns the LinearLayout stored by the constructor, which is the view that inflate produced or
   * that the caller passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form without a parent: the root gets no layout params from a container and is attached
   * nowhere, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityConfirmSignOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmSignOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout root and not
    // the parent. Passing parent still lets the inflater build layout params for it; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_confirm_sign_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as a caller-supplied view.
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmSignOrderDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it names the view that was not found,
    // and the code after the block reports it.
    int id;
    // A labeled block used as an early exit: any failed lookup breaks out of it, skipping the
    // return and falling through to the throw at the end.
    missingId: {
      id = R.id.btnCancelOrder;
      // findViewById searches rootView and all its descendants and returns null when no view
      // carries the ID. The cast assumes the view found has the declared type.
      DrawableTextView btnCancelOrder = (DrawableTextView) rootView.findViewById(id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      // Checked second, so if both buttons are missing, only btnCancelOrder is reported.
      id = R.id.btnConfirm;
      TextView btnConfirm = (TextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.goodsListView;
      RecyclerView goodsListView = (RecyclerView) rootView.findViewById(id);
      if (goodsListView == null) {
        break missingId;
      }

      id = R.id.includeToolBar;
      // Kept as a plain View because its concrete type comes from the included layout; only its
      // presence is checked before wrapping.
      View includeToolBar = rootView.findViewById(id);
      if (includeToolBar == null) {
        break missingId;
      }
      // Hands the include's root to LayoutToolBarBinding; the result is what the includeToolBar
      // field holds.
      LayoutToolBarBinding binding_includeToolBar = LayoutToolBarBinding.bind(includeToolBar);

      // The six LinearLayout rows are only located here; their visibility is left as the layout
      // defines it.
      id = R.id.llAddress;
      LinearLayout llAddress = (LinearLayout) rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llArrivalTime;
      LinearLayout llArrivalTime = (LinearLayout) rootView.findViewById(id);
      if (llArrivalTime == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      LinearLayout llCoupon = (LinearLayout) rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.llFreight;
      LinearLayout llFreight = (LinearLayout) rootView.findViewById(id);
      if (llFreight == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = (LinearLayout) rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = (LinearLayout) rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      // The two RecyclerViews are only located here; bind sets no adapter or layout manager on
      // them, so the caller must do that.
      id = R.id.rcDeliverOrder;
      RecyclerView rcDeliverOrder = (RecyclerView) rootView.findViewById(id);
      if (rcDeliverOrder == null) {
        break missingId;
      }

      id = R.id.rcPurchaseOrderList;
      RecyclerView rcPurchaseOrderList = (RecyclerView) rootView.findViewById(id);
      if (rcPurchaseOrderList == null) {
        break missingId;
      }

      // From here on, every lookup is a TextView. bind sets no text on them, so each shows
      // whatever the layout defines until the caller changes it.
      id = R.id.tvActualAmount;
      TextView tvActualAmount = (TextView) rootView.findViewById(id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      TextView tvArrivalTime = (TextView) rootView.findViewById(id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = (TextView) rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvDistributionType;
      TextView tvDistributionType = (TextView) rootView.findViewById(id);
      if (tvDistributionType == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = (TextView) rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvGoodsAmount;
      TextView tvGoodsAmount = (TextView) rootView.findViewById(id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = (TextView) rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = (TextView) rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPayKind;
      TextView tvPayKind = (TextView) rootView.findViewById(id);
      if (tvPayKind == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPurchaseOrderTitle;
      TextView tvPurchaseOrderTitle = (TextView) rootView.findViewById(id);
      if (tvPurchaseOrderTitle == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every ID in the sequence was found.
      id = R.id.tvRemark;
      TextView tvRemark = (TextView) rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; a root of any other type throws ClassCastException even
      // though every child was found.
      return new ActivityConfirmSignOrderDetailBinding((LinearLayout) rootView, btnCancelOrder,
          btnConfirm, goodsListView, binding_includeToolBar, llAddress, llArrivalTime, llCoupon,
          llFreight, llName, llPhone, rcDeliverOrder, rcPurchaseOrderList, tvActualAmount, tvAddress,
          tvArrivalTime, tvCoupon, tvDistributionType, tvFreight, tvGoodsAmount, tvName, tvOrderNo,
          tvOrderStatus, tvOrderTime, tvPayKind, tvPhone, tvPurchaseOrderTitle, tvRemark);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing tvRemark, for example, is reported with a name ending in id/tvRemark.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing ID in lookup order. Later views are never checked, so adding
    // one missing view may expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
