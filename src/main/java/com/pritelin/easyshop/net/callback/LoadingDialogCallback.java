/*
 * Wraps JsonCallback with a loading dialog that is built once from the context given to the
 * constructor. The dialog is shown in onStart and dismissed in onFinish or onError. Every dialog
 * call first checks the current showing state, so a repeated start or finish does nothing.
 */
package com.pritelin.easyshop.net.callback;

import android.content.Context;

import com.pritelin.easyshop.widget.dialog.LoadingDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class LoadingDialogCallback<T> extends JsonCallback<T> {
    private LoadingDialog dialog;

    private void initDialog(Context context) {
        if (dialog == null)
            dialog = new LoadingDialog(context);
    }

    public LoadingDialogCallback(Context context) {
        initDialog(context);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if ((dialog != null) && !dialog.isShowing())
            dialog.show();
    }

    @Override
    public void onFinish() {
        if ((dialog != null) && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onError(Response<T> response) {
        // The superclass runs first so the error toast is shown, and then the dialog is closed.
        super.onError(response);
        if ((dialog != null) && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
