/*
 * Shows a fixed-width hotline dialog whose body depends on a network lookup that the constructor
 * starts. The GET sends the logged-in user id, and its callback inflates one of two layouts into
 * the container captured in getContentView. A result with a non-null, non-zero userId gives the
 * account manager card, and any other result or an error gives the plain hotline card. All call
 * buttons go through contactAccountManager, and dismiss cancels the tagged request.
 */
package com.pritelin.easyshop.widget.dialog;

import com.pritelin.easyshop.net.ApiConfig;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.AccountManagerEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.IntentUtil;
import com.pritelin.easyshop.widget.LDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.AndPermission;

public class ServiceHotLineDialog_v1 extends LDialog {
    /**
     * Receives whichever layout the request callback inflates.
     */
    private LinearLayout mContainerView;

    public ServiceHotLineDialog_v1(Context context, int mGravity) {
        super(context, mGravity);
        init();
    }

    @Override
    public View getContentView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_container, null);
        mContainerView = view.findViewById(R.id.container);
        return view;
    }

    @Override
    public void helper() {

    }

    @Override
    public int setDialogWidth() {
        return DisplayUtil.dip2px(getContext(), 335);
    }

    @Override
    public int setDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void init() {
        // Tagged with this dialog so dismiss can cancel it; the app's login info must be present
        // when the dialog is built.
        OkGo.<LzyResponse<AccountManagerEntity>>get(ApiConfig.URL + "wx/managerInfo")
                .tag(this)
                .params("usersId", App.getApp().getLoginInfo().userId)
                .execute(new JsonCallback<LzyResponse<AccountManagerEntity>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AccountManagerEntity>> response) {
                        // A missing or zero userId means no assigned manager, e.g. userId 0 falls
                        // through to the generic layout.
                        if (response.body().result.userId != null && response.body().result.userId != 0) {
                            covertStyle_1(response.body().result);
                        } else {
                            covertStyle_2();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<AccountManagerEntity>> response) {
                        super.onError(response);
                        // A failed lookup still leaves the generic hotline option in the dialog.
                        covertStyle_2();
                    }
                });

        holder.setClick(R.id.btnClose, v -> {
            dismiss();
        });
    }

    private void covertStyle_1(AccountManagerEntity entity) {
        // Inflated against the container without attaching, so its layout params come from the
        // container before addView inserts it.
        View view = getLayoutInflater().inflate(R.layout.dialog_manager_service_hotline, mContainerView, false);
        new CommonViewHolder(view)
                .setText(R.id.tvAccountManagerName, entity.realname)
                .setImageUrlWithOutHost(R.id.ivUserHead, entity.headportrait)
                .setMultiViewClick(v -> {
                    // The manager button dials the entity's mobile; the support button dials the
                    // fixed hotline number.
                    switch (v.getId()) {
                        case R.id.btnContactAccountManager:
                            contactAccountManager(entity.mobile);
                            break;
                        case R.id.btnContactSupportHotLine:
                            contactAccountManager("0000-00000000");
                            break;
                    }

                }, R.id.btnContactAccountManager, R.id.btnContactSupportHotLine);
        mContainerView.addView(view);
    }

    private void covertStyle_2() {
        View view = getLayoutInflater().inflate(R.layout.dialog_service_hotline, mContainerView, false);
        ((TextView) view.findViewById(R.id.btnContract)).setOnClickListener(v -> contactAccountManager("0000-00000000"));
        mContainerView.addView(view);

    }

    private void contactAccountManager(String mobile) {
        // Asks for CALL_PHONE at runtime and starts the call intent only once it is granted; a
        // denial does nothing.
        AndPermission.with(getContext())
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(data -> getContext().startActivity(IntentUtil.getCallPhoneIntent(mobile)))
                .onDenied(data -> {

                })
                .start();
    }

    @Override
    public void dismiss() {
        // Cancelling first keeps a late response from adding a layout to the closed dialog.
        OkGo.getInstance().cancelTag(this);
        super.dismiss();
    }
}
