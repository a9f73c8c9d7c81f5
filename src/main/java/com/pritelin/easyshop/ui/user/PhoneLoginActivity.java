/*
 * Phone-number login: the user fetches an SMS code, and login is allowed only if the typed code
 * equals the code in the returned entity. The phone must also still be the one the code arrived
 * for. The presenter reads mParams through getLoginParams. On success the entity is saved as JSON
 * in Hawk and set on App. Two EventBus events then announce the login and request a cart-count
 * refresh, and the screen closes.
 */
package com.pritelin.easyshop.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.LoginEntity;
import com.pritelin.easyshop.entity.VerificationCodeEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.event.GoodsEventImpl;
import com.pritelin.easyshop.params.LoginParams;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.utils.VerificationCountDownTimer;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

public class PhoneLoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.btnGetCode)
    TextView btnGetCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    private LoginParams mParams;
    /**
     * Set on each successful code request and null until then, which the login checks test before
     * reading it.
     */
    VerificationCodeEntity mCodeEntity;
    /**
     * Created when the first code arrives and reused after that; cancelled and cleared in
     * onDestroy.
     */
    VerificationCountDownTimer mTimer;
    /**
     * The phone that was in the field when the code arrived.
     */
    private String getCodePhone;

    public static Intent getIntent(Context context) {
        return new Intent(context, PhoneLoginActivity.class);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        mParams = new LoginParams();
    }

    @Override
    public LoginParams getLoginParams() {
        return mParams;
    }

    @Override
    public void loginSuccess(LoginEntity entity) {
        // Saved under loginJson, the key that EditCertificationInformationActivity also rewrites
        // after certification.
        Hawk.put("loginJson", new Gson().toJson(entity));
        App.getApp().setLoginInfo(entity);
        EventBus.getDefault().post(new Event<>(UserInfoEventImpl.LOGIN_SUCCESS));
        EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_SHOP_CART_COUNT));
        finish();
    }

    @OnClick({R.id.btnLogin, R.id.btnGetCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // Checks run in order, and the first failing one shows a toast. An 11-digit number
                // with no code fetched gets the fetch-first message. After fetching, changing the
                // number gets the mismatch message even if the typed code is right.
                mParams.phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(mParams.phone) || TextUtils.equals("", mParams.phone)) {
                    TS.show("请输入手机号码");
                }else if (etPhone.getText().toString().length()<11){
                    TS.show("请正确输入手机号");
                } else if (mCodeEntity == null) {
                    TS.show("请先获取验证码");
                } else if (TextUtils.isEmpty(etCode.getText().toString())||TextUtils.equals("",etCode.getText().toString())){
                    TS.show("请输入验证码");
                } else if (!TextUtils.equals(getCodePhone,etPhone.getText().toString())){
                    TS.show("验证码跟手机号不匹配");
                }else if (!TextUtils.equals(mCodeEntity.code,etCode.getText().toString())){
                    TS.show("验证码错误");
                }else {
                    // Phone is set again here along with the code, so the presenter gets exactly
                    // the values just validated.
                    mParams.phone = etPhone.getText().toString();
                    mParams.code = etCode.getText().toString();
                    presenter.login();
                }
                break;
            case R.id.btnGetCode:
                // Same phone checks as login: empty first, then shorter than 11 characters.
                if (TextUtils.equals("", etPhone.getText().toString())) {
                    TS.show("请输入手机号码");
                }else if (etPhone.getText().toString().length()<11){
                    TS.show("请正确输入手机号");
                } else {
                    presenter.getVerificationCodePhone(etPhone.getText().toString());
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes at once whenever App already holds login info when this screen resumes.
        if (App.getApp().getLoginInfo() != null) {
            TS.show("登录成功");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer!=null){
            mTimer.cancel();
            mTimer=null;

        }
    }

    @Override
    public void getVerificationCodeSuccess(VerificationCodeEntity entity) {
        mCodeEntity=entity;
        getCodePhone = etPhone.getText().toString();
        // The timer is made on the first code and restarted on each later one, counting down on
        // btnGetCode.
        if (mTimer == null) {
            mTimer = new VerificationCountDownTimer(60000, 1000, btnGetCode);
        }
        mTimer.start();
    }
}
