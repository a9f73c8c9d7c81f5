/*
 * Robolectric tests for the staff tools, with user 1 as the logged-in staff member. They build
 * quotations, orders for customers, price reports and photos. Some setup goes through the UI;
 * other setup is posted straight to ShopServer endpoints by save and post. Screens are followed
 * with open and next, dialogs are found with dialog, and picker results are handed back to the
 * caller with result. The main activity launched by staffMe is kept in a field that later steps
 * reuse. Assertions on State are made while holding its monitor.
 */
package com.pritelin.easyshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritelin.easyshop.entity.CustomerEntity;
import com.pritelin.easyshop.sku.SkuDialog;
import com.pritelin.easyshop.ui.main.MainActivity;
import com.pritelin.easyshop.ui.main.me.internal.QuotationRecordActivity;
import com.pritelin.easyshop.ui.main.me.internal.ShareQuotationActivity;
import com.pritelin.easyshop.ui.main.me.internal.ValetOrderSuccessActivity;
import com.pritelin.easyshop.ui.main.me.internal.adapter.CustomerAdapter;
import com.pritelin.easyshop.ui.main.me.internal.record.AllQuotationRecordActivity;
import com.pritelin.easyshop.widget.OrderArrivalTimeDialog;
import com.pritelin.easyshop.widget.dialog.CancelOrderReasonDialog;
import com.pritelin.easyshop.widget.dialog.ConfirmDialog;
import com.pritelin.easyshop.widget.dialog.QuotationDialog;
import com.pritelin.easyshop.widget.dialog.QuotationRecordDialog;
import com.pritelin.easyshop.widget.dialog.TakePictureDialog;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.State;

/** Staff tools: quotations, orders for customers, price reports and pictures (J41-J47, J49). */
@RunWith(RobolectricTestRunner.class)
public class StaffJobsTest {
    private ShopServer server;
    /**
     * Set only by staffMe; quotationScreen, records, reportScreen and the open(staffMe(), …) calls
     * all go through staffMe, so main is set before any use.
     */
    private Activity main;

    @Before
    public void setUp() {
        server = AppDriver.server();
    }

    @After
    public void tearDown() {
        AppDriver.settle();
    }

    /** J41: a spec picked from the goods list goes into the quotation, which is saved and shared. */
    @Test
    public void staffBuildsAndSavesAQuotation() {
        Activity quotation = quotationScreen();
        Dialog list = quotationWithOneLine(quotation);
        // One line of the picked 600x600mm 亮光 spec at quantity 1 totals ￥38.00.
        assertEquals("￥38.00", text(list, R.id.tvTotalPrice));
        list.findViewById(R.id.itvSaveQuotation).performClick();
        // Saving moves on to the share screen.
        assertTrue(next(quotation) instanceof ShareQuotationActivity);
        synchronized (server.state()) {
            State.QuotationLine line = server.state().quotations.get(0).lines.get(0);
            assertEquals(1, server.state().quotations.get(0).createuserid);
            // 10011 is the sku pickSpec selects.
            assertEquals(10011, line.skuId);
            // The shown ￥38.00 is stored as 3800, in hundredths of a yuan.
            assertEquals(3800, line.price, 0);
        }
    }

    /** J42: "获取最新报价" copies a record at today's catalogue price. */
    @Test
    public void aRecordIsCopiedAtTodaysPrice() throws IOException {
        // The record is saved at 3500, below today's 3800, so the copy must show the new price.
        save(3500);
        Activity records = records();
        records.findViewById(R.id.btnGetNewQuotation).performClick();
        dialog(ConfirmDialog.class).findViewById(R.id.btnConfirm).performClick();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Two rows: the original record and its copy.
        AppDriver.waitUntil(() -> list.getChildCount() == 2);
        synchronized (server.state()) {
            // The copy is the second quotation in State. It is shown first, since row 0's number
            // must end with the copy's number.
            State.Quotation copy = server.state().quotations.get(1);
            assertEquals(3800, copy.lines.get(0).price, 0);
            assertTrue(text(list.getChildAt(0), R.id.tvOrderNo).endsWith(copy.number));
        }
    }

