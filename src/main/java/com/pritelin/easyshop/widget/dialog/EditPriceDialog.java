/*
 * Lets the user type a new unit price and accepts it only inside a band around the reference
 * price, with amounts kept in cents and shown divided by 100. The constructor stores the sale
 * mode, the floor and the current price. init then derives the band, fills the input and the range
 * hint, and wires both buttons. Confirm converts the typed amount to cents, rejects anything
 * outside the band with a toast, passes the accepted value to the listener and closes. Cancel just
 * closes.
 */
package com.pritelin.easyshop.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.utils.SkuUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.LDialog;

public class EditPriceDialog extends LDialog {

    private int isDecrease;//销售方式 0:普通销售 1:阶梯价
    private double minPrice;//阶梯价商品最低售价
    private double currentPrice;//商品当前价格

    private EditText mEditPriceView;//修改价格View
    private EditPriceDialogInterface mListener;//监听器对象

    public EditPriceDialog(Context context, int gravity, double currentPrice,double originalSalePrice, double minPrice, int decrease, EditPriceDialogInterface listener) {
        super(context, gravity);
        this.mListener = listener;
        this.isDecrease = decrease;
        this.minPrice = minPrice;
        this.currentPrice = currentPrice;
        init(originalSalePrice);
    }

    private void init(double originalSalePrice) {
        // In tiered mode (isDecrease 1) the lower bound is 90% of minPrice; otherwise both ends
        // are ±10% of originalSalePrice, and the upper bound is originalSalePrice + 10% in both
        // modes. Example: originalSalePrice 1000 and minPrice 800 give 720..1100 in tiered mode
        // and 900..1100 otherwise.
        double rangeLowerTmp;
        double rangeUpTmp;
        //如果是阶梯价(下限 = 最小单价-最小单价 * 10%、上限 = 原价+原价 * 10%)
        if (isDecrease == 1) {
            rangeLowerTmp = minPrice - minPrice * 0.1d;
            rangeUpTmp = originalSalePrice * 0.1d;
        } else {
            rangeUpTmp = originalSalePrice * 0.1d;
            rangeLowerTmp = originalSalePrice - rangeUpTmp;
        }
        // These are copied into finals so the click listener below can capture them.
        final double range_lower = rangeLowerTmp;
        final double range_up = originalSalePrice + rangeUpTmp;

        mEditPriceView = holder.getView(R.id.etPrice);
        // The field starts with the current price and the hint with the band, each divided by 100
        // and passed through SkuUtil.RoundHalfUp before display.
        this.holder
                .setText(R.id.etPrice, String.valueOf(SkuUtil.RoundHalfUp(currentPrice / 100)))
                .setText(R.id.tvPriceRangeTip, "可修改价格范围为" + SkuUtil.RoundHalfUp(range_lower / 100) + "~" +
                        SkuUtil.RoundHalfUp(range_up / 100) + "之间")
                .setMultiViewClick(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        int id = view.getId();
                        if (id == R.id.btnCancel) {
                            dismiss();
                        } else if (id == R.id.btnConfirm) {
                            // Typed yuan are turned into cents to compare with the bounds; empty
                            // or non-numeric input is reported as out of range.
                            double editPrice;
                            try {
                                editPrice = Double.parseDouble(mEditPriceView.getText().toString())*100;
                            } catch (NumberFormatException e) {
                                TS.show("超出范围");
                                return;
                            }
                            // Both bounds are inclusive: a typed 11 becomes 1100 cents and passes
                            // when range_up is 1100.
                            if (editPrice < range_lower) {
                                TS.show("超出范围");
                                return;
                            }

                            if (editPrice > range_up) {
                                TS.show("超出范围");
                                return;
                            }

                            if (mListener != null) {
                                // The listener receives the price in cents, passed through
                                // SkuUtil.RoundHalfUp; with a null listener nothing is reported,
                                // but the dialog still closes.
                                mListener.onEditPrice(SkuUtil.RoundHalfUp(editPrice));
                            }
                            dismiss();
                        }
                    }
                }, R.id.btnCancel, R.id.btnConfirm);

        //光标位置
        mEditPriceView.setSelection(mEditPriceView.getText().length());
    }

    @Override
    public View getContentView() {
        return getLayoutInflater().inflate(R.layout.dialog_edit_price, null);
    }

    @Override
    public void helper() {

    }

    @Override
    public int setDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public interface EditPriceDialogInterface {
        /**
         * 修改价格回调
         *
         * @param price 价格
         */
        void onEditPrice(double price);
    }
}
