/*
 * Shows the VIP membership page and runs its opening and claiming flows. initView fills the user
 * name and avatar from the login info and asks the presenter for card charge info. It then shows
 * either the paid-open button or the free-claim button, based on isOpenMember. The presenter reads
 * the shared mParams through provideParams, and its memberCardId is set when the charge info
 * arrives. Success can come from receiveVipSuccess, a WE_CHAT_PAY_SUCCESS event or an Alipay
 * result with status 9000. Each success path sets both member flags to 1, saves the login JSON to
 * Hawk, posts OPEN_VIP_SUCCESS and finishes the activity.
 */
package com.pritelin.easyshop.ui.main.me.vip;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.ALiPayInfoEntity;
import com.pritelin.easyshop.entity.VipCardChargeInfoEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.params.OpenVipCardParams;
import com.pritelin.easyshop.ui.main.me.vip.imp.VipCardContract;
import com.pritelin.easyshop.ui.main.me.vip.imp.VipCardPresenter;
import com.pritelin.easyshop.utils.ALiPayUtil;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.PayResult;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.utils.WxUtil;
import com.pritelin.easyshop.widget.dialog.PayMethodDialog;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.orhanobut.hawk.Hawk;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts both as the presenter's view and as the pay dialog's callback, so a choice made in the
 * dialog goes straight to a presenter call.
 */
public class VipIntroductionActivity extends BaseMvpActivity<VipCardPresenter> implements VipCardContract.IView, PayMethodDialog.PayMethodInterface {

