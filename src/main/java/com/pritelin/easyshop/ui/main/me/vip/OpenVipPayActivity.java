/*
 * Lets a logged-in user buy a month, quarter or year membership card. Loading starts in initView
 * with queryVipCardChargeInfo; the reply fills the three price cards, preselects the month card
 * and seeds mParams with card id, type and amount. Card taps rewrite mParams, and the pay button
 * opens a PayMethodDialog whose Alipay and WeChat choices call the presenter, while aliPayInfo and
 * weChatPayInfo start the matching SDK. Alipay results return on mHandler and WeChat results as
 * event bus events. Both success paths mark the login info as a member, persist it, broadcast
 * OPEN_VIP_SUCCESS and finish.
 */
package com.pritelin.easyshop.ui.main.me.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.orhanobut.hawk.Hawk;

import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OpenVipPayActivity extends BaseMvpActivity<VipCardPresenter> implements VipCardContract.IView, PayMethodDialog.PayMethodInterface {


    /**
     * Card type codes written into mParams.type when a card is chosen; the month code 1 is also
     * the default set after loading.
     */
    public static final int MONTH_CARD = 1;
    public static final int QUARTER_CARD = 2;
    public static final int YEAR_CARD = 3;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.flag)
    TextView flag;
    @BindView(R.id.ivUserHead)
    RoundedImageView ivUserHead;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvMonthPrice)
    TextView tvMonthPrice;
    @BindView(R.id.tvMonthName)
    TextView tvMonthName;
    @BindView(R.id.llMonthCardContainer)
    BLLinearLayout llMonthCardContainer;
    @BindView(R.id.tvQuarterPrice)
    TextView tvQuarterPrice;
    @BindView(R.id.tvQuarterName)
    TextView tvQuarterName;
    @BindView(R.id.tvQuarterPerPrice)
    BLTextView tvQuarterPerPrice;
    @BindView(R.id.llQuarterContainer)
    BLLinearLayout llQuarterContainer;
    @BindView(R.id.tvYearPrice)
    TextView tvYearPrice;
    @BindView(R.id.tvYearName)
    TextView tvYearName;
    @BindView(R.id.tvYearPerPrice)
    BLTextView tvYearPerPrice;
    @BindView(R.id.llYearCardContainer)
    BLLinearLayout llYearCardContainer;
    @BindView(R.id.tvPayAmount)
    TextView tvPayAmount;
    @BindView(R.id.btnPay)
    BLRelativeLayout btnPay;
    @BindView(R.id.flag1)
    TextView flag1;

    public static Intent newIntent(Context context) {
        return new Intent(context, OpenVipPayActivity.class);
    }

    /**
     * Order parameters shared with the presenter through provideParams; every selection change
     * mutates this one instance.
     */
    private OpenVipCardParams mParams;
    /**
     * Holds the open pay dialog, or null once it is dismissed, so the close, success and failure
     * paths can dismiss it safely.
     */
    private PayMethodDialog mPayMethodDialog;
    /**
     * Last loaded charge info; it stays null until queryVipCardChargeInfoSuccess runs, and
     * onViewClicked relies on that.
     */
    VipCardChargeInfoEntity entity;


    @Override
    protected VipCardPresenter createPresenter() {
        return new VipCardPresenter();
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        tvUserName.setText(App.getApp().getLoginInfo().username);
        Glide.with(ivUserHead)
                .load(App.getApp().getLoginInfo().headportrait)
                .into(ivUserHead);

        // mParams must exist before the charge info reply arrives, because the success callback
        // writes into it.
        mParams = new OpenVipCardParams();

        // The request is asynchronous, so the card views stay empty and unselectable until the
        // reply arrives.
        presenter.queryVipCardChargeInfo();
        if (App.getApp().isMember()) {
            tvPosition.setText("会员卡");
        }
    }

    @Override
    public void queryVipCardChargeInfoSuccess(VipCardChargeInfoEntity entity) {
        this.entity = entity;
        mParams.memberCardId = entity.id;
        String monthPrice;
        if (isIntegerForDouble(entity.chargemonth / 100.0)) {
            // The int cast applies to chargemonth before the division, and this branch is only
            // taken when the amount is whole, so 3000 gives "￥30元/月" with no loss.
            monthPrice = String.format(Locale.CHINA, "￥%d元/月", (int) entity.chargemonth / 100);
        } else {
            // A non-whole amount keeps two decimals, e.g. 1990 gives "￥19.90元/月".
            monthPrice = String.format(Locale.CHINA, "￥%.2f元/月", entity.chargemonth / 100.0);
        }
        String quarterPrice;
        if (isIntegerForDouble(entity.chargequarter / 100.0)) {
            quarterPrice = String.format(Locale.CHINA, "￥%d元/季", (int) entity.chargequarter / 100);
        } else {
            quarterPrice = String.format(Locale.CHINA, "￥%.2f元/季", entity.chargequarter / 100.0);
        }
        String yearPrice;
        if (isIntegerForDouble(entity.chargeyear / 100.0)) {
            yearPrice = String.format(Locale.CHINA, "￥%d元/年", (int) entity.chargeyear / 100);
        } else {
            yearPrice = String.format(Locale.CHINA, "￥%.2f元/年", entity.chargeyear / 100.0);
        }

        // The per-month label is hidden when it would round below one cent, e.g. a chargequarter
        // of 0 or 2 gives 0 or about 0.0067.
        if (entity.chargequarter / 100. / 3 < 0.01) {
            tvQuarterPerPrice.setVisibility(View.GONE);
        } else {
            String quarterPerPrice = String.format(Locale.CHINA,
                    "低至￥%.2f元/月", entity.chargequarter / 100. / 3);
            tvQuarterPerPrice.setText(quarterPerPrice);
        }
        if (entity.chargeyear / 100. / 12 < 0.01) {
            tvYearPerPrice.setVisibility(View.GONE);
        } else {
            String yearPerPrice = String.format(Locale.CHINA,
                    "低至￥%.2f元/月", entity.chargeyear / 100. / 12);
            tvYearPerPrice.setText(yearPerPrice);
        }
        setVipCardTypeSelect(llMonthCardContainer, llQuarterContainer, llYearCardContainer);
        // String.valueOf on a double always shows at least one decimal, so 3000 appears as "30.0",
        // unlike the card labels.
        tvPayAmount.setText(String.valueOf(entity.chargemonth / 100.0));
        // Uses the literal 1, which equals MONTH_CARD, matching the month card selected just
        // above.
        mParams.type = 1;
        mParams.amount = entity.chargemonth / 100.0;
        setVipCardPrice(tvMonthPrice, monthPrice);
        setVipCardPrice(tvQuarterPrice, quarterPrice);
        setVipCardPrice(tvYearPrice, yearPrice);
    }

    @Override
    public OpenVipCardParams provideParams() {
        return mParams;
    }

    @Override
    public void receiveVipSuccess() {
    }

    @Override
    public void weChatPayInfo(WeChatPayResult result) {
        // regToWx must run before wxPay, since wxPay is chained on the registered instance.
        WxUtil wxUtil = new WxUtil();
        wxUtil.regToWx().wxPay(result);
    }


    @Override
    public void aliPayInfo(ALiPayInfoEntity result) {
        ALiPayUtil payUtil = new ALiPayUtil();
        // result.form is passed to the Alipay helper together with mHandler, which is where the
        // payment outcome is posted back.
        payUtil.setUp(this, mHandler, result.form).aLiPay();
    }


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10086://支付宝
                    // msg.obj is expected to be the result map produced by the Alipay call; a
                    // different type would throw ClassCastException.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Posted before the status check, so ORDER_COUNT listeners are notified on
                    // both success and failure.
                    EventBus.getDefault().post(new Event<>(UserInfoEventImpl.ORDER_COUNT));
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.i("支付宝支付结果码======", resultStatus);
                    // Only the status "9000" is treated as a successful opening; every other
                    // status shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        TS.show("开通成功");
                        App.getApp().getLoginInfo().isMember = 1;
                        App.getApp().getLoginInfo().isOpenMember = 1;
                        // The updated login info is serialized with Gson and stored under
                        // "loginJson" in Hawk, so the member flags persist beyond this in-memory
                        // change.
                        Hawk.put("loginJson",new Gson().toJson(App.getApp().getLoginInfo()));
                        EventBus.getDefault().post(new Event<>(UserInfoEventImpl.OPEN_VIP_SUCCESS));
                        // finish is called before dismissing the dialog; the dialog is still
                        // dismissed because the field is only cleared by its own dismiss listener.
                        finish();
                        if (mPayMethodDialog != null) {
                            mPayMethodDialog.dismiss();
                        }
                    } else {
                        TS.show("支付失败");
                    }
                    break;
            }
        }
    };


    @OnClick({R.id.llMonthCardContainer, R.id.llQuarterContainer, R.id.llYearCardContainer, R.id.btnPay})
    public void onViewClicked(View view) {
        // Until the charge info has loaded, card taps are ignored because their branches read
        // entity; only the pay button still responds.
        if (entity == null && view.getId() != R.id.btnPay) {
            return;
        }
        switch (view.getId()) {
            case R.id.llMonthCardContainer:
                setVipCardTypeSelect(llMonthCardContainer, llQuarterContainer, llYearCardContainer);
                // Each card branch updates the visible selection, the shown amount and both order
                // fields together, so the selection and mParams stay in sync.
                tvPayAmount.setText(String.valueOf(entity.chargemonth / 100.0));
                mParams.type = MONTH_CARD;
                mParams.amount = entity.chargemonth / 100.0;
                break;
            case R.id.llQuarterContainer:
                setVipCardTypeSelect(llQuarterContainer, llMonthCardContainer, llYearCardContainer);
                tvPayAmount.setText(String.valueOf(entity.chargequarter / 100.0));
                mParams.type = QUARTER_CARD;
                mParams.amount = entity.chargequarter / 100.0;
                break;
            case R.id.llYearCardContainer:
                setVipCardTypeSelect(llYearCardContainer, llMonthCardContainer, llQuarterContainer);
                tvPayAmount.setText(String.valueOf(entity.chargeyear / 100.0));
                mParams.type = YEAR_CARD;
                mParams.amount = entity.chargeyear / 100.0;
                break;
            case R.id.btnPay:
                covertPayDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCloseClick() {
        if (mPayMethodDialog != null) {
            mPayMethodDialog.dismiss();
        }
    }

    @Override
    public void onWalletPayClick() {
    }

    @Override
    public void onALiPayClick() {
        presenter.openVipCardByALi();

    }

    @Override
    public void onWechatPayClick() {
        presenter.openVipCardByWechat();
    }

    /**
     * Marks the chosen layout and its direct children as selected and clears the rest, so
     * selected-state drawables switch. Views nested deeper than one level are not touched.
     */
    public void setVipCardTypeSelect(BLLinearLayout selectView, BLLinearLayout... unSelectView) {
        selectView.setSelected(true);
        for (int i = 0; i < selectView.getChildCount(); i++) {
            selectView.getChildAt(i).setSelected(true);
        }

        for (BLLinearLayout layout : unSelectView) {
            layout.setSelected(false);
            for (int i = 0; i < layout.getChildCount(); i++) {
                layout.getChildAt(i).setSelected(false);
            }
        }
    }

    public void setVipCardPrice(TextView view, String price) {
        view.setText(DisplayUtil.formatVipCardPriceSpan(getContext(), price));
    }

    /**
     * Builds the pay dialog from the marketing wallet balance and the currently selected amount,
     * with this activity receiving its button callbacks.
     */
    private void covertPayDialog() {

        mPayMethodDialog = new PayMethodDialog(mContext, Gravity.BOTTOM)
                .setUpData(false, App.getApp().getMarketingInfo().balance, mParams.amount, this);

        // Clearing the field on dismiss means later null checks never act on a dialog that is
        // already closed.
        mPayMethodDialog.setOnDismissListener(dialogInterface -> {
            mPayMethodDialog = null;
        });

        mPayMethodDialog.show();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        switch (event.getAction()) {
            case UserInfoEventImpl.WE_CHAT_PAY_SUCCESS:
                TS.show("领取成功");
                App.getApp().getLoginInfo().isMember = 1;
                App.getApp().getLoginInfo().isOpenMember = 1;
                Hawk.put("loginJson",new Gson().toJson(App.getApp().getLoginInfo()));
                EventBus.getDefault().post(new Event<>(UserInfoEventImpl.OPEN_VIP_SUCCESS));
                finish();
                if (mPayMethodDialog != null) {
                    mPayMethodDialog.dismiss();
                }
                break;
            case UserInfoEventImpl.WE_CHAT_PAY_FAIL:
                if (mPayMethodDialog != null) {
                    mPayMethodDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Returning true enables event registration for this activity, which is how the WeChat pay
     * events reach onEventBus.
     */
    @Override
    protected boolean regEvent() {
        return true;
    }

    /**
     * True when the fractional part is below 1e-10, e.g. 30.0 gives 0 and true, while 19.9 gives
     * 0.9 and false. A value just under a whole number, such as 29.9999999, gives about 0.99 and
     * counts as non-whole.
     */
    public static boolean isIntegerForDouble(double obj) {
        double eps = 1e-10;
        return obj - Math.floor(obj) < eps;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_vip_pay;
    }

}
