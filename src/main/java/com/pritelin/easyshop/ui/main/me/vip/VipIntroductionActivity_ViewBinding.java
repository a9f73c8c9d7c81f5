/*
 * Connects VipIntroductionActivity's annotated fields to the views in its layout and sends clicks
 * on both buttons to onViewClicked. The constructor looks up each view by ID and assigns it to the
 * matching field, failing with the quoted field name if a view is missing. The two buttons keep
 * their view references in fields so that unbind can remove their listeners. unbind nulls every
 * bound field and can run only once.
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
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public class VipIntroductionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call then fails.
   */
  private VipIntroductionActivity target;

  /**
   * Holds the btnOpenVip view so unbind can remove its click listener.
   */
  private View view7f0900bd;

  private View view7f0900ce;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public VipIntroductionActivity_ViewBinding(VipIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipIntroductionActivity_ViewBinding(final VipIntroductionActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view and casts it to the given type; the description string appears in the
    // error if the view is absent.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvVipDiscount = Utils.findRequiredViewAsType(source, R.id.tvVipDiscount, "field 'tvVipDiscount'", TextView.class);
    target.tvVipDiscount1 = Utils.findRequiredViewAsType(source, R.id.tvVipDiscount1, "field 'tvVipDiscount1'", TextView.class);
    target.tvVipDiscount2 = Utils.findRequiredViewAsType(source, R.id.tvVipDiscount2, "field 'tvVipDiscount2'", TextView.class);
    target.tvVipDiscount3 = Utils.findRequiredViewAsType(source, R.id.tvVipDiscount3, "field 'tvVipDiscount3'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tvPayAmount, "field 'tvPayAmount'", TextView.class);
    // The lookup and the cast are separate here because the same view also needs a click listener
    // attached below.
    view = Utils.findRequiredView(source, R.id.btnOpenVip, "field 'btnOpenVip' and method 'onViewClicked'");
    target.btnOpenVip = Utils.castView(view, R.id.btnOpenVip, "field 'btnOpenVip'", BLRelativeLayout.class);
    view7f0900bd = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReceiveVip, "field 'btnReceiveVip' and method 'onViewClicked'");
    target.btnReceiveVip = Utils.castView(view, R.id.btnReceiveVip, "field 'btnReceiveVip'", BLTextView.class);
    view7f0900ce = view;
    // Both buttons call the same onViewClicked, which tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipIntroductionActivity target = this.target;
    // Fails fast on a repeated unbind instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer points to the activity.
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvPosition = null;
    target.tvVipDiscount = null;
    target.tvVipDiscount1 = null;
    target.tvVipDiscount2 = null;
    target.tvVipDiscount3 = null;
    target.tvPayAmount = null;
    target.btnOpenVip = null;
    target.btnReceiveVip = null;

    // Removing the listeners stops the views from keeping a reference back to the activity.
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
  }
}