  //月卡
  public static final int MONTH_CARD = 1;
  //季卡
  public static final int QUARTER_CARD = 2;
  //年卡
  public static final int YEAR_CARD = 3;
  @BindView(R.id.toolBar)
  Toolbar toolBar;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.ivUserHead)
  RoundedImageView ivUserHead;
  @BindView(R.id.tvUserName)
  TextView tvUserName;
  @BindView(R.id.tvPosition)
  TextView tvPosition;
  @BindView(R.id.tvVipDiscount)
  TextView tvVipDiscount;
  @BindView(R.id.tvVipDiscount1)
  TextView tvVipDiscount1;
  @BindView(R.id.tvVipDiscount2)
  TextView tvVipDiscount2;
  @BindView(R.id.tvVipDiscount3)
  TextView tvVipDiscount3;
  @BindView(R.id.tvPayAmount)
  TextView tvPayAmount;
  @BindView(R.id.btnOpenVip)
  BLRelativeLayout btnOpenVip;
  @BindView(R.id.btnReceiveVip)
  BLTextView btnReceiveVip;
  /**
   * Null whenever no pay dialog is showing, because the dismiss listener set in covertPayDialog
   * clears it, so every use is guarded by a null check.
   */
  private PayMethodDialog mPayMethodDialog;

  /**
   * Shared with the presenter through provideParams; it is created in initView, and
   * queryVipCardChargeInfoSuccess writes memberCardId into it.
   */
  private OpenVipCardParams mParams;
  /**
   * Receives the Alipay result, because aliPayInfo hands this handler to ALiPayUtil.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);

      switch (msg.what) {
        // Only messages with this what code are handled; any other code falls to default and is
        // ignored.
        case 10086:
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);//支付宝支付结果
          // Posted before the status is checked, so listeners are told on both success and
          // failure.
          EventBus.getDefault().post(new Event<>(UserInfoEventImpl.ORDER_COUNT));
          payResult.getResult();//同步返回需要验证的信息
          String resultStatus = payResult.getResultStatus();
          Log.i("支付宝支付结果码======", resultStatus);
          if (TextUtils.equals(resultStatus, "9000")) {//判断resultStatus 为9000则代表支付成功
            TS.show("开通成功");
            // Both flags are set, and the whole login info is then written back as JSON under
            // "loginJson" so the change is kept in storage as well as in memory.
            App.getApp().getLoginInfo().isMember = 1;
            App.getApp().getLoginInfo().isOpenMember = 1;
            Hawk.put("loginJson", new Gson().toJson(App.getApp().getLoginInfo()));
            EventBus.getDefault().post(new Event<>(UserInfoEventImpl.OPEN_VIP_SUCCESS));
            // finish comes before dismiss; the dialog, if still shown, is closed in the same call.
            finish();
            if (mPayMethodDialog != null) {
              mPayMethodDialog.dismiss();
            }
          } else {
            TS.show("支付失败");
          }
          break;

        default:
          break;
      }
    }
  };

  public static Intent newIntent(Context context) {
    return new Intent(context, VipIntroductionActivity.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_vip_introduction;
  }

  @Override
  protected VipCardPresenter createPresenter() {
    return new VipCardPresenter();
  }

  @Override
  protected void initView() {
    initToolBar(toolBar, tvTitle, true);

    //用户信息
    tvUserName.setText(App.getApp().getLoginInfo().username);
    // Glide is tied to the image view, so the load follows that view's lifecycle.
    Glide.with(ivUserHead).load(App.getApp().getLoginInfo().headportrait).into(ivUserHead);

    // Must be created before the query below, since its success callback writes memberCardId into
    // this object.
    mParams = new OpenVipCardParams();
    presenter.queryVipCardChargeInfo();

    initDiscountMsg();

    // isOpenMember is a boxed value, so it is null-checked before the comparison; null or any
    // value other than 1 counts as never opened and shows the free-claim button.
    if (App.getApp().getLoginInfo().isOpenMember != null && App.getApp().getLoginInfo().isOpenMember == 1) {
      //开通过会员
      btnOpenVip.setVisibility(View.VISIBLE);
      btnReceiveVip.setVisibility(View.GONE);
    } else {
      //未开通过会员
      btnOpenVip.setVisibility(View.GONE);
      btnReceiveVip.setVisibility(View.VISIBLE);
    }
  }

  private void initDiscountMsg() {
    SpannableStringBuilder builder = DisplayUtil.formatKeyWordToGoldColor(this, true, "除特惠商品、部分指定商品不参与，其余商品均可全场9.8折", "折", ".");
    SpannableStringBuilder builder1 = DisplayUtil.formatKeyWordToGoldColor(this, true, "部分商品，只有会员可享受特价，特价省高达20%", "%");
    SpannableStringBuilder builder2 = DisplayUtil.formatKeyWordToGoldColor(this, true, "会员和厂商签约供销协议，可季度返利或年度返利高达10%", "%");

    tvVipDiscount1.setText(builder);
    tvVipDiscount2.setText(builder1);
    tvVipDiscount3.setText(builder2);
  }

  @Override
  protected boolean regEvent() {
    return true;
  }

  @Override
  public void queryVipCardChargeInfoSuccess(VipCardChargeInfoEntity entity) {
    // Dividing by 100.00 forces a floating-point result, so a chargemonth of 9900 is shown as
    // "99.0".
    tvPayAmount.setText(String.valueOf(entity.chargemonth / 100.00));//开通会员的花费
    mParams.memberCardId = entity.id;
  }

  @Override
  public void onEventBus(Event event) {
    super.onEventBus(event);
    switch (event.getAction()) {
      // Delivered because regEvent returns true; it runs the same success steps as the Alipay
      // path, including closing the pay dialog.
      case UserInfoEventImpl.WE_CHAT_PAY_SUCCESS:
        TS.show("领取成功");
        App.getApp().getLoginInfo().isMember = 1;
        App.getApp().getLoginInfo().isOpenMember = 1;
        Hawk.put("loginJson", new Gson().toJson(App.getApp().getLoginInfo()));
        EventBus.getDefault().post(new Event<>(UserInfoEventImpl.OPEN_VIP_SUCCESS));
        finish();
        if (mPayMethodDialog != null) {
          mPayMethodDialog.dismiss();
        }
        break;

      // On failure only the dialog is closed; the member flags and stored login JSON stay as they
      // were.
      case UserInfoEventImpl.WE_CHAT_PAY_FAIL:
        //关闭支付弹窗
        if (mPayMethodDialog != null) {
          mPayMethodDialog.dismiss();
        }
        break;

      default:
        break;
    }
  }

  @Override
  public OpenVipCardParams provideParams() {
    return mParams;
  }

  @Override
  public void receiveVipSuccess() {
    // Runs the same success steps as the other paths but does not touch the pay dialog.
    TS.show("开通成功");
    App.getApp().getLoginInfo().isMember = 1;
    App.getApp().getLoginInfo().isOpenMember = 1;
    Hawk.put("loginJson", new Gson().toJson(App.getApp().getLoginInfo()));
    EventBus.getDefault().post(new Event<>(UserInfoEventImpl.OPEN_VIP_SUCCESS));
    finish();
  }

  @OnClick({R.id.btnOpenVip, R.id.btnReceiveVip})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btnOpenVip:
        startActivity(OpenVipPayActivity.newIntent(mContext));
        break;

      case R.id.btnReceiveVip:
        // The free claim is sent to the presenter only from the confirm button; cancel just closes
        // the prompt.
        new AlertDialog.Builder(mContext)
                .setMessage("免费会员只能领取一次，您确定要领取吗?")
                .setPositiveButton("确认", (dialogInterface, i) -> {
                  presenter.receiveVip();
                })
                .setNegativeButton("取消", (dialogInterface, i) -> {
                  dialogInterface.dismiss();
                }).create().show();
        break;

      default:
        break;
    }
  }

  private void covertPayDialog() {
    // Passes the wallet balance, mParams.amount and this activity as the callback, so the dialog's
    // pay choices come back to the methods below.
    mPayMethodDialog = new PayMethodDialog(mContext, Gravity.BOTTOM)
            .setUpData(false, App.getApp().getMarketingInfo().balance, mParams.amount, this);
    // Clears the field on any dismissal, whether from the close button or a success path.
    mPayMethodDialog.setOnDismissListener(dialogInterface -> mPayMethodDialog = null);
    mPayMethodDialog.show();
  }

  @Override
  public void onCloseClick() {
    if (mPayMethodDialog != null) {
      mPayMethodDialog.dismiss();
    }
  }

  @Override
  public void onALiPayClick() {
    presenter.openVipCardByALi();
  }

  @Override
  public void onWechatPayClick() {
    presenter.openVipCardByWechat();
  }

  @Override
  public void weChatPayInfo(WeChatPayResult result) {
    // Registration must happen before wxPay on the same instance; onEventBus reacts to the
    // WE_CHAT_PAY_SUCCESS and WE_CHAT_PAY_FAIL events.
    WxUtil wxUtil = new WxUtil().regToWx();
    wxUtil.wxPay(result);
  }

  @Override
  public void aliPayInfo(ALiPayInfoEntity result) {
    // The result form goes to ALiPayUtil together with mHandler, and the outcome returns as a
    // message handled in mHandler.
    new ALiPayUtil().setUp(this, mHandler, result.form).aLiPay();
  }

  @Override
  public void onWalletPayClick() {

  }

}
