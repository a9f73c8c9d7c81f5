/*
 * Shows the logged-in user's account manager, if one is assigned. initView asks the presenter for
 * the manager of the current user id, and the presenter reports back through
 * queryAccountManagerSuccess. That callback inflates one of two layouts into the container. With a
 * manager, the card shows a photo, a name, a role label from providerPosition and a phone number,
 * and its button asks for the call permission before dialling.
 */
package com.pritelin.easyshop.ui.main.me;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.AccountManagerEntity;
import com.pritelin.easyshop.ui.main.me.impl.VipServiceContarct;
import com.pritelin.easyshop.ui.main.me.impl.VipServicePresenter;
import com.pritelin.easyshop.utils.IntentUtil;
import com.pritelin.easyshop.utils.TS;
import com.yanzhenjie.permission.AndPermission;

public class VipServiceActivity extends BaseMvpActivity<VipServicePresenter> implements VipServiceContarct.IView {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.container)
    RelativeLayout container;

    public static Intent newIntent(Context context) {
        return new Intent(context, VipServiceActivity.class);
    }


    @Override
    protected VipServicePresenter createPresenter() {
        return new VipServicePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_service;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        // Needs a logged-in user. The result arrives later through queryAccountManagerSuccess, not
        // as a return value.
        presenter.queryAccountManager(App.getApp().getLoginInfo().userId);
    }

    @Override
    public void queryAccountManagerSuccess(AccountManagerEntity data) {
        // A null or a zero userId both mean no manager, so the placeholder is shown instead of the
        // card.
        if (data.userId == null || data.userId == 0) {
            setUpNoManagerView();
        } else {
            setUpManagerView(data);
        }
    }

    private void setUpNoManagerView() {
        // The placeholder wraps its content and is centred in the RelativeLayout container.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(getHelperView(R.layout.view_vip_not_manager, container, null), layoutParams);
    }

    private void setUpManagerView(AccountManagerEntity data) {

        // The holder callback fills the inflated card. The head image path is loaded without a
        // host prefix, and the phone line gets a fixed label in front of the mobile number.
        container.addView(getHelperView(R.layout.view_vip_service, container, holder -> holder.setImageUrlWithOutHost(R.id.ivUserHead, data.headportrait)
                .setText(R.id.tvAccountManagerName, data.realname)
                .setText(R.id.tvPosition, providerPosition(data.userstatus))
                .setText(R.id.tvPhone, "手机:" + data.mobile)
                .setClick(R.id.btnContract, v -> {
                    contractManager(data.mobile);
                })));
    }

    private void contractManager(String mobile) {
        // The permission is requested at runtime. The dial intent starts only when it is granted;
        // otherwise a toast asks the user to enable it in settings.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(permissions -> {
                    startActivity(IntentUtil.getCallPhoneIntent(mobile));
                })
                .onDenied(permissions -> {
                    TS.show("您没打电话权限，请到设置开启");
                })
                .start();
    }

    /**
     * Maps a userstatus code to a bracketed role label. Code 4, and any code outside 1 to 7, falls
     * to the default label.
     */
    private String providerPosition(int position) {
        switch (position) {
            case 1:
                return "(项目经理)";
            case 2:
                return "(装修公司)";
            case 3:
                return "(老师傅)";
            case 5:
                return "(其它)";
            case 6:
                return "(客户经理)";
            case 7:
                return "(地推经理)";
            default:
                return "(其他)";
        }
    }
}