    /** J43: a record is shared as a poster, whose picture goes to WeChat's SDK. */
    @Test
    public void aQuotationIsSharedAsAPoster() throws IOException {
        // save(3800) posts two units, so the poster's total is 2 × 38.00 = ￥76.00.
        save(3800);
        Activity records = records();
        records.findViewById(R.id.btnOrderDetail).performClick();
        dialog(QuotationRecordDialog.class).findViewById(R.id.itvShareQuotation).performClick();
        Activity share = next(records);
        AppDriver.waitUntil(() -> share.findViewById(R.id.tvGoodsTotalPrice) != null);
        share.findViewById(R.id.btnCreatePoster).performClick();
        Activity poster = next(share);
        synchronized (server.state()) {
            assertEquals("报价单编号：" + server.state().quotations.get(0).number, text(poster, R.id.tvQuotationNo));
        }
        assertEquals("￥76.00", text(poster, R.id.tvGoodsTotalPrice));
        poster.findViewById(R.id.btnShare).performClick();
        // WeChat is not installed here, so its SDK refuses the picture at the hand-over
        AppDriver.waitUntil(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
    }

    /** J44: saved and turned into an order for one of the salesman's customers. */
    @Test
    public void aQuotationBecomesTheCustomersOrder() {
        Activity quotation = quotationScreen();
        quotationWithOneLine(quotation).findViewById(R.id.btnSaveGenerateOrder).performClick();
        Activity confirm = next(quotation);
        // The customer chooser was opened for a result by the confirm screen. pickCustomer
        // confirms the choice, and result delivers the chooser's result back to confirm.
        result(confirm, pickCustomer(next(confirm)));
        AppDriver.waitUntil(() -> confirm.findViewById(R.id.llArrivalTime) != null);
        confirm.findViewById(R.id.llArrivalTime).performClick();
        RecyclerView times = dialog(OrderArrivalTimeDialog.class).findViewById(R.id.rvTime);
        // Any slot will do, so the first arrival-time slot is taken.
        times.getChildAt(0).findViewById(R.id.rlContainer).performClick();
        confirm.findViewById(R.id.btnCommit).performClick();
        Activity success = next(confirm);
        // The success screen's button is found by its numeric resource id and must lead back to
        // MainActivity.
        success.findViewById(2131296428).performClick();
        assertEquals(MainActivity.class.getName(), AppDriver.started(success).getComponent().getClassName());
        synchronized (server.state()) {
            State.Order order = server.state().orders.get(0);
            // The order belongs to customer 2, with staff user 1 as its substitute. The quotation
            // is linked to the order through ordersid.
            assertEquals(2, order.usersid);
            assertEquals(1, order.substituteid);
            assertEquals(order.id, server.state().quotations.get(0).ordersid);
        }
    }

    /** J45: the staff shops as a customer (banner, floating head, the customer's cart) and stops. */
    @Test
    public void staffShopsForACustomer() {
        // Customer 2's status is set directly in State before any screen loads it.
        server.state().user(2).userstatus = 3;
        Activity valet = open(staffMe(), R.id.btnValetOrder);
        valet.findViewById(R.id.rlSwitch).performClick();
        Activity chooser = pickCustomer(next(valet));
        // the customer's own role, not the staff's
        assertEquals("老师傅", text(((RecyclerView) chooser.findViewById(R.id.rvRecyclerView)).getChildAt(0), R.id.tvPost));
        result(valet, chooser);
        // Returning the customer closes the valet screen.
        assertTrue(valet.isFinishing());
        assertEquals("正在为王建国下单", text(main, R.id.tvCustomerValetOrderState));
        assertEquals("老师傅", text(main, R.id.tvCustomerPosition));
        ((MainActivity) main).showPage(1);
        RecyclerView goods = main.findViewById(R.id.rvGoods);
        AppDriver.waitUntil(() -> goods.getChildCount() > 0);
        goods.getChildAt(0).findViewById(R.id.btnChooseSpec).performClick();
        pickSpec();
        // The cart add happens on the server, so the wait polls State under its lock for customer
        // 2's line with sku 10011.
        AppDriver.waitUntil(() -> {
            synchronized (server.state()) {
                return server.state().cartLines.stream().anyMatch(l -> l.usersId == 2 && l.skuId == 10011);
            }
        });
        ((MainActivity) main).showPage(3);
        Activity again = open(main, R.id.btnValetOrder);
        // Opening the valet screen again shows a view tagged "FloatWindowHead" in its content.
        assertNotNull(again.findViewById(android.R.id.content).findViewWithTag("FloatWindowHead"));
        main.findViewById(R.id.btnExitTheOrder).performClick();
        // Exiting clears the app's customer and hides the customer banner.
        assertNull(App.getApp().getCustomerInfo());
        assertEquals(View.GONE, main.findViewById(R.id.rlValetOrderCustomerInfo).getVisibility());
    }

    /** J45: a customer search keeps its keyword when the list loads its next page. */
    @Test
    public void customerSearchPagesOnWithTheKeyword() {
        synchronized (server.state()) {
            // Adds customers 100–119 for salesman 1. Even i gets "王" + i (ten names, 王0 to 王18)
            // and odd i gets "陈". Together with 王建国, eleven customers match "王".
            for (int i = 0; i < 20; i++) {
                State.User customer = new State.User();
                customer.userId = 100 + i;
                customer.salesmanid = 1;
                customer.realname = (i % 2 == 0 ? "王" : "陈") + i;
                server.state().users.add(customer);
            }
        }
        Activity valet = open(staffMe(), R.id.btnValetOrder);
        valet.findViewById(R.id.rlSwitch).performClick();
        Activity chooser = next(valet);
        RecyclerView customers = chooser.findViewById(R.id.rvRecyclerView);
        AppDriver.waitUntil(() -> customers.getChildCount() > 0);
        // AppDriver.quiet is called once the first page has arrived and before the keyword is
        // typed.
        AppDriver.quiet();
        ((TextView) chooser.findViewById(R.id.etKeyWord)).setText("王");
        chooser.findViewById(R.id.btnSearch).performClick();
        CustomerAdapter adapter = (CustomerAdapter) customers.getAdapter();
        // The first page holds ten matches with 王0 at index 1, so the keyword search replaced the
        // unfiltered list.
        AppDriver.waitUntil(() -> adapter.getData().size() == 10 && adapter.getData().get(1).realname.equals("王0"));
        // Scrolling to the tenth row makes the list fetch its next page. The eleventh row starting
        // with "王" shows that the keyword went with that request.
        customers.scrollToPosition(9);
        AppDriver.waitUntil(() -> adapter.getData().size() > 10);
        AppDriver.quiet();
        List<CustomerEntity> shown = adapter.getData();
        assertEquals(11, shown.size());
        assertTrue(shown.stream().allMatch(c -> c.realname.startsWith("王")));
    }

    /** J42: the all-records screen, rebuilt by the system, comes back with its tabs across all staff. */
    @Test
    public void allRecordsComeBackWhenTheScreenIsRebuilt() {
        staffMe();
        // Waits until App.getApp().BMDIs() returns true before opening the quotation screen.
        AppDriver.waitUntil(() -> App.getApp().BMDIs());
        Activity quotation = open(main, R.id.btnQuotation);
        quotation.findViewById(R.id.btnAllQuoteRecord).performClick();
        // The started intent is built with an ActivityController so that the screen can be
        // recreated the way the system rebuilds it.
        ActivityController<AllQuotationRecordActivity> records = Robolectric.buildActivity(AllQuotationRecordActivity.class,
                shadowOf(quotation).getNextStartedActivity()).setup();
        ((ViewPager) records.get().findViewById(R.id.viewPager)).setCurrentItem(2);
        AppDriver.quiet();
        records.recreate();
        ((ViewPager) records.get().findViewById(R.id.viewPager)).setCurrentItem(0);
        AppDriver.quiet();
        int tabs = 0;
        for (Fragment tab : records.get().getSupportFragmentManager().getFragments()) {
            // Only fragments with a view that holds a keyword box are counted, and each box must
            // be visible.
            if (tab.getView() != null && tab.getView().findViewById(R.id.etKeyWord) != null) {
                assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.etKeyWord).getVisibility());
                tabs++;
            }
        }
        assertEquals(2, tabs);
        // The controller built here is driven to destroy by the test itself.
        records.pause().stop().destroy();
    }

    /** J46, J49: a price report (spec, market price, quoting shop, an album photo), its list, detail and photo. */
    @Test
    public void staffReportsAGoodsPrice() throws Exception {
        Activity report = reportScreen();
        ((TextView) report.findViewById(R.id.etMarketPrice)).setText("35");
        ((TextView) report.findViewById(R.id.etFeedBackCompany)).setText("南城建材店");
        ((TextView) report.findViewById(R.id.etFeedBackCompanyPhone)).setText("13900000009");
        report.findViewById(R.id.ivAddImage).performClick();
        dialog(TakePictureDialog.class).findViewById(R.id.btnAlbum).performClick();
        // A three-byte file in the cache dir stands in as the picked photo. It is wrapped in a
        // LocalMedia as its compress path and delivered as the album's OK result through
        // PictureSelector.putIntentResult.
        File photo = new File(report.getCacheDir(), "shelf.png");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia());
        picked.get(0).setCompressPath(photo.getPath());
        Intent album = shadowOf(report).getNextStartedActivityForResult().intent;
        shadowOf(report).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // One photo row means the picked picture was taken in.
        AppDriver.waitUntil(() -> ((RecyclerView) report.findViewById(R.id.rvPhoto)).getChildCount() == 1);
        report.findViewById(R.id.btnCommit).performClick();
        // Committing asks for confirmation, and the list screen opens only after the confirm.
        dialog(ConfirmDialog.class).findViewById(R.id.btnConfirm).performClick();
        Activity list = next(report);
        RecyclerView reports = list.findViewById(R.id.rvFeedBackList);
        AppDriver.waitUntil(() -> reports.getChildCount() == 1);
        reports.getChildAt(0).performClick();
        Activity detail = next(list);
        RecyclerView photos = detail.findViewById(R.id.rvFeedBackPhotoList);
        AppDriver.waitUntil(() -> photos.getChildCount() == 1);
        assertEquals("未核查", text(detail, R.id.tvStatus));
        photos.getChildAt(0).performClick();
        Activity viewer = next(detail);
        // The photo viewer's banner pager shows exactly one page.
        assertEquals(1, ((ViewPager) ((ViewGroup) viewer.findViewById(R.id.bgaBanner)).getChildAt(0)).getAdapter().getCount());
        synchronized (server.state()) {
            State.PriceFeedback saved = server.state().priceFeedbacks.get(0);
            // The market price is kept as the typed string "35", while price is the spec's 3800.
            assertEquals("35", saved.marketPrice);
            assertEquals(3800, saved.price, 0);
            // The viewer gets the saved picture path as the first entry of its "photos" extra.
            assertEquals(saved.pictrues, viewer.getIntent().getStringArrayListExtra("photos").get(0));
        }
    }

    /** J46: a report needs the market price. */
    @Test
    public void aReportNeedsTheMarketPrice() {
        reportScreen().findViewById(R.id.btnCommit).performClick();
        AppDriver.idle();
        // An empty market price is refused with a toast, and no report reaches the server.
        assertEquals("请输入市场价", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        synchronized (server.state()) {
            assertTrue(server.state().priceFeedbacks.isEmpty());
        }
    }

    /** J47: the older record screens, started by an explicit intent, lead to a converted quotation's order. */
    @Test
    public void theOlderRecordsShowAConvertedQuotationsOrder() throws IOException {
        save(3800);
        // The saved quotation 1 is turned into customer 2's order through the server endpoint. The
        // distribution type is UTF-8 form-encoded.
        post("wxCart/quotationorders/quotationSubmitOrder", "quotationId=1&usersId=2&receiverId=1&payType=1&arrivalTime=t"
                + "&distributionType=" + URLEncoder.encode("配送", StandardCharsets.UTF_8));
        // QuotationRecordActivity.getIntent supplies the explicit intent, and AppDriver.start
        // opens it without going through the me page's buttons.
        Activity records = AppDriver.start(QuotationRecordActivity.getIntent(staffMe()));
        ((ViewPager) records.findViewById(R.id.vpContainer)).setCurrentItem(2);
        // The tab's list exists only once its fragment view is made, so the wait checks for null
        // before counting rows.
        AppDriver.waitUntil(() -> records.findViewById(R.id.rvRecyclerView) != null
                && ((RecyclerView) records.findViewById(R.id.rvRecyclerView)).getChildCount() == 1);
        ((RecyclerView) records.findViewById(R.id.rvRecyclerView)).getChildAt(0).performClick();
        Activity order = next(records);
        AppDriver.waitUntil(() -> order.findViewById(R.id.tvOrderMethod) != null);
        assertEquals("报价转单", text(order, R.id.tvOrderMethod));
        assertEquals("王建国", text(order, R.id.tvCustomerName));
        synchronized (server.state()) {
            assertEquals(server.state().orders.get(0).ordernumber, text(order, R.id.tvOrderNo));
        }
    }

    /** J45: the customer's cart settled by the staff: the customer's order, cancelled from its detail. */
    @Test
    public void staffOrdersForTheCustomerAndCancels() {
        // A selected cart line for customer 2, sku 10012 with quantity 1, is put in State
        // directly. Gson accepts the unquoted keys. This line makes the cart total ￥39.00.
        server.state().cartLines.add(new Gson().fromJson("{id:9,usersId:2,goodsId:1001,skuId:10012,number:1,isselected:1}", State.CartLine.class));
        Activity valet = open(staffMe(), R.id.btnValetOrder);
        valet.findViewById(R.id.rlSwitch).performClick();
        result(valet, pickCustomer(next(valet)));
        ((MainActivity) main).showPage(2);
        AppDriver.waitUntil(() -> "￥39.00".equals(text(main, R.id.tvTotalPrice)));
        Activity confirm = open(main, R.id.btnSettlement);
        // The confirm screen is ready once the distance text is filled.
        AppDriver.waitUntil(() -> confirm.findViewById(R.id.tvDistance) != null && text(confirm, R.id.tvDistance).length() > 0);
        confirm.findViewById(R.id.llArrivalTime).performClick();
        ((RecyclerView) dialog(OrderArrivalTimeDialog.class).findViewById(R.id.rvTime)).getChildAt(0).findViewById(R.id.rlContainer).performClick();
        confirm.findViewById(R.id.btnCommit).performClick();
        assertTrue(next(confirm) instanceof ValetOrderSuccessActivity);
        // The order placed by staff is stored with substituteid 1.
        assertEquals(1, server.state().orders.get(0).substituteid);
        ((MainActivity) main).showPage(3);
        Activity list = open(main, R.id.btnValetOrder);
        RecyclerView orders = list.findViewById(R.id.rvRecyclerView);
        AppDriver.waitUntil(() -> orders.getChildCount() > 0);
        orders.getChildAt(0).findViewById(R.id.container).performClick();
        Activity detail = next(list);
        AppDriver.waitUntil(() -> detail.findViewById(R.id.btnCancelOrder) != null);
        detail.findViewById(R.id.btnCancelOrder).performClick();
        Dialog reasons = dialog(CancelOrderReasonDialog.class);
        // The cancel reasons load asynchronously, so the test waits for them before picking the
        // first one.
        AppDriver.waitUntil(() -> ((RecyclerView) reasons.findViewById(R.id.rvRecyclerView)).getChildCount() > 0);
        ((RecyclerView) reasons.findViewById(R.id.rvRecyclerView)).getChildAt(0).findViewById(R.id.itemContainer).performClick();
        reasons.findViewById(R.id.tvConfirm).performClick();
        AppDriver.waitUntil(() -> "已取消".equals(text(detail, R.id.tvOrderStatus)));
        // Cancelling from the staff's list keeps the order under customer 2.
        assertEquals(2, server.state().orders.get(0).usersid);
    }

    private Activity staffMe() {
        // Logs in as staff user 1, launches the app and shows page 3, which sets main. It waits
        // until the internal-operations panel is visible, since staff buttons live there.
        AppDriver.loginAs(1);
        main = AppDriver.launch();
        ((MainActivity) main).showPage(3);
        AppDriver.waitUntil(() -> main.findViewById(R.id.llInternalOperating).getVisibility() == View.VISIBLE);
        return main;
    }

    private Activity quotationScreen() {
        Activity quotation = open(staffMe(), R.id.btnQuotation);
        // The quotation screen counts as loaded once its goods list has rows.
        AppDriver.waitUntil(() -> ((RecyclerView) quotation.findViewById(R.id.rvGoods)).getChildCount() > 0);
        return quotation;
    }

    private Dialog quotationWithOneLine(Activity quotation) {
        ((RecyclerView) quotation.findViewById(R.id.rvGoods)).getChildAt(0).findViewById(R.id.btnChooseSpec).performClick();
        pickSpec();
        quotation.findViewById(R.id.btnPreviewQuotation).performClick();
        return dialog(QuotationDialog.class);
    }

    /**
     * Builds the quotation screen first, then opens its record list and waits for at least one
     * record.
     */
    private Activity records() {
        Activity quotation = quotationScreen();
        quotation.findViewById(R.id.btnQuoteRecord).performClick();
        Activity records = next(quotation);
        AppDriver.waitUntil(() -> ((RecyclerView) records.findViewById(R.id.recyclerView)).getChildCount() > 0);
        return records;
    }

    /**
     * The price report of the classify tab's first goods, spec 600x600mm 亮光 chosen; on the goods' detail staff
     * see the spec's market price in yuan and may add it to a cart but not buy it now.
     */
    private Activity reportScreen() {
        ((MainActivity) staffMe()).showPage(1);
        // main was set by staffMe in the line above.
        RecyclerView goods = main.findViewById(R.id.rvGoods);
        AppDriver.waitUntil(() -> goods.getChildCount() > 0);
        goods.getChildAt(0).findViewById(R.id.itemContainer).performClick();
        Activity detail = next(main);
        AppDriver.waitUntil(() -> detail.findViewById(R.id.tvName) != null && text(detail, R.id.tvName).length() > 0);
        detail.findViewById(R.id.llSpec).performClick();
        pickSpec();
        assertEquals("38元", text(detail, R.id.tvMarketPrice));
        assertTrue(detail.findViewById(R.id.btnAddShopCart).isEnabled());
        assertFalse(detail.findViewById(R.id.btnBuyNow).isEnabled());
        // open clicks every touchable with this id, because the detail repeats its bar's ids.
        Activity report = open(detail, R.id.btnPriceFeedBack);
        report.findViewById(R.id.btnChooseSku).performClick();
        // The report screen's own spec picker needs the same spec chosen again.
        pickSpec();
        return report;
    }

    /**
     * Waits for the customer list, checks that its first row is 王建国, then selects that row and
     * confirms. The chooser is returned so that result() can read its result code and intent.
     */
    private Activity pickCustomer(Activity chooser) {
        RecyclerView customers = chooser.findViewById(R.id.rvRecyclerView);
        AppDriver.waitUntil(() -> customers.getChildCount() > 0);
        assertEquals("王建国", text(customers.getChildAt(0), R.id.tvName));
        customers.getChildAt(0).performClick();
        chooser.findViewById(R.id.btnConfirm).performClick();
        return chooser;
    }

    private void pickSpec() {
        // clickText clicks every matching view, so each value label in the dialog is clicked
        // wherever it appears.
        Dialog sku = dialog(SkuDialog.class);
        clickText(sku.getWindow().getDecorView(), "600x600mm");
        clickText(sku.getWindow().getDecorView(), "亮光");
        sku.findViewById(R.id.btnConfirm).performClick();
    }

    private void save(int price) throws IOException {
        // The posted goodsList JSON holds sku 10011 with quantity 2 at the given price, and it is
        // saved as user 1's quotation.
        String goods = "[{\"goodsspecificationvalueid\":10011,\"number\":2,\"price\":" + price + "}]";
        post("wxCart/quotationorders/save", "usersId=1&goodsList=" + URLEncoder.encode(goods, StandardCharsets.UTF_8));
    }

    private void post(String path, String form) throws IOException {
        // setDoOutput makes HttpURLConnection send a POST with the form as body. The call fails
        // the test unless the reply starts with {"state":0.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8).startsWith("{\"state\":0"));
    }

    /** Clicks the clickable view of that id (the goods detail's layout repeats its bar's ids) and follows. */
    private static Activity open(Activity from, int id) {
        // Every touchable whose id matches is clicked, not only the first. The screen started by
        // those clicks is returned.
        for (View view : from.getWindow().getDecorView().getTouchables()) {
            if (view.getId() == id) {
                view.performClick();
            }
        }
        return next(from);
    }

    private static Activity next(Activity from) {
        // Waits until an activity start is pending before AppDriver.next takes it.
        AppDriver.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppDriver.next(from);
    }

    private static void result(Activity caller, Activity picker) {
        // The caller's pending startActivityForResult intent is answered with the picker's result
        // code and intent, then idling runs the callbacks.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.idle();
    }

    private static Dialog dialog(Class<? extends Dialog> type) {
        // Waits until Robolectric's latest dialog is of the asked type and showing.
        AppDriver.waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void clickText(View view, String text) {
        // Depth-first walk that clicks every TextView with an exact text match and keeps
        // descending after a click.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            clickText(((ViewGroup) view).getChildAt(i), text);
        }
    }

    private static String text(Object in, int id) {
        // Looks the id up in an Activity, a Dialog or a View. Unlike GoodsJobsTest's text, the
        // view must already exist and be a TextView.
        View view = in instanceof Activity ? ((Activity) in).findViewById(id)
                : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
