/*
 * Shows a fixed-width coupon notice. The coupon list comes from the adapter passed in, and the
 * header image and two tip lines depend on the dialog type. The constructor stores the adapter and
 * type, then calls init, which wires the buttons, attaches the list and fills the texts through
 * the inherited holder.
 */
package com.pritelin.easyshop.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.ui.adapter.NewCustomerCouponListAdapter;
import com.pritelin.easyshop.ui.main.me.myassets.MyAssetsActivity;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.LDialog;

/**
 * package: com.pritelin.easyshop.widget.dialog
 * describe: 新客优惠卷&APP专享优惠卷
 */
public class NewCustomerCouponDialog extends LDialog {
    /**
     * Type values the constructor accepts; any other value leaves the header image and tip texts
     * as the layout defines them.
     */
    public static final int NEW_CUSTOMER_DIALOG_TYPE = 0;
    public static final int APP_EXCLUSIVE_DIALOG_TYPE = 1;
    private NewCustomerCouponListAdapter mAdapter;
    private int mDialogType;

    public NewCustomerCouponDialog(Context context, int theme, NewCustomerCouponListAdapter mAdapter, int dialogType) {
        super(context, theme);

        this.mAdapter = mAdapter;
        this.mDialogType = dialogType;
        // init has to run after both fields are set, because it reads the adapter and the type;
        // the holder it uses is already usable once super returns.
        init();
    }

    @Override
    public View getContentView() {
        return getLayoutInflater().inflate(R.layout.dialog_new_customer_coupon, null);
    }

    @Override
    public void helper() {

    }

    @Override
    public int setDialogWidth() {
        // 335 dp is converted to pixels for the current screen density, so the dialog keeps the
        // same physical width on every device.
        return DisplayUtil.dip2px(getContext(), 335);
    }

    @Override
    public int setDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    private void init() {
        holder.setMultiViewClick(v -> {
            switch (v.getId()) {
                case R.id.btnClose:
                case R.id.btnIKnow:
                    dismiss();
                    break;
                case R.id.btnCheckCoupon:
                    // Opening the coupon page needs a logged-in user; without login info a toast
                    // is shown and the dialog stays open.
                    if(App.getApp().getLoginInfo() == null) {
                        TS.show("您还未登录");
                        return;
                    }

                    // tab index 2 of the assets page shows the coupons
                    getContext().startActivity(MyAssetsActivity.getIntent(getContext(), 2));
                    dismiss();
                    break;
            }
        }, R.id.btnClose, R.id.btnIKnow, R.id.btnCheckCoupon)
        .setUpRecyclerView(R.id.rvCouponList, mAdapter);

        switch (mDialogType) {
            case NEW_CUSTOMER_DIALOG_TYPE:
                holder.setImageResource(R.id.tvDialogTopBg, R.mipmap.bg_new_customer_coupon_top)
                        .setText(R.id.tvTip1, "您已获得150元新客优惠券")
                        .setText(R.id.tvTip2, "150元已存入您的账户");
                break;
            case APP_EXCLUSIVE_DIALOG_TYPE:
                holder.setImageResource(R.id.tvDialogTopBg, R.mipmap.bg_exclusive_coupon_top)
                        .setText(R.id.tvTip1, "您已获得1000元APP专享券")
                        .setText(R.id.tvTip2, "1000元已存入您的账户");
                break;
        }
    }
}
