package com.pritelin.easyshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritelin.easyshop.ui.main.MainActivity;
import com.pritelin.easyshop.ui.main.me.order.CommitPhotoOrderActivity;
import com.pritelin.easyshop.ui.main.me.order.PhotoOrderListActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.State;

/** Cart and orders (J10-J18) from the app's start, as customer 2 (800 yuan balance, an address). */
@RunWith(RobolectricTestRunner.class)
public class CartAndOrderJobsTest {
    private ShopServer server;
    private State st;

    @Before
    public void setUp() {
        server = AppDriver.server();
        // The live state is changed directly before the app asks the server for anything.
        st = server.state();
    }

    @After
    public void tearDown() {
        AppDriver.settle();
    }

    /** J10: the classify list's spec button, two spec values, confirm: the line is in the cart. */
    @Test
    public void addsGoodsToTheCartThroughTheSpecDialog() {
        pickSpecOnClassifyTab(main(1, true));
        until(() -> toast().equals("加入成功"));
        // 800x800mm with 哑光 is spec 10014.
        assertEquals(10014, st.cartLines.get(0).skuId);
    }

    /** J10: logged out, confirming the spec asks to log in and sends nothing. */
    @Test
    public void addingLoggedOutAsksToLogInAndSendsNothing() {
        pickSpecOnClassifyTab(main(1, false));
        until(() -> find(ShadowDialog.getLatestDialog(), "去登录") != null);
        assertTrue(st.cartLines.isEmpty());
    }

    /** J11: the cart tab: one more of a line, the total follows; edit and delete empties the cart. */
    @Test
    public void cartChangesTheNumberAndDeletes() {
        cart(1);
        Activity main = main(2, true);
        // The cart's goods line is row 1 of the list, the same row settle waits for.
        tap(row(main, R.id.rvRecyclerView, 1), R.id.btnPlus);
        // Two of a 39-yuan line: 2 × 39 = 78.
        until(() -> text(main, R.id.tvTotalPrice).equals("￥78.00"));
        assertEquals(2, st.cartLines.get(0).number);
        tap(main, R.id.tvEdit);
        AppDriver.idle();
        tap(main, R.id.btnDelete);
        until(() -> rowOrNull(main, R.id.rvRecyclerView, 1) == null);
        assertTrue(st.cartLines.isEmpty());
    }

    /** J12, J13: cart, settle, an arrival time, submit, wallet pay: paid from the balance. */
    @Test
    public void ordersFromTheCartAndPaysFromTheWallet() {
        pay(R.id.llWalletPay);
        Activity prompt = nextOf(confirm);
        assertNotNull(find(prompt, "支付成功"));
        State.Order order = st.orders.get(0);
        assertEquals(1, order.ispayed);
        // Balance and payamount are both in hundredths of a yuan; 80000 is the 800-yuan balance.
        assertEquals(80000 - order.payamount, st.user(2).balance);
        assertTrue(st.cartLines.isEmpty());
        tap(prompt, R.id.tvCheckOrder);
        Activity detail = AppDriver.next(prompt);
        until(() -> detail.findViewById(R.id.tvOrderNo) != null && text(detail, R.id.tvOrderNo).equals(order.ordernumber));
    }

    /** J12: picking up at another warehouse needs a valid phone (RegularUtil); no order is made. */
    @Test
    public void pickupNeedsAValidPhone() {
        cart(1);
        Activity confirm = settle(main(2, true));
        ((View) find(confirm, "我要自提").getParent().getParent()).performClick();
        tap(confirm, R.id.llWarehouse);
        Activity warehouses = AppDriver.next(confirm);
        row(warehouses, R.id.rcWarehouseList, 1).performClick();
        result(confirm, warehouses);
        assertEquals("广东省东莞市虎门镇连升路66号虎门仓", text(confirm, R.id.tvWarehouse));
        tap(confirm, R.id.llSelfMention);
        row(dialogWith(R.id.rvTime), R.id.rvTime, 0).performClick();
        ((TextView) confirm.findViewById(R.id.etPhone)).setText("1380000");
        tap(confirm, R.id.btnCommit);
        assertEquals("请正确填写预留手机号", toast());
        assertTrue(st.orders.isEmpty());
    }

