/*
 * Lets a user pick an identity type, enter a name and a phone number, fetch an SMS code and submit
 * certification. Input is checked locally, including a check that the typed code equals the code
 * in the VerificationCodeEntity the presenter returned. The presenter then sends the request,
 * reading mParams back through provideParams. On success the cached login info gets the new phone
 * and identity and is saved as JSON in Hawk. An event is then posted on EventBus, the success
 * screen opens and this one finishes.
 */
package com.pritelin.easyshop.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.VerificationCodeEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.params.CertificationInformatioParams;
import com.pritelin.easyshop.ui.main.me.impl.EditCertificationInformationContract;
import com.pritelin.easyshop.ui.main.me.impl.EditCertificationInformationPresenter;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.utils.VerificationCountDownTimer;
import com.pritelin.easyshop.widget.dialog.IdentityTypeDialog;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

public class EditCertificationInformationActivity extends BaseMvpActivity<EditCertificationInformationPresenter> implements EditCertificationInformationContract.IView {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.llChoosePosition)
    LinearLayout llChoosePosition;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.btnGetPhone)
    TextView btnGetPhone;
    @BindView(R.id.btnCommit)
    TextView btnCommit;

    /**
     * Created on the first tap of llChoosePosition and reused after that.
     */
    IdentityTypeDialog mDialog;
    @BindView(R.id.etCode)
    EditText etCode;

    /**
     * Filled in stages: identity comes from the dialog callback, and mobile and name are set just
     * before the presenter is called.
     */
    CertificationInformatioParams mParams;
    VerificationCountDownTimer mTimer;
    /**
     * The phone text at the moment a code arrived. It is set together with mCodeEntity, so a
     * non-null value means a code exists.
     */
    private String getCodePhone;
    private VerificationCodeEntity mCodeEntity;

    public static Intent newIntent(Context context) {
        return new Intent(context, EditCertificationInformationActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_certification_information;
    }

    @Override
    protected EditCertificationInformationPresenter createPresenter() {
        return new EditCertificationInformationPresenter();
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        // Must exist before the dialog callback or the commit branch writes into it.
        mParams = new CertificationInformatioParams();
    }

    @OnClick({R.id.llChoosePosition, R.id.btnCommit, R.id.btnGetPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llChoosePosition:
                covertDialog();
                break;
            case R.id.btnCommit:
                // Checks run in order, and the first failure shows a toast and stops. The
                // phone-match check comes before the code check, so mCodeEntity is read only once
                // getCodePhone, which is set alongside it, equals a non-empty phone.
                if (tvPosition.getText().toString().equals("")) {
                    TS.show("请选择你的身份");
                } else if (etName.getText().toString().equals("")) {
                    TS.show("请输入你的姓名");
                } else if (etPhone.getText().toString().equals("")) {
                    TS.show("请输入你的电话");
                } else if (!TextUtils.equals(getCodePhone, etPhone.getText().toString())) {
                    TS.show("验证码跟手机号不匹配");
                } else if (!TextUtils.equals(mCodeEntity.code, etCode.getText().toString())) {
                    TS.show("验证码不正确");
                } else {
                    mParams.mobile = etPhone.getText().toString();
                    mParams.name = etName.getText().toString();
                    presenter.certification();
                }
                break;
            case R.id.btnGetPhone:
                if (mTimer == null) {
                    // Created before the request so that getVerificationCodeSuccess can start it;
                    // 60000 ms with a 1000 ms tick gives sixty ticks driving btnGetPhone.
                    mTimer = new VerificationCountDownTimer(60000, 1000, btnGetPhone);
                }
                // Only the length is checked: a 10-character entry is rejected, while 11 or more
                // is sent.
                if (TextUtils.equals("", etPhone.getText().toString()) || etPhone.getText().toString().length() < 11) {
                    TS.show("请输入手机号");
                } else {
                    presenter.getVerificationCode(etPhone.getText().toString());
                }

                break;
        }
    }

    @Override
    public CertificationInformatioParams provideParams() {
        return mParams;
    }

    @Override
    public void getVerificationCodeSuccess(VerificationCodeEntity entity) {
        mCodeEntity = entity;
        // Records the phone shown when the reply arrives, so editing the field afterwards makes
        // commit report a mismatch.
        getCodePhone = etPhone.getText().toString();
        TS.show("获取成功");
        mTimer.start();
    }

    @Override
    public void certificationSuccess() {
        startActivity(SuccessfulCertificationActivity.newIntent(mContext));
        // The shared login info is changed in place, then serialized under the same loginJson key
        // that PhoneLoginActivity writes, so the stored copy matches memory.
        App.getApp().getLoginInfo().mobile = etPhone.getText().toString();
        App.getApp().getLoginInfo().userstatus = mParams.identity;

        Hawk.put("loginJson", new Gson().toJson(
                App.getApp().getLoginInfo()));
        EventBus.getDefault().post(new Event<>(UserInfoEventImpl.SUCCESSFUL_CERTIFICATION));
        finish();
    }

    private void covertDialog() {
        if (mDialog == null) {
            // The dialog passes a display label and a position. The position becomes identity and,
            // after success, the cached userstatus.
            mDialog = new IdentityTypeDialog(mContext, null, (type, position) -> {
                mParams.identity = position;
                tvPosition.setText(type);
                mDialog.dismiss();
            });
        }
        // Avoids calling show on a dialog that is already visible.
        if (!mDialog.isShowing()) mDialog.show();
    }
}
