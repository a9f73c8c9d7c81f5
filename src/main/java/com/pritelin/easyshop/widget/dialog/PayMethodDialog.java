/*
 * Lets the user pick wallet, WeChat or Ali payment and confirm it, reporting the choice to a
 * listener. Callers must call setUpData after construction: it stores the balance, order amount
 * and listener, then runs init, which fills the texts, sets the wallet row's visibility and wires
 * the clicks. Tapping a row records the choice in mPayType and moves the check mark. Tapping the
 * amount text dispatches to the listener method for the recorded choice. Touches outside the
 * dialog do not close it.
 */
package com.pritelin.easyshop.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.LDialog;

import java.util.Locale;

/**
 * package: com.pritelin.easyshop.widget.dialog
 * describe: 支付方式选择
 */
public class PayMethodDialog extends LDialog {
    /**
     * Codes kept in mPayType; its default 0 matches none of them, which the confirm click treats
     * as no choice made yet.
     */
    public static final int PAY_METHOD_WALLET = 10;
    public static final int PAY_METHOD_WECHAT = 11;
    public static final int PAY_METHOD_ALI = 12;
    private boolean mShowWallet;
    private double mWalletAmount;
    private double mOrderAmount;
    private PayMethodInterface mListener;
    private int mPayType;

    public interface PayMethodInterface {
        void onWalletPayClick();

        void onWechatPayClick();

        void onALiPayClick();

        void onCloseClick();
    }

    public PayMethodDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Returns this so it can be chained with show; calling it again reruns init and rebinds every
     * view and click.
     */
    public PayMethodDialog setUpData(boolean showWallet, double walletAmount, double orderAmount, PayMethodInterface listener) {
        this.mShowWallet = showWallet;
        this.mWalletAmount = walletAmount;
        this.mOrderAmount = orderAmount;
        this.mListener = listener;

        init();

        return this;
    }

    @Override
    public View getContentView() {
        return getLayoutInflater().inflate(R.layout.dialog_online_pay_kind, null);
    }

    @Override
    public void helper() {

    }

    @Override
    public int setDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int setDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean setCanTouchOutside() {
        return false;
    }

    private void init() {
        // The wallet row's visibility follows mShowWallet; the pay amount is formatted with a
        // fixed locale, so its decimal mark does not follow the device settings.
        holder.setGone(R.id.llWalletPay, mShowWallet)
                .setText(R.id.tvBalance, String.format(getContext().getString(R.string.format_price), mWalletAmount))
                .setText(R.id.tvAmount, String.format(Locale.CHINA, getContext().getString(R.string.text_pay_amount), mOrderAmount))
                .setMultiViewClick(v -> {
                    switch (v.getId()) {
                        case R.id.llWeChatPay:
                            mPayType = PAY_METHOD_WECHAT;
                            // Each row click shows only its own check mark and hides the other
                            // two, so exactly one mark is visible after any choice.
                            holder.setVisible(R.id.ivWalletPaySelect, false)
                                    .setVisible(R.id.ivALiPaySelect, false)
                                    .setVisible(R.id.ivWechatPaySelect, true);
                            break;
                        case R.id.llWalletPay:
                            mPayType = PAY_METHOD_WALLET;
                            holder.setVisible(R.id.ivWalletPaySelect, true)
                                    .setVisible(R.id.ivALiPaySelect, false)
                                    .setVisible(R.id.ivWechatPaySelect, false);
                            break;
                        case R.id.llALiPay:
                            mPayType = PAY_METHOD_ALI;
                            holder.setVisible(R.id.ivWalletPaySelect, false)
                                    .setVisible(R.id.ivALiPaySelect, true)
                                    .setVisible(R.id.ivWechatPaySelect, false);

                            break;
                        case R.id.btnClose:
                            if(mListener != null) {
                                mListener.onCloseClick();
                            }

                            break;
                        // The amount text also works as the confirm button: it calls the listener
                        // method that matches mPayType, or asks the user to choose if nothing was
                        // picked; neither this nor the close button dismisses the dialog itself,
                        // which is left to the listener.
                        case R.id.tvAmount:
                            if(mPayType == PAY_METHOD_WALLET) {
                                if(mListener != null) {
                                    mListener.onWalletPayClick();
                                }
                            } else if(mPayType == PAY_METHOD_WECHAT) {
                                if(mListener != null) {
                                    mListener.onWechatPayClick();
                                }
                            } else if (mPayType == PAY_METHOD_ALI) {
                                if(mListener != null) {
                                    mListener.onALiPayClick();
                                }
                            } else {
                                TS.show("请选择支付方式");
                            }

                            break;
                    }
                }, R.id.llWeChatPay, R.id.llWalletPay, R.id.llALiPay, R.id.tvAmount, R.id.btnClose);

        // Example: an order of 120.00 against a balance of 80.00 greys out the wallet texts and
        // disables the row so it cannot be picked; equal amounts keep it enabled.
        if(mOrderAmount > mWalletAmount) {
            holder.setTextColor(R.id.tvWallet, getContext().getResources().getColor(R.color.c999999))
                    .setTextColor(R.id.tvBalance, getContext().getResources().getColor(R.color.c999999))
                    .setEnabled(R.id.llWalletPay, false);
        }
    }
}