    /** J13: once WeChat has paid, its answer comes back through WXPayEntryActivity to the screen. */
    @Test
    public void weChatPayComesBackThroughThePayEntry() {
        pay(R.id.llWeChatPay);
        until(() -> st.payments.size() == 1);
        String prepayId = st.payments.get(0).prepayId;
        // Before the server completes the payment, the order must still be unpaid.
        assertEquals(0, st.orders.get(0).ispayed);
        // The server marks the payment paid first, as WeChat's server would before its app
        // answers.
        assertTrue(server.completePayment(prepayId));
        // what the WeChat app sends back when it has paid
        PayResp resp = new PayResp();
        resp.prepayId = prepayId;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = confirm.getPackageName();
        // The answer is addressed to the app's wxapi.WXPayEntryActivity.
        answer.targetClassName = answer.targetPkgName + ".wxapi.WXPayEntryActivity";
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        MMessageActV2.send(confirm, answer);
        Intent entry = shadowOf(confirm).getNextStartedActivity();
        // Robolectric only records the start, so the entry activity is started here by hand.
        AppDriver.start(entry.putExtra("wx_token_key", "com.tencent.mm.openapi.token"));
        assertNotNull(find(nextOf(confirm), "支付成功"));
        assertEquals(1, st.orders.get(0).ispayed);
    }

    /** J13: Alipay, a billing service, answers unpaid here: the failure prompt, the order unpaid. */
    @Test
    public void aliPayAnswersUnpaid() {
        pay(R.id.llALiPay);
        assertNotNull(find(nextOf(confirm), "支付失败"));
        assertEquals(0, st.orders.get(0).ispayed);
    }

