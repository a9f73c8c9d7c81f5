/*
 * Tests wallet, recharge, shopping gold, coupon and VIP screens against a fresh shop server for
 * each test. Most tests go through fromMe: it logs a user in, launches the app, opens the Me page,
 * clicks an entry and returns the screen that click starts. Tests seed or read the server's State
 * while holding a lock on it, because the server's threads use it too. Money in State is in
 * hundredths, so a balance of 131000 shows as ￥1310.00. Payments are recorded unpaid, and only the
 * test's completePayment call pays them.
 */
package com.pritelin.easyshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonParser;
import com.pritelin.easyshop.ui.main.MainActivity;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.pritelin.easyshop.widget.dialog.NewCustomerCouponDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.State;

/** My assets and VIP: wallet, recharge, shopping gold, coupons, VIP membership and centre (J26-J31). */
@RunWith(RobolectricTestRunner.class)
public class AssetsAndVipJobsTest {
    private ShopServer server;
    /**
     * The server's state for this test, and the lock for every read or write of it.
     */
    private State st;
    /**
     * Kept beyond fromMe, so its views can still be checked after the screen opened from it has
     * finished.
     */
    private Activity main;

    @Before
    public void setUp() {
        server = AppDriver.server();
        // Read after server(), which replaces the server and its seed state.
        st = server.state();
    }

    @After
    public void tearDown() {
        AppDriver.settle();
    }

