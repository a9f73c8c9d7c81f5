/*
 * Shows a loading dialog around a request whose body is handled as a String. The constructor
 * creates the dialog, onStart shows it and onFinish dismisses it. onSuccess has an empty body, so
 * a subclass must override it to use the result.
 */
package com.pritelin.easyshop.net.callback;

import android.content.Context;

import com.pritelin.easyshop.widget.dialog.LoadingDialog;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class LoadingDialogStringCallBack extends StringCallback {
    private LoadingDialog dialog;

    private void initDialog(Context context) {
        // Unlike LoadingDialogCallback, there is no null check, because this runs only from the
        // constructor.
        dialog = new LoadingDialog(context);
    }

    public LoadingDialogStringCallBack(Context context) {
        initDialog(context);
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        if ((dialog != null) && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if ((dialog != null) && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(Response<String> response) {

    }
}
