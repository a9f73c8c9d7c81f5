/*
 * Connects the views in an OpenVipPayActivity layout to the activity's fields, and sends clicks on
 * the month, quarter and year card containers and on the pay button to the activity's single
 * onViewClicked method. The constructor looks up each required view by id under the source view,
 * casts it to the field's type and assigns it. It also keeps the four clickable views in its own
 * fields. A single later call to unbind clears every field it set and detaches the four listeners,
 * and any further call throws IllegalStateException.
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
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public class OpenVipPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the marker unbind checks to refuse a second call.
   */
  private OpenVipPayActivity target;

  /**
   * Kept only so unbind can detach the listener; the three fields below serve the same purpose for
   * their views.
   */
  private View monthCardClick;

  private View quarterCardClick;

  private View yearCardClick;

  private View payClick;

  public OpenVipPayActivity_ViewBinding(OpenVipPayActivity target) {
    // Without an explicit root, lookups search the whole window from its decor view, so the
    // activity must already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  public OpenVipPayActivity_ViewBinding(final OpenVipPayActivity target, View source) {
    this.target = target;

    View view;
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvMonthName = Utils.findRequiredViewAsType(source, R.id.tvMonthName, "field 'tvMonthName'", TextView.class);
    target.tvMonthPrice = Utils.findRequiredViewAsType(source, R.id.tvMonthPrice, "field 'tvMonthPrice'", TextView.class);
    // One lookup serves both the field and the listener. findRequiredView throws
    // IllegalStateException naming this description if the id is missing, and castView does the
    // same if the view is not a BLLinearLayout.
    view = Utils.findRequiredView(source, R.id.llMonthCardContainer, "field 'llMonthCardContainer' and method 'onViewClicked'");
    target.llMonthCardContainer = Utils.castView(view, R.id.llMonthCardContainer, "field 'llMonthCardContainer'", BLLinearLayout.class);
    monthCardClick = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // on a card reaches onViewClicked once; the activity tells the cards apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuarterName = Utils.findRequiredViewAsType(source, R.id.tvQuarterName, "field 'tvQuarterName'", TextView.class);
    target.tvQuarterPrice = Utils.findRequiredViewAsType(source, R.id.tvQuarterPrice, "field 'tvQuarterPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llQuarterContainer, "field 'llQuarterContainer' and method 'onViewClicked'");
    target.llQuarterContainer = Utils.castView(view, R.id.llQuarterContainer, "field 'llQuarterContainer'", BLLinearLayout.class);
    quarterCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuarterPerPrice = Utils.findRequiredViewAsType(source, R.id.tvQuarterPerPrice, "field 'tvQuarterPerPrice'", BLTextView.class);
    target.tvYearName = Utils.findRequiredViewAsType(source, R.id.tvYearName, "field 'tvYearName'", TextView.class);
    target.tvYearPrice = Utils.findRequiredViewAsType(source, R.id.tvYearPrice, "field 'tvYearPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llYearCardContainer, "field 'llYearCardContainer' and method 'onViewClicked'");
    target.llYearCardContainer = Utils.castView(view, R.id.llYearCardContainer, "field 'llYearCardContainer'", BLLinearLayout.class);
    yearCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYearPerPrice = Utils.findRequiredViewAsType(source, R.id.tvYearPerPrice, "field 'tvYearPerPrice'", BLTextView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", TextView.class);
    target.flag1 = Utils.findRequiredViewAsType(source, R.id.flag1, "field 'flag1'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tvPayAmount, "field 'tvPayAmount'", TextView.class);
    // The pay button shares onViewClicked with the three cards.
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", BLRelativeLayout.class);
    payClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenVipPayActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on the click
    // fields after they were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvPosition = null;
    target.tvMonthName = null;
    target.tvMonthPrice = null;
    target.llMonthCardContainer = null;
    target.tvQuarterName = null;
    target.tvQuarterPrice = null;
    target.llQuarterContainer = null;
    target.tvQuarterPerPrice = null;
    target.tvYearName = null;
    target.tvYearPrice = null;
    target.llYearCardContainer = null;
    target.tvYearPerPrice = null;
    target.flag = null;
    target.flag1 = null;
    target.tvPayAmount = null;
    target.btnPay = null;
    target.toolBar = null;
    target.tvTitle = null;

    // Detaching each listener drops its reference to the activity, so views that outlive the
    // activity do not keep it reachable.
    monthCardClick.setOnClickListener(null);
    monthCardClick = null;
    quarterCardClick.setOnClickListener(null);
    quarterCardClick = null;
    yearCardClick.setOnClickListener(null);
    yearCardClick = null;
    payClick.setOnClickListener(null);
    payClick = null;
  }
}