    /** J26: the wallet shows the server's balance and a recharge paid by the payment service. */
    @Test
    public void walletShowsTheBalanceAndTheRechargeRecords() throws Exception {
        // Asks for recharge offer 1 for user 2 directly over HTTP; the answer carries the
        // payment's prepayId.
        URL url = new URL(server.baseUrl() + "ycs/orders/appRechargePay?usersId=2&rechargeId=1");
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            // Paying before the wallet opens means the balance already includes the recharge.
            server.completePayment(JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("result").get("prepayId").getAsString());
        }
        Activity assets = fromMe(2, R.id.llWallet);
        TextView balance = assets.findViewById(R.id.tvAccountBalance);
        AppDriver.waitUntil(() -> balance.length() > 0);
        synchronized (st) {
            // 80000 seeded plus 51000 credited for the 500 paid under offer 1 gives 131000.
            assertEquals(131000, st.user(2).balance);
        }
        assertEquals("￥1310.00", balance.getText().toString());
        // Each row's text is read from the dumped view tree.
        assertTrue(screen(assets).contains("充值金额：￥500元"));
        assertTrue(screen(assets).contains("+￥510"));
    }

    /** J27: a WeChat recharge is asked for, answered unpaid; the balance changes only once it is paid. */
    @Test
    public void onlineRechargeChangesTheBalanceOnlyWhenPaid() {
        Activity recharge = fromMe(2, R.id.itvChargeOnline);
        RecyclerView offers = recharge.findViewById(R.id.rvRecyclerView);
        // The server offers three recharge amounts.
        AppDriver.waitUntil(() -> offers.getChildCount() == 3);
        // The second offer asks 100000 and credits 103000.
        offers.getChildAt(1).findViewById(R.id.llContainer).performClick();
        recharge.findViewById(R.id.btn_submit).performClick();
        State.Payment payment = waitForPayment("recharge");
        assertEquals(100000, payment.amount);
        // The screen stays open because the payment is still unpaid.
        assertFalse(recharge.isFinishing());
        synchronized (st) {
            assertEquals(80000, st.user(2).balance);
            // Paying credits 103000, taking the balance from 80000 to 183000.
            assertTrue(server.completePayment(payment.prepayId));
            assertEquals(183000, st.user(2).balance);
        }
    }

    /** J27 rule: nothing is asked of the server until an amount is picked. */
    @Test
    public void rechargeWithoutAnAmountAsksForOne() {
        Activity recharge = fromMe(2, R.id.itvChargeOnline);
        // Submits with no offer picked.
        recharge.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择要充值的金额", toast());
        synchronized (st) {
            assertTrue(st.payments.isEmpty());
        }
    }

    /** J28: the shopping-gold page shows the server's total and its rebate records. */
    @Test
    public void shoppingGoldShowsItsRecords() {
        // A rebate of 1500 hundredths, shown as a ￥15.00 total and a "返￥15" row.
        State.CommissionRecord record = new State.CommissionRecord();
        record.id = 1;
        record.userid = 2;
        record.dealtype = 1;
        record.dealmoney = 1500;
        record.ordersmoney = 150000;
        record.orderNumber = "YM20240001";
        record.dealtime = "2024-05-01 10:00:00";
        // Added before the screen opens, so the server's answer includes it.
        synchronized (st) {
            st.commissionRecords.add(record);
        }
        Activity assets = fromMe(2, R.id.llShoppingGold);
        TextView total = assets.findViewById(R.id.tvShoppingGoldMoney);
        AppDriver.waitUntil(() -> screen(assets).contains("订单编号：YM20240001"));
        assertEquals("￥15.00", total.getText().toString());
        assertTrue(screen(assets).contains("返￥15"));
    }

    /** J29: the new-customer coupon dialog leads to my coupons, where one is received and then used. */
    @Test
    public void newCustomerCouponLeadsToCouponsToReceiveAndUse() {
        AppDriver.loginAs(2);
        // Launched directly, without fromMe, since the coupon dialog appears over the main screen
        // itself.
        main = AppDriver.launch();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NewCustomerCouponDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.dump(dialog.getWindow().getDecorView()).contains("新人专享券"));
        dialog.findViewById(R.id.btnCheckCoupon).performClick();
        // The coupons screen is started by the main activity, not by the dialog.
        Activity assets = AppDriver.next(main);
        RecyclerView coupons = assets.findViewById(R.id.recyclerView);
        // Four adapter items, counting the freight coupon header at position 0.
        AppDriver.waitUntil(() -> coupons.getAdapter().getItemCount() == 4);
        button(coupons, R.id.btnReceive).performClick();
        AppDriver.waitUntil(() -> "领取成功".equals(toast()));
        synchronized (st) {
            assertEquals(3, st.userCoupons.stream().filter(c -> c.userid == 2).count());
        }
        // Once the list has been refreshed, no row shows a receive button any more.
        AppDriver.waitUntil(() -> button(coupons, R.id.btnReceive) == null);
        button(coupons, R.id.btnUse).performClick();
        // Using a coupon closes the coupons screen.
        assertTrue(assets.isFinishing());
    }

    /** J30: a user who never had membership receives the free one. */
    @Test
    public void freeMembershipIsReceived() {
        // User 3 has never had membership, so only the receive button is shown, not the open one.
        Activity intro = fromMe(3, R.id.btnCheckVip);
        assertEquals(View.GONE, intro.findViewById(R.id.btnOpenVip).getVisibility());
        intro.findViewById(R.id.btnReceiveVip).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitUntil(intro::isFinishing);
        assertEquals("开通成功", toast());
        synchronized (st) {
            // Receiving sets both the taken flag and an end date.
            assertTrue(st.user(3).freeMemberTaken && st.user(3).memberEnd != null);
        }
        // The main screen's VIP mark reflects the new membership after the intro screen finishes.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvVipMark).getVisibility());
    }

    /** J30 rule: buying a year's membership through WeChat is answered unpaid, so it does not start. */
    @Test
    public void boughtMembershipStaysUnpaid() {
        synchronized (st) {
            // A membership that has already ended, so the intro offers to buy one.
            st.user(2).memberBegin = "2024-01-01 00:00:00";
            st.user(2).memberEnd = "2024-02-01 00:00:00";
        }
        Activity intro = fromMe(2, R.id.btnCheckVip);
        intro.findViewById(R.id.btnOpenVip).performClick();
        Activity pay = AppDriver.next(intro);
        // The year price arrives from the server; selecting the card before that would have no
        // price.
        AppDriver.waitUntil(() -> ((TextView) pay.findViewById(R.id.tvYearPrice)).length() > 0);
        pay.findViewById(R.id.llYearCardContainer).performClick();
        AppDriver.idle();
        pay.findViewById(R.id.btnPay).performClick();
        Dialog methods = ShadowDialog.getLatestDialog();
        methods.findViewById(R.id.llWeChatPay).performClick();
        AppDriver.idle();
        // Clicking the amount view in the payment dialog sends the order.
        methods.findViewById(R.id.tvAmount).performClick();
        State.Payment payment = waitForPayment("vip");
        // 16800 hundredths is the year card price of ￥168.
        assertEquals(16800, payment.amount);
        assertFalse(pay.isFinishing());
        synchronized (st) {
            // The end date is unchanged because the payment was never completed.
            assertEquals("2024-02-01 00:00:00", st.user(2).memberEnd);
        }
    }

    /** J31: a member's centre shows the card's end date, the member goods, and goes back to the main page. */
    @Test
    public void vipCentreShowsTheCardAndMemberGoods() {
        synchronized (st) {
            st.user(2).memberBegin = "2024-01-01 00:00:00";
            // An end date in the future makes user 2 a current member, so the centre opens.
            st.user(2).memberEnd = "2099-06-30 00:00:00";
        }
        Activity centre = fromMe(2, R.id.btnCheckVip);
        TextView expiry = centre.findViewById(R.id.tvExpireDate);
        AppDriver.waitUntil(() -> expiry.length() > 0);
        assertEquals("会员时间：2099-06-30到期", expiry.getText().toString());
        centre.findViewById(R.id.btnCheckDiscount2).performClick();
        Activity goods = AppDriver.next(centre);
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        long memberGoods;
        synchronized (st) {
            memberGoods = st.goods.stream().filter(g -> g.member == 1).count();
        }
        // The list holds one item more than the member goods, counted from the same server state.
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 1 + memberGoods);
        AppDriver.idle();
        // This button starts the main activity and finishes the centre.
        centre.findViewById(R.id.btnCheckDiscount1).performClick();
        assertEquals(MainActivity.class.getName(), AppDriver.started(centre).getComponent().getClassName());
        assertTrue(centre.isFinishing());
        // Tab 0 is shown again, although fromMe had left the Me page open.
        assertEquals(0, ((CommonTabLayout) main.findViewById(R.id.tabLayout)).getCurrentTab());
    }

    /** Starts the app logged in as the user, opens the Me tab and follows the screen a click there opens. */
    private Activity fromMe(int userId, int id) {
        AppDriver.loginAs(userId);
        main = AppDriver.launch();
        ((MainActivity) main).showPage(3);
        // Clicks wait until App has its marketing info from the server.
        AppDriver.waitUntil(() -> App.getApp().getMarketingInfo() != null);
        main.findViewById(id).performClick();
        return AppDriver.next(main);
    }

    /**
     * Polls under the lock until a payment of this kind exists, then returns it and asserts it is
     * unpaid.
     */
    private State.Payment waitForPayment(String kind) {
        AppDriver.waitUntil(() -> {
            synchronized (st) {
                return st.payments.stream().anyMatch(p -> p.kind.equals(kind));
            }
        });
        synchronized (st) {
            // Index 0 is taken, since in these tests the payment waited for is the only one
            // recorded.
            State.Payment payment = st.payments.get(0);
            assertFalse(payment.paid);
            return payment;
        }
    }

    /** The first coupon row's visible view with this id (after the freight coupon header), scrolling to it. */
    private static View button(RecyclerView list, int id) {
        // Starts at 1 to skip the freight header; each row is scrolled to so that it is bound
        // before it is searched.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.idle();
            // A row that is not laid out has no view holder and is passed over.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            View view = row == null ? null : row.itemView.findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE) {
                return view;
            }
        }
        // Null when no row shows the view, which is the state the coupon test waits for.
        return null;
    }

    private static String screen(Activity activity) {
        return AppDriver.dump(activity.getWindow().getDecorView());
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown yet, so waiting on a toast's text does not fail early.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }
}
