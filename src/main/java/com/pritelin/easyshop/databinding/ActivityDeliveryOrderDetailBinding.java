/*
 * Gives typed references to the views of the activity_delivery_order_detail layout. inflate builds
 * the layout and passes its root to bind; callers with an already inflated root call bind
 * directly. bind looks up each view ID in a fixed sequence, starting with the toolbar include. On
 * the first ID it cannot find it throws with that ID's resource name, so a constructed instance
 * always has every field filled.
 */
package com.pritelin.easyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pritelin.easyshop.R;

/**
 * A view binding for {@link LinearLayout} that reflects {@link R.layout#activity_delivery_order_detail}.
 *
 * @see ViewBinding
 */
@SuppressWarnings("all")
public final class ActivityDeliveryOrderDetailBinding implements ViewBinding {
  /**
   * The root view given to bind, after being cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the toolbar include's own binding, not a View; its children are reached through this
   * object.
   */
  @NonNull
  public final LayoutToolBarBinding includeToolBar;

  /**
   * The single ImageView here, so the view with this ID must be an ImageView or a subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final ImageView ivSignPic;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCarNo;

  @NonNull
  public final LinearLayout llDriverName;

  @NonNull
  public final LinearLayout llDriverPhone;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llSignTime;

  @NonNull
  public final RecyclerView rcGoodsList;

  @NonNull
  public final RecyclerView rcPicture;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCarNo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistributionType;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverPhone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvSignTitle;

  /**
   * Private, so instances come only from bind, which calls this once every lookup has returned a
   * view.
   */
  private ActivityDeliveryOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolBarBinding includeToolBar, @NonNull ImageView ivSignPic,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llCarNo,
      @NonNull LinearLayout llDriverName, @NonNull LinearLayout llDriverPhone,
      @NonNull LinearLayout llName, @NonNull LinearLayout llNo, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llPicture, @NonNull LinearLayout llSign,
      @NonNull LinearLayout llSignTime, @NonNull RecyclerView rcGoodsList,
      @NonNull RecyclerView rcPicture, @NonNull TextView tvAddress, @NonNull TextView tvCarNo,
      @NonNull TextView tvDate, @NonNull TextView tvDistributionType,
      @NonNull TextView tvDriverName, @NonNull TextView tvDriverPhone, @NonNull TextView tvName,
      @NonNull TextView tvNo, @NonNull TextView tvOrderStatus, @NonNull TextView tvSignTime,
      @NonNull TextView tvSignTitle) {
    this.rootView = rootView;
    this.includeToolBar = includeToolBar;
    this.ivSignPic = ivSignPic;
    this.llAddress = llAddress;
    this.llCarNo = llCarNo;
    this.llDriverName = llDriverName;
    this.llDriverPhone = llDriverPhone;
    this.llName = llName;
    this.llNo = llNo;
    this.llPhone = llPhone;
    this.llPicture = llPicture;
    this.llSign = llSign;
    this.llSignTime = llSignTime;
    this.rcGoodsList = rcGoodsList;
    this.rcPicture = rcPicture;
    this.tvAddress = tvAddress;
    this.tvCarNo = tvCarNo;
    this.tvDate = tvDate;
    this.tvDistributionType = tvDistributionType;
    this.tvDriverName = tvDriverName;
    this.tvDriverPhone = tvDriverPhone;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvSignTime = tvSignTime;
    this.tvSignTitle = tvSignTitle;
  }

  /**
   * Returns the stored root, the same object that was inflated or passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller is responsible for placing
   * getRoot() in the view hierarchy.
   */
  @NonNull
  public static ActivityDeliveryOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the call returns the layout root; a non-null parent
    // still supplies layout params, and attaching is handled below.
    View root = inflater.inflate(R.layout.activity_delivery_order_detail, parent, false);
    // With attachToParent true, parent must not be null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routes the new root through the same lookups used for a caller-supplied view.
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryOrderDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; when a lookup fails, it still holds that ID for the error
    // message after the block.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // reaching the throw at the end.
    missingId: {
      id = R.id.includeToolBar;
      // The toolbar include is checked first here, so a layout lacking it fails before any other
      // view is examined.
      View includeToolBar = rootView.findViewById(id);
      if (includeToolBar == null) {
        break missingId;
      }
      // Delegates the include's children to LayoutToolBarBinding before the remaining lookups run.
      LayoutToolBarBinding binding_includeToolBar = LayoutToolBarBinding.bind(includeToolBar);

      id = R.id.ivSignPic;
      // findViewById searches rootView and its whole subtree and returns null if no view has this
      // ID; a view of another type makes the cast throw ClassCastException.
      ImageView ivSignPic = (ImageView) rootView.findViewById(id);
      if (ivSignPic == null) {
        break missingId;
      }

      // The ten LinearLayout rows follow in order and are only located; their visibility is left
      // as the layout sets it.
      id = R.id.llAddress;
      LinearLayout llAddress = (LinearLayout) rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llCarNo;
      LinearLayout llCarNo = (LinearLayout) rootView.findViewById(id);
      if (llCarNo == null) {
        break missingId;
      }

      id = R.id.llDriverName;
      LinearLayout llDriverName = (LinearLayout) rootView.findViewById(id);
      if (llDriverName == null) {
        break missingId;
      }

      id = R.id.llDriverPhone;
      LinearLayout llDriverPhone = (LinearLayout) rootView.findViewById(id);
      if (llDriverPhone == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = (LinearLayout) rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llNo;
      LinearLayout llNo = (LinearLayout) rootView.findViewById(id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = (LinearLayout) rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llPicture;
      LinearLayout llPicture = (LinearLayout) rootView.findViewById(id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.llSign;
      LinearLayout llSign = (LinearLayout) rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.llSignTime;
      LinearLayout llSignTime = (LinearLayout) rootView.findViewById(id);
      if (llSignTime == null) {
        break missingId;
      }

      // Both RecyclerViews are only located; adapters and layout managers are left to the caller.
      id = R.id.rcGoodsList;
      RecyclerView rcGoodsList = (RecyclerView) rootView.findViewById(id);
      if (rcGoodsList == null) {
        break missingId;
      }

      id = R.id.rcPicture;
      RecyclerView rcPicture = (RecyclerView) rootView.findViewById(id);
      if (rcPicture == null) {
        break missingId;
      }

      // The remaining lookups are all TextViews, and none has its text set here.
      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCarNo;
      TextView tvCarNo = (TextView) rootView.findViewById(id);
      if (tvCarNo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDistributionType;
      TextView tvDistributionType = (TextView) rootView.findViewById(id);
      if (tvDistributionType == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = (TextView) rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvDriverPhone;
      TextView tvDriverPhone = (TextView) rootView.findViewById(id);
      if (tvDriverPhone == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = (TextView) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = (TextView) rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvSignTime;
      TextView tvSignTime = (TextView) rootView.findViewById(id);
      if (tvSignTime == null) {
        break missingId;
      }

      // The final lookup; passing it means the whole sequence succeeded and the return below runs.
      id = R.id.tvSignTitle;
      TextView tvSignTitle = (TextView) rootView.findViewById(id);
      if (tvSignTitle == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a root of another type throws ClassCastException even
      // when every child was found.
      return new ActivityDeliveryOrderDetailBinding((LinearLayout) rootView, binding_includeToolBar,
          ivSignPic, llAddress, llCarNo, llDriverName, llDriverPhone, llName, llNo, llPhone,
          llPicture, llSign, llSignTime, rcGoodsList, rcPicture, tvAddress, tvCarNo, tvDate,
          tvDistributionType, tvDriverName, tvDriverPhone, tvName, tvNo, tvOrderStatus, tvSignTime,
          tvSignTitle);
    }
    // Reached only via a break. For example, if llPicture were absent, id would still hold
    // R.id.llPicture, and getResourceName would yield a name ending in id/llPicture.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in the sequence is reported; views later in the order are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
