/*
 * Connects the views in a VipCenterActivity layout to the activity's fields, and sends clicks on
 * the open-VIP button and on the two check-discount buttons to its onViewClicked method. The
 * constructor looks up every view by id under the source view and keeps each clickable view in its
 * own field. A single later call to unbind nulls the activity's fields and detaches those three
 * listeners, and any further call throws IllegalStateException.
 */
package com.pritelin.easyshop.ui.main.me.vip;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;

public class VipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is what makes a second unbind throw.
   */
  private VipCenterActivity target;

  private View btnOpenVipClick;

  private View checkDiscount1Click;

  private View checkDiscount2Click;

  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tvExpireDate, "field 'tvExpireDate'", TextView.class);
    // btnOpenVip is both a field and a click target, so a single lookup serves both. A missing id
    // or a view that is not a BLTextView throws IllegalStateException with this description.
    view = Utils.findRequiredView(source, R.id.btnOpenVip, "field 'btnOpenVip' and method 'onViewClicked'");
    target.btnOpenVip = Utils.castView(view, R.id.btnOpenVip, "field 'btnOpenVip'", BLTextView.class);
    btnOpenVipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDiscount1 = Utils.findRequiredViewAsType(source, R.id.tvDiscount1, "field 'tvDiscount1'", TextView.class);
    target.tvDiscount2 = Utils.findRequiredViewAsType(source, R.id.tvDiscount2, "field 'tvDiscount2'", TextView.class);
    target.tvDiscount3 = Utils.findRequiredViewAsType(source, R.id.tvDiscount3, "field 'tvDiscount3'", TextView.class);
    // These two ids are click targets only. The activity has no field for them, so nothing is
    // assigned here and unbind clears only the listener.
    view = Utils.findRequiredView(source, R.id.btnCheckDiscount1, "method 'onViewClicked'");
    checkDiscount1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCheckDiscount2, "method 'onViewClicked'");
    checkDiscount2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipCenterActivity target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails here rather than with a
    // NullPointerException on an already nulled click field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvPosition = null;
    target.tvExpireDate = null;
    target.btnOpenVip = null;
    target.tvDiscount1 = null;
    target.tvDiscount2 = null;
    target.tvDiscount3 = null;

    // Detaching the listeners releases their references to the activity held by the views.
    btnOpenVipClick.setOnClickListener(null);
    btnOpenVipClick = null;
    checkDiscount1Click.setOnClickListener(null);
    checkDiscount1Click = null;
    checkDiscount2Click.setOnClickListener(null);
    checkDiscount2Click = null;
  }
}