    /** J14, J15: Me, all orders, the order, cancel with a reason; then buy it again into the cart. */
    @Test
    public void myOrderIsCancelledAndBoughtAgain() throws IOException {
        order(1);
        // past its 24 hours but still unpaid: the detail is asked for once, not again and again
        st.orders.get(0).submittime = LocalDateTime.now().minusDays(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        Activity detail = detailOf(R.id.tvCheckAllOrder);
        View shown = detail.findViewById(R.id.tvOrderStatus);
        AppDriver.quiet();
        // The same view object after quiet shows the detail was not rebuilt by repeated fetches.
        assertSame(shown, detail.findViewById(R.id.tvOrderStatus));
        tap(detail, R.id.btnCancelOrder);
        Dialog reasons = dialogWith(R.id.tvConfirm);
        tap(row(reasons, R.id.rvRecyclerView, 0), R.id.itemContainer);
        tap(reasons, R.id.tvConfirm);
        until(() -> text(detail, R.id.tvOrderStatus).equals("已取消"));
        // The first listed reason is 不想要了.
        assertEquals("不想要了", st.orders.get(0).cancelReason);
        tap(detail, R.id.btnBuyAgain);
        tap(ShadowDialog.getLatestDialog(), R.id.btnConfirm);
        until(detail::isFinishing);
        // Buying again adds the order's spec 10021, the one order() sends.
        assertEquals(10021, st.cartLines.get(0).skuId);
    }

    /** J16: Me, to confirm, the delivery order, confirm; then its delivery note. */
    @Test
    public void confirmsADeliveryAndShowsItsNote() throws IOException {
        order(2);
        Activity detail = detailOf(R.id.itvWaitConfirm);
        until(() -> detail.findViewById(R.id.btnConfirm).getVisibility() == View.VISIBLE);
        tap(detail, R.id.btnConfirm);
        until(() -> text(detail, R.id.tvOrderStatus).equals("已确认"));
        // A confirmed delivery has confirmState 3 on the server.
        assertEquals(3, st.orders.get(0).confirmState);
        row(detail, R.id.rcDeliverOrder, 0).performClick();
        Activity note = AppDriver.next(detail);
        until(() -> text(note, R.id.tvNo).equals(st.orders.get(0).deliveries.get(0).number));
    }

    /** J17: Me, frequently bought goods, add one again, then the cart. */
    @Test
    public void reordersFromFrequentlyBoughtGoods() throws IOException {
        order(2);
        Activity often = open(main(3, true), R.id.itvOftenEnoughList);
        tap(row(often, R.id.rvRecyclerView, 0), R.id.tvAdd);
        find(dialogWith(R.id.skuView), "900x1800mm").performClick();
        tap(dialogWith(R.id.skuView), R.id.btnConfirm);
        until(() -> toast().equals("加入成功"));
        // 900x1800mm is spec 10022.
        assertEquals(10022, st.cartLines.get(0).skuId);
        tap(often, R.id.btnShopCart);
        row(AppDriver.next(often), R.id.rvRecyclerView, 1);
    }

    /** J18: a photo from the album, uploaded, submitted: the success screen, the photo order, cancel it. */
    @Test
    public void submitsAPhotoOrder() throws IOException {
        AppDriver.loginAs(2);
        Activity commit = AppDriver.start(CommitPhotoOrderActivity.getIntent(AppDriver.launch()));
        tap(commit, R.id.rlAddPhoto);
        tap(dialogWith(R.id.btnAlbum), R.id.btnAlbum);
        File photo = File.createTempFile("order", ".png");
        // A 4×4 PNG in a temporary file is enough for the upload.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        Intent album = shadowOf(commit).getNextStartedActivity();
        // The album's answer is delivered as if the picker had returned it.
        shadowOf(commit).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        row(commit, R.id.rvRecyclerView, 1);
        tap(commit, R.id.btnCommit);
        Activity done = nextOf(commit);
        tap(done, R.id.btnCheckOrder);
        Activity detail = AppDriver.next(done);
        until(() -> detail.findViewById(R.id.tvOrderNo) != null);
        assertEquals(st.photoOrders.get(0).ordersno, text(detail, R.id.tvOrderNo));
        assertEquals("待报价", text(detail, R.id.tvOrderStatus));
        tap(detail, R.id.btnCancelOrder);
        tap(ShadowDialog.getLatestDialog(), R.id.btnConfirm);
        until(() -> text(detail, R.id.tvOrderStatus).equals("申请取消"));
        // Status 4 on the server reads 申请取消 in the app.
        assertEquals(4, st.photoOrders.get(0).status);
    }

    /** J18: a photo order made into an order shows under 已转单, and its detail reads so and offers no cancel. */
    @Test
    public void transferredPhotoOrderReadsSo() {
        State.PhotoOrder photo = new State.PhotoOrder();
        photo.id = 1;
        photo.userid = 2;
        // Status 1 is what the list shows on its third page, 已转单.
        photo.status = 1;
        photo.ordersno = "PZ1";
        st.photoOrders.add(photo);
        AppDriver.loginAs(2);
        Activity list = AppDriver.start(PhotoOrderListActivity.newIntent(AppDriver.launch()));
        ((ViewPager) list.findViewById(R.id.vpContainer)).setCurrentItem(2);
        tap(row(list, R.id.recyclerView, 0), R.id.itemContainer);
        Activity detail = AppDriver.next(list);
        until(() -> detail.findViewById(R.id.tvOrderStatus) != null);
        assertEquals("已转单", text(detail, R.id.tvOrderStatus));
        assertEquals(View.GONE, detail.findViewById(R.id.btnCancelOrder).getVisibility());
    }

    /** J18: submitting with no photo asks for one. */
    @Test
    public void photoOrderNeedsAPhoto() {
        AppDriver.loginAs(2);
        Activity commit = AppDriver.start(CommitPhotoOrderActivity.getIntent(AppDriver.launch()));
        tap(commit, R.id.btnCommit);
        assertEquals("请先上传采购单", toast());
        assertTrue(st.photoOrders.isEmpty());
    }

    /** J11: uncheck, check all, change the spec: the total follows; freight rules; 去凑单. */
    @Test
    public void cartChecksLinesAndChangesTheSpec() {
        cart(1);
        Activity main = main(2, true);
        tap(row(main, R.id.rvRecyclerView, 1), R.id.cbSelect);
        // Unchecking the only line leaves nothing to total.
        until(() -> text(main, R.id.tvTotalPrice).equals("￥0.00"));
        tap(main, R.id.rbAllSelect);
        until(() -> text(main, R.id.tvTotalPrice).equals("￥39.00"));
        tap(row(main, R.id.rvRecyclerView, 1), R.id.tvSpec);
        find(dialogWith(R.id.skuView), "800x800mm").performClick();
        tap(dialogWith(R.id.skuView), R.id.btnConfirm);
        // After the change to 800x800mm, the same single line totals 64 yuan.
        until(() -> text(main, R.id.tvTotalPrice).equals("￥64.00"));
        assertEquals(10014, st.cartLines.get(0).skuId);
        tap(main, R.id.btnFreightPrompt);
        assertEquals("配送收费规则", AppDriver.started(main).getStringExtra("title"));
        tap(main, R.id.btnQuCouDan);
        // 去凑单 switches the main screen to tab 0.
        assertEquals(0, ((com.flyco.tablayout.CommonTabLayout) main.findViewById(R.id.tabLayout)).getCurrentTab());
    }

    /** J12: another address, a remark, an arrival time, cash on delivery: the order's detail. */
    @Test
    public void ordersToAnotherAddressWithARemarkPayingOnDelivery() {
        State.Address other = new Gson().fromJson("{id:7,usersid:2,receivername:'王太太',mobile:'13800000012',"
                + "region:'广东省东莞市虎门镇',address:'连升路1号',latitude:22.82,longitude:113.67}", State.Address.class);
        st.addresses.add(other);
        cart(1);
        // stopped goods left unselected in the cart don't hold the order up
        st.cartLines.add(new Gson().fromJson("{id:91,usersId:2,goodsId:4006,skuId:40061,number:1}", State.CartLine.class));
        Activity confirm = settle(main(2, true));
        tap(confirm, R.id.llChooseAddress);
        Activity addresses = AppDriver.next(confirm);
        // Row 1 is the added address, whose receiver is 王太太.
        tap(row(addresses, R.id.recyclerView, 1), R.id.itemAddress);
        result(confirm, addresses);
        tap(confirm, R.id.tvRemark);
        Activity remark = AppDriver.next(confirm);
        ((TextView) remark.findViewById(R.id.etRemark)).setText("下午送");
        tap(remark, R.id.btnConfirm);
        result(confirm, remark);
        tap(confirm, R.id.llArrivalTime);
        tap(row(dialogWith(R.id.rvTime), R.id.rvTime, 0), R.id.rlContainer);
        // the screen has its answers (the arrears info redraws the pay methods)
        AppDriver.quiet();
        tap(confirm, R.id.btnOffLinePay);
        // turning the shopping gold off asks for the arrears again; their answer keeps cash on delivery
        tap(confirm, R.id.swUseShoppingGold);
        AppDriver.quiet();
        tap(confirm, R.id.btnCommit);
        Activity detail = nextOf(confirm);
        until(() -> detail.findViewById(R.id.tvRemark) != null);
        assertEquals("下午送", text(detail, R.id.tvRemark));
        assertEquals("王太太", text(detail, R.id.tvName));
        // Pay type 2 is cash on delivery, as in order().
        assertEquals(2, st.orders.get(0).paytype);
    }

    /** J12: with unpaid cash orders over the limit, cash on delivery is refused. */
    @Test
    public void arrearsOverTheLimitRefuseCashOnDelivery() throws IOException {
        order(2);
        // 300000 hundredths is the 3000.0 yuan that the refusal names.
        st.orders.get(0).payamount = 300000;
        cart(1);
        tap(settle(main(2, true)), R.id.btnOffLinePay);
        assertNotNull(find(dialogWith(R.id.btnConfirm), "您的未付款金额已达到：3000.0元，已超过欠款额度，暂不支持货到付款"));
    }

    /** J15: an order whose arrival time has passed: paying asks for a new time, which is kept. */
    @Test
    public void aPassedArrivalTimeIsChangedBeforePaying() throws IOException {
        order(1);
        // An arrival time already past is what makes paying ask for a new one.
        st.orders.get(0).arrivaltime = "2020-01-01 08:00-10:00";
        Activity detail = detailOf(R.id.itvWaitPay);
        tap(detail, R.id.btnPayNow);
        tap(dialogWith(R.id.llWalletPay), R.id.llWalletPay);
        // Tapping the amount submits the payment with the chosen method.
        tap(dialogWith(R.id.llWalletPay), R.id.tvAmount);
        tap(row(dialogWith(R.id.rvTime), R.id.rvTime, 0), R.id.rlContainer);
        until(() -> text(detail, R.id.tvArrivalTime).equals(st.orders.get(0).arrivaltime));
    }

    /** J15, J49: an order on its way: its photo, the hotline calls the salesman, the contract. */
    @Test
    public void anOrdersPhotoHotlineAndContract() throws IOException {
        order(2);
        st.orders.get(0).orderstate = 3;
        st.orders.get(0).signPicture = "upload/sign.png";
        Activity detail = detailOf(R.id.itvWaitReceipt);
        tap(detail, R.id.flexReceiptCertificate);
        assertEquals("upload/sign.png", AppDriver.started(detail).getStringArrayListExtra("photos").get(0));
        tap(detail, R.id.btnServiceHotLine);
        tap(dialogWith(R.id.btnContactAccountManager), R.id.btnContactAccountManager);
        // The expected number is customer 2's salesman's mobile.
        assertEquals("tel:13800000001", AppDriver.started(detail).getData().toString());
        tap(detail, R.id.btnSignFor);
        tap(dialogWith(R.id.tvPrompt), R.id.tvPrompt);
        assertEquals("产品购销合同", AppDriver.started(detail).getStringExtra("title"));
    }

    private Activity detailOf(int tile) {
        Activity list = open(main(3, true), tile);
        tap(row(list, R.id.rvRecyclerView, 0), R.id.container);
        Activity detail = AppDriver.next(list);
        until(() -> detail.findViewById(R.id.tvOrderStatus) != null);
        return detail;
    }

    private static void result(Activity caller, Activity picker) {
        // This hands the picker's result to the caller's pending request.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Set by pay and read afterwards by the pay tests.
     */
    private Activity confirm;

    /** The cart's line settled with the first arrival time, submitted and paid this way. */
    private void pay(int method) {
        cart(2);
        confirm = settle(main(2, true));
        tap(confirm, R.id.llArrivalTime);
        tap(row(dialogWith(R.id.rvTime), R.id.rvTime, 0), R.id.rlContainer);
        tap(confirm, R.id.btnCommit);
        tap(dialogWith(method), method);
        tap(dialogWith(method), R.id.tvAmount);
    }

    private static Activity settle(Activity main) {
        // The cart line must be shown before settling.
        row(main, R.id.rvRecyclerView, 1);
        tap(main, R.id.btnSettlement);
        Activity confirm = AppDriver.next(main);
        until(() -> confirm.findViewById(R.id.llArrivalTime) != null);
        return confirm;
    }

    private static void pickSpecOnClassifyTab(Activity main) {
        tap(row(main, R.id.rvGoods, 0), R.id.btnChooseSpec);
        Dialog spec = dialogWith(R.id.skuView);
        find(spec, "800x800mm").performClick();
        find(spec, "哑光").performClick();
        tap(spec, R.id.btnConfirm);
    }

    private static Activity main(int page, boolean loggedIn) {
        if (loggedIn) {
            AppDriver.loginAs(2);
        }
        Activity main = AppDriver.launch();
        ((MainActivity) main).showPage(page);
        return main;
    }

    private static Activity open(Activity main, int tile) {
        // A condition that is always true still runs one 20 ms clock step, so the screen lays out
        // before the tap.
        until(() -> true);
        tap(main, tile);
        return AppDriver.next(main);
    }

    private static Activity nextOf(Activity activity) {
        // Peeking does not take the start out of the queue, so AppDriver.next can still read it.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return AppDriver.next(activity);
    }

    /** A cart line of goods 1001 (600x600mm, 哑光, 39 yuan). */
    private void cart(int number) {
        State.CartLine line = new State.CartLine();
        line.id = 90;
        line.usersId = 2;
        line.goodsId = 1001;
        // Spec 10012 is 600x600mm 哑光, 39 yuan.
        line.skuId = 10012;
        line.number = number;
        line.isselected = 1;
        st.cartLines.add(line);
    }

    /** An order of goods 1002 to deliver, paid online (1) or on delivery (2), as the app sends it. */
    private void order(int payType) throws IOException {
        // The order is posted straight to the server in the form the app uses, with no screen
        // involved.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "ycs/orders/submitOrder").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("userId=2&goodsId=1002&specificationId=10021&number=1&payType=" + payType
                + "&distributionType=配送&receiverId=1&arrivalTime=2030-01-01 08:00-10:00").getBytes(StandardCharsets.UTF_8));
        // Anything but HTTP 200 fails the test here.
        assertEquals(200, c.getResponseCode());
    }

