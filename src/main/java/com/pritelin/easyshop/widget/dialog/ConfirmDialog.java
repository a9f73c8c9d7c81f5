/*
 * Confirmation dialog with a title, message and confirm button, plus an optional cancel button,
 * sized to its content. The three constructors differ only in one optional setting: none, a custom
 * cancel text, or whether to show cancel. Each stores its arguments after the base has built the
 * view, then initDialog fills the texts and clicks. Confirm does not dismiss; it passes the dialog
 * to the listener, which can close it.
 */
package com.pritelin.easyshop.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.widget.LDialog;

public class ConfirmDialog extends LDialog {

    private String title, message, confirmButtonText;
    /**
     * Defaults apply unless a constructor overrides them, and each of the two extended
     * constructors changes only one of them.
     */
    private String cancelButtonText = "取消";
    private ConfirmDialogInterface listener;
    private boolean showCancelButton = true;

    /**
     * @param context
     * @param centerGravity 自己设置dialog对齐方式
     * @param title
     * @param message
     * @param confirmText
     */
    public ConfirmDialog(@NonNull Context context, int centerGravity, String title,
                         String message, String confirmText, ConfirmDialogInterface listener) {
        super(context, centerGravity);
        this.title = title;
        this.message = message;
        this.confirmButtonText = confirmText;
        this.listener = listener;
        initDialog();
    }
    public ConfirmDialog(@NonNull Context context, int centerGravity, String title,
                         String message, String confirmText, String cancelButtonText, ConfirmDialogInterface listener) {
        super(context, centerGravity);
        this.title = title;
        this.message = message;
        this.confirmButtonText = confirmText;
        this.cancelButtonText = cancelButtonText;
        this.listener = listener;
        initDialog();
    }

    public ConfirmDialog(@NonNull Context context, int centerGravity, String title,
                         String message, String confirmText, boolean showCancelButton, ConfirmDialogInterface listener) {
        super(context, centerGravity);
        this.title = title;
        this.message = message;
        this.confirmButtonText = confirmText;
        this.listener = listener;
        this.showCancelButton = showCancelButton;
        initDialog();
    }

    private void initDialog(){
        // title must be non-null because equals is called on it, and whether it is empty drives
        // the title row through setGone.
        holder.setText(R.id.tvTitle,title)
                .setGone(R.id.tvTitle,!title.equals(""))
                .setText(R.id.tvMessage,message)
                .setText(R.id.btnConfirm,confirmButtonText)
                .setText(R.id.btnCancel,cancelButtonText)
                .setGone(R.id.btnCancel,showCancelButton)
                .setClick(R.id.btnCancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                })
                .setClick(R.id.btnConfirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a null listener, confirm does nothing and the dialog stays open.
                        if (listener != null){
                            listener.onConfirmClick(ConfirmDialog.this);
                        }
                    }
                });
    }

    @Override
    public View getContentView() {
        return getLayoutInflater().inflate(R.layout.dialog_confirm,null);
    }

    @Override
    public void helper() {

    }

    @Override
    public int setDialogHeight() {
        // Height wraps the content, so the message length decides it; width uses the LDialog
        // default.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public interface ConfirmDialogInterface{
        void onConfirmClick(LDialog dialog);
    }
}
