/*
 * Centered dialog that fetches the logged-in user's account manager over the network when its
 * content is set. It then shows the manager's name and photo and enables the call buttons. A call
 * first requests the runtime CALL_PHONE permission and then starts the dial intent. The request is
 * tagged with the dialog, and dismiss cancels it.
 */
package com.pritelin.easyshop.widget.dialog;

import com.pritelin.easyshop.net.ApiConfig;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseCenterDialog;
import com.pritelin.easyshop.entity.AccountManagerEntity;
import com.pritelin.easyshop.interfaces.ViewHelper;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.IntentUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.AndPermission;

/**
 * package: com.pritelin.easyshop.widget.dialog
 * describe: 服务热线
 */
public class ServiceHotLineDialog extends BaseCenterDialog {
    public ServiceHotLineDialog(Context context, ViewHelper helper) {
        super(context, helper);
    }

    @Override
    public void setContentView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_manager_service_hotline, null);
        holder = new CommonViewHolder(view);
        setContentView(view);

        holder.setUnderLineFlag(R.id.btnSupportHotLine);


        // Needs a logged-in user, because the user id is read from the login info directly. The
        // contact buttons are only bound once a response arrives, so until then they do nothing.
        OkGo.<LzyResponse<AccountManagerEntity>>get(ApiConfig.URL + "wx/managerInfo")
                .tag(this)
                .params("usersId", App.getApp().getLoginInfo().userId)
                .execute(new LoadingDialogCallback<LzyResponse<AccountManagerEntity>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<AccountManagerEntity>> response) {
                        AccountManagerEntity data = response.body().result;
                        holder.setText(R.id.tvAccountManagerName, data.realname)
                                .setImageUrl(R.id.ivUserHead, data.headportrait)
                                .setMultiViewClick(v -> {

                                    switch (v.getId()) {
                                        case R.id.btnContactAccountManager://联系客服经理
                                            contactAccountManager(data.mobile);
                                            break;
                                        case R.id.btnContactSupportHotLine:
                                            // Fixed hotline number, dialled the same way as the
                                            // manager's mobile.
                                            contactAccountManager("0000-12345678");
                                            break;
                                        case R.id.btnClose:
                                            ServiceHotLineDialog.this.dismiss();
                                            break;
                                    }
                                }, R.id.btnContactAccountManager, R.id.btnContactSupportHotLine, R.id.btnClose);

                    }

                    @Override
                    public void onError(Response<LzyResponse<AccountManagerEntity>> response) {
                        // On failure only the close button is wired, so both contact buttons stay
                        // inactive.
                        super.onError(response);
                        holder.setClick(R.id.btnClose, v -> {
                            ServiceHotLineDialog.this.dismiss();
                        });
                    }
                });
    }

    @Override
    public int setDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The call intent is only started once the permission is granted; a denial does nothing.
     */
    private void contactAccountManager(String mobile) {
        AndPermission.with(getContext())
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(data -> getContext().startActivity(IntentUtil.getCallPhoneIntent(mobile)))
                .onDenied(data -> {
                })
                .start();
    }

    @Override
    public void dismiss() {
        // Cancels only the requests tagged with this dialog instance, so a late response cannot
        // update a closed dialog; other requests keep running.
        OkGo.getInstance().cancelTag(this);

        super.dismiss();
    }
}