    /** Waits with the clock running, so that layout passes happen. */
    private static void until(BooleanSupplier condition) {
        AppDriver.waitUntil(() -> {
            // Each check lets 20 ms of the clock pass, so delayed posts and layout passes run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // With no toast yet this gives an empty string, so until can keep comparing.
        return toast == null ? "" : ((TextView) toast.getView()).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown dialog holding that view, once there. */
    private static Dialog dialogWith(int id) {
        until(() -> dialogOrNull(id) != null);
        return dialogOrNull(id);
    }

    private static Dialog dialogOrNull(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also lists dialogs that have since closed, so only showing ones
            // count.
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The index-th row of the first shown list with that id, once there. */
    private static View row(Object on, int listId, int index) {
        until(() -> rowOrNull(on, listId, index) != null);
        return rowOrNull(on, listId, index);
    }

    private static View rowOrNull(Object on, int listId, int index) {
        // Only a list with more than index children matches; the search is depth-first over
        // visible views.
        View list = first(root(on), v -> v.getId() == listId && ((RecyclerView) v).getChildCount() > index);
        return list == null ? null : ((RecyclerView) list).getChildAt(index);
    }

    private static View find(Object on, String text) {
        return first(root(on), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    private static View first(View view, Predicate<View> wanted) {
        // A hidden view's whole subtree is skipped, so lists on hidden pages are never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (wanted.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A click, then what it posted (ButterKnife turns clicks back on through the looper). */
    private static void tap(Object on, int id) {
        root(on).findViewById(id).performClick();
        AppDriver.idle();
    }

    /** The view tree of an activity or dialog. */
    private static View root(Object on) {
        // Anything that is neither an activity nor a dialog is taken as a view and used as its own
        // root, so a row can be searched.
        return on instanceof Activity ? ((Activity) on).getWindow().getDecorView()
                : on instanceof Dialog ? ((Dialog) on).getWindow().getDecorView() : (View) on;
    }
}
