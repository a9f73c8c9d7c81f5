/*
 * Robolectric tests that drive the app through its account screens against the ShopServer from
 * AppDriver, and check both the screens and the server's records. Each test reaches the Me tab
 * through meTab and moves between screens with helpers that call AppDriver.idle after each action.
 * Logins are checked in three places: App's login info, the "loginJson" entry in Hawk, and the
 * server's user list. WeChat login is driven by sending an authorisation response to the app the
 * way the WeChat client does, so WXEntryActivity handles it as in a real login.
 */
package com.pritelin.easyshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.pritelin.easyshop.entity.LoginEntity;
import com.pritelin.easyshop.ui.main.MainActivity;
import com.pritelin.easyshop.ui.user.EditCertificationInformationActivity;
import com.pritelin.easyshop.ui.user.SuccessfulCertificationActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.State;

/** Account jobs: log in by phone or WeChat, certification, the Me tab, log out, help and contacts. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Used by the helpers to read what the app sent, such as SMS codes and user records.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = AppDriver.server();
    }

    /** ButterKnife's click debounce is static: let its re-enable run before the looper is reset. */
    @After
    public void tearDown() {
        AppDriver.settle();
    }

    private Activity meTab() {
        // Page index 3 is the Me tab, whose views (btnLogin, tvUserName) the tests read right
        // after this.
        Activity main = AppDriver.launch();
        ((MainActivity) main).showPage(3);
        // Idling lets work posted by the page switch run before a test looks at views.
        AppDriver.idle();
        return main;
    }

    private static String text(Activity screen, int id) {
        // Casting to TextView also covers buttons and other TextView subclasses.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Reads the newest toast's text by treating its view as a TextView; it fails if no toast
        // has been shown yet.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    private static Activity click(Activity screen, int id) {
        // performClick runs the handler at once; idle runs what it posted, and AppDriver.next then
        // gives the screen the test goes on with.
        screen.findViewById(id).performClick();
        AppDriver.idle();
        return AppDriver.next(screen);
    }

    private static void clickInDialog(int id) {
        // Always targets the most recently shown dialog, so a dialog opened over another takes the
        // click.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        AppDriver.idle();
    }

    private State.User serverUser(String mobile) {
        // The search holds the lock on the state object and returns null when no user has that
        // mobile.
        synchronized (server.state()) {
            return server.state().users.stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
        }
    }

    /** Asks for an SMS code and types the one the server sent. */
    private void typeSmsCode(Activity screen, int getCodeId, String mobile) {
        // Typing sets the text directly, without key events.
        type(screen, R.id.etPhone, mobile);
        screen.findViewById(getCodeId).performClick();
        // The code is read only after the button has turned disabled, so lastSmsCode is asked
        // after the click has taken effect.
        AppDriver.waitUntil(() -> !screen.findViewById(getCodeId).isEnabled());
        type(screen, R.id.etCode, server.lastSmsCode(mobile));
    }

    /** Login → 微信登录; WeChat answers the SendAuth request to the app's entry activity as it does. */
    private Activity logInWithWeChat(Activity main) {
        Activity login = click(main, R.id.btnLogin);
        // The WeChat login button is tapped first, as in a real login, before WeChat's answer is
        // played back.
        login.findViewById(R.id.btnLoginByWx).performClick();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wxcode20240601";
        resp.state = "yicaisu_wx_login";
        Bundle bundle = new Bundle();
        // The response goes into a Bundle through the SDK's own toBundle, with a token key added
        // beside it.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        Context app = RuntimeEnvironment.getApplication();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.flags = MMessageActV2.Args.INVALID_FLAGS;
        args.bundle = bundle;
        // The wrapper reports WeChat's package name, so the message goes out as if the WeChat
        // client sent it.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The intent that MMessageActV2 started is launched for real. The helper waits until the
        // entry activity finishes, which happens at the end of the login flow or on failure.
        Activity entry = AppDriver.start(shadowOf((Application) app).getNextStartedActivity());
        AppDriver.waitUntil(entry::isFinishing);
        return entry;
    }

    /** J19: Me → 登录 → 手机号登录 with the SMS code; the login is kept and the Me tab shows the user. */
    @Test
    public void logInByPhoneWithSmsCode() {
        Activity main = meTab();
        // Me → login screen → phone login screen, chained through the screens click returns.
        Activity phone = click(click(main, R.id.btnLogin), R.id.btnLoginByPhone);
        typeSmsCode(phone, R.id.btnGetCode, "13900000009");
        phone.findViewById(R.id.btnLogin).performClick();
        // Waiting on the Me tab's name shows the login reached MainActivity, not only the phone
        // screen.
        AppDriver.waitUntil(() -> text(main, R.id.tvUserName).equals("用户0009"));
        LoginEntity login = App.getApp().getLoginInfo();
        assertEquals(serverUser("13900000009").userId, login.userId);
        // The stored value must equal the Gson JSON of the in-memory login, field for field.
        assertEquals(new Gson().toJson(login), Hawk.get("loginJson"));
        assertTrue(phone.isFinishing());
        assertEquals(View.GONE, main.findViewById(R.id.btnLogin).getVisibility());
    }

    /** J19: the agreement must be ticked, and a wrong code logs nobody in. */
    @Test
    public void phoneLoginRefusesWithoutAgreementOrWithAWrongCode() {
        Activity main = meTab();
        Activity login = click(main, R.id.btnLogin);
        // The agreement starts ticked: this first tap clears it, so phone login is refused with a
        // toast and no screen starts. The second tap below ticks it again.
        login.findViewById(R.id.btnAgree).performClick();
        login.findViewById(R.id.btnLoginByPhone).performClick();
        AppDriver.idle();
        assertEquals("请先同意《用户协议》和《隐私政策》", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        login.findViewById(R.id.btnAgree).performClick();
        Activity phone = click(login, R.id.btnLoginByPhone);
        typeSmsCode(phone, R.id.btnGetCode, "13900000009");
        // Appending a digit makes the code wrong whatever the server sent.
        type(phone, R.id.etCode, server.lastSmsCode("13900000009") + "1");
        phone.findViewById(R.id.btnLogin).performClick();
        assertEquals("验证码错误", toast());
        assertNull(App.getApp().getLoginInfo());
        // No login info and no server user show that the wrong code created no account.
        assertNull(serverUser("13900000009"));
    }

    /** J20: WeChat's answer runs secret → access_token → userinfo → wx/appLogin; no mobile → certification. */
    @Test
    public void logInWithWeChatGoesOnToCertification() {
        Activity main = meTab();
        // The helper returns only after the entry activity has finished.
        Activity entry = logInWithWeChat(main);
        LoginEntity login = App.getApp().getLoginInfo();
        // The openid kept by the app must match the one the server stored for the same user.
        assertEquals(server.state().user(login.userId).openid, login.openid);
        assertTrue(login.username.startsWith("微信用户"));
        assertEquals(new Gson().toJson(login), Hawk.get("loginJson"));
        assertEquals("您未认证身份，请先认证", toast());
        // The certification screen is what the entry activity started next.
        assertEquals(EditCertificationInformationActivity.class.getName(),
                AppDriver.started(entry).getComponent().getClassName());
        AppDriver.waitUntil(() -> text(main, R.id.tvUserName).equals(login.username));
    }

    /** J22: a WeChat user opens a gated tile, 去认证, picks an identity, certifies with an SMS code. */
    @Test
    public void certifyFromTheGateDialog() {
        Activity main = meTab();
        logInWithWeChat(main);
        // For an uncertified user this tile opens a gate dialog, whose confirm button leads to the
        // certification screen.
        main.findViewById(R.id.itvAddressManagement).performClick();
        clickInDialog(R.id.btnConfirm);
        Activity edit = AppDriver.next(main);
        edit.findViewById(R.id.llChoosePosition).performClick();
        AppDriver.idle();
        Dialog identity = ShadowDialog.getLatestDialog();
        RecyclerView list = identity.findViewById(R.id.rvRecyclerView);
        // Picks the first identity in the list by tapping that row's container.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemContainer).performClick();
        clickInDialog(R.id.tvConfirm);
        assertEquals("项目经理", text(edit, R.id.tvPosition));
        type(edit, R.id.etName, "张伟");
        // The SMS helper fills the phone field with this new number and its code.
        typeSmsCode(edit, R.id.btnGetPhone, "13900000008");
        edit.findViewById(R.id.btnCommit).performClick();
        AppDriver.waitUntil(edit::isFinishing);
        assertEquals(SuccessfulCertificationActivity.class.getName(),
                AppDriver.started(edit).getComponent().getClassName());
        State.User user = serverUser("13900000008");
        assertEquals("张伟", user.realname);
        // userstatus becomes 1 on the server once the certification is committed.
        assertEquals(Integer.valueOf(1), user.userstatus);
        // The stored login JSON is refreshed with the new mobile.
        assertTrue(((String) Hawk.get("loginJson")).contains("13900000008"));
        assertEquals("项目经理", text(main, R.id.tvPosition));
        // After certification the Me tab shows the chosen identity and hides tvMyRights.
        assertEquals(View.GONE, main.findViewById(R.id.tvMyRights).getVisibility());
    }

    /** J21: the login screen's user agreement and privacy policy open as web pages. */
    @Test
    public void loginScreenOpensTheAgreements() {
        Activity login = click(meTab(), R.id.btnLogin);
        // Each link opens a page titled for its document; for the agreement, the WebView's last
        // loaded address is checked as well.
        Activity page = click(login, R.id.btnProtocol);
        assertEquals("用户协议", text(page, R.id.tv_title));
        assertEquals("http://www.shop.example/mobile/userAgreement.jsp", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        page = click(login, R.id.btnPolicy);
        assertEquals("隐私政策", text(page, R.id.tv_title));
    }

    /** J33: Me → 服务说明 → 配送服务说明 (the server's agreement by name), 帮助中心, 版本说明, 关于我们. */
    @Test
    public void helpServiceVersionAndAboutPages() {
        // loginAs(2) logs in as server user 2 before meTab launches the app.
        AppDriver.loginAs(2);
        Activity main = meTab();
        Activity protocol = click(click(main, R.id.itvServiceDescription), R.id.btnDelivery);
        AppDriver.waitUntil(() -> text(protocol, R.id.tvAgreementContent).length() > 0);
        // Index 3 of the server's agreements holds the delivery text the page shows.
        String content = server.state().agreements.get(3).getAsJsonObject().get("content").getAsString();
        assertEquals("配送服务说明", text(protocol, R.id.tv_title));
        // The page shows the content as plain text, so tags are stripped before comparing
        // ("<p>a</p>" becomes "a"), and surrounding whitespace is trimmed.
        assertEquals(content.replaceAll("<[^>]+>", ""), text(protocol, R.id.tvAgreementContent).trim());
        // The help centre's policy button opens the privacy policy page.
        assertEquals("隐私政策", text(click(click(main, R.id.itvHelpCenter), R.id.btnPolicy), R.id.tv_title));
        assertEquals("1.0_2021-06-23", text(click(main, R.id.itvVersionDesc), R.id.tvVersionName));
        assertEquals("关于我们", text(click(main, R.id.itvAboutUs), R.id.tv_title));
    }

    /** J23: a staff user's Me tab: name, role panel, wallet and order counts from the server; tiles open screens. */
    @Test
    public void meTabShowsTheStaffDashboard() {
        AppDriver.loginAs(1);
        Activity main = meTab();
        // Waits until both the name and the wallet text are filled before checking any values.
        AppDriver.waitUntil(() -> text(main, R.id.tvUserName).equals("李晓明") && text(main, R.id.tvWalletMoney).length() > 0);
        State.User user = server.state().user(1);
        // The server balance is divided by 100 before formatting, so 12345 shows through
        // format_price as 123.45.
        assertEquals(String.format(main.getString(R.string.format_price), user.balance / 100.0), text(main, R.id.tvWalletMoney));
        assertEquals("普通用户", text(main, R.id.tvPosition));
        assertEquals(View.VISIBLE, main.findViewById(R.id.llInternalOperating).getVisibility());
        int[] tiles = {R.id.itvWaitPay, R.id.itvWaitApply, R.id.itvSign, R.id.itvOftenEnoughList, R.id.itvAddressManagement,
                R.id.llWallet, R.id.llCoupon, R.id.itvChargeOnline, R.id.btnCheckVip, R.id.itvVipServices, R.id.btnQuotation,
                R.id.btnValetOrder, R.id.btnPriceFeedBackList, R.id.itvSettleInStore, R.id.itvPorter};
        // Each tile's click must start an activity the package manager can resolve; a failure
        // names the tile by its resource entry name.
        for (int tile : tiles) {
            main.findViewById(tile).performClick();
            AppDriver.idle();
            // getNextStartedActivity also removes the intent it returns, so each tile is checked
            // against its own start.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertNotNull(main.getResources().getResourceEntryName(tile), main.getPackageManager().resolveActivity(started, 0));
        }
    }

    /** J24: Me → 退出登录 → 确认: the login is cleared in the app and in storage, the tab shows 登录 again. */
    @Test
    public void logOutFromMe() {
        AppDriver.loginAs(2);
        Activity main = meTab();
        AppDriver.waitUntil(() -> text(main, R.id.tvUserName).equals("王建国"));
        // the new customer's coupon dialog is up before the logout dialog opens over it
        AppDriver.quiet();
        // Opens the logout confirmation dialog, which then sits on top of the coupon dialog.
        main.findViewById(R.id.itvExitLogin).performClick();
        AppDriver.idle();
        clickInDialog(R.id.btnConfirm);
        assertNull(App.getApp().getLoginInfo());
        // Logging out writes an empty string under loginJson rather than leaving the old JSON.
        assertEquals("", Hawk.get("loginJson"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tvUserName).getVisibility());
        // The wallet falls back to the formatted zero amount.
        assertEquals(String.format(main.getString(R.string.format_price), 0d), text(main, R.id.tvWalletMoney));
    }

    /** J32: Me → 专属客服 shows the customer's salesman and dials him; the home hotline dialog dials the hotline. */
    @Test
    public void contactTheAccountManagerAndTheHotline() {
        AppDriver.loginAs(2);
        Activity main = meTab();
        Activity vip = click(main, R.id.itvVipServices);
        // The view lookup returns null until the page's content is in place.
        AppDriver.waitUntil(() -> vip.findViewById(R.id.tvAccountManagerName) != null);
        // The expected manager is the server user whose id is user 2's salesmanid.
        State.User manager = server.state().user(server.state().user(2).salesmanid);
        assertEquals(manager.realname, text(vip, R.id.tvAccountManagerName));
        vip.findViewById(R.id.btnContract).performClick();
        AppDriver.waitUntil(() -> shadowOf(vip).peekNextStartedActivity() != null);
        // The call button starts an intent whose data is the manager's mobile as a tel: URI.
        assertEquals("tel:" + manager.mobile, AppDriver.started(vip).getDataString());
        ((MainActivity) main).showPage(0);
        // Goes back to page 0, where the hotline icon is.
        AppDriver.idle();
        main.findViewById(R.id.ivCustomerHotLine).performClick();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnContactSupportHotLine) != null);
        clickInDialog(R.id.btnContactSupportHotLine);
        AppDriver.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent dial = shadowOf(main).getNextStartedActivity();
        // The hotline uses ACTION_DIAL, which opens the dialer without placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-00000000", dial.getDataString());
    }

    /** J32: a user without an account manager sees the placeholder. */
    @Test
    public void noAccountManagerShowsThePlaceholder() {
        AppDriver.loginAs(1);
        Activity vip = click(meTab(), R.id.itvVipServices);
        // The page is dumped as text and searched for the placeholder.
        AppDriver.waitUntil(() -> AppDriver.dump(vip.findViewById(R.id.container)).contains("暂无专属客户经理"));
        // salesmanid 0 is how the server records that user 1 has no manager.
        assertEquals(0, server.state().user(1).salesmanid);
    }
}
