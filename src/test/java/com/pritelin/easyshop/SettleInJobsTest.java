/*
 * Drives the app under Robolectric through nearby stores, store and worker settle-in, and worker
 * search, and checks the results against the shop server's State. Each test launches through
 * AppDriver, optionally logged in as customer 1, 2 or 3. It walks screens by their visible text
 * using tap, find and popup, and polls with AppDriver.waitUntil until the server's answers have
 * reached the views. The tests seed the server state and read it back, and they lock
 * server.state() whenever they do either. After every test, tearDown hands control to
 * AppDriver.settle.
 */
package com.pritelin.easyshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritelin.easyshop.ui.main.MainActivity;
import com.tencent.map.geolocation.TencentLocation;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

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

/** Nearby stores, settling a store or a worker in, finding a worker (J35-J39). */
@RunWith(RobolectricTestRunner.class)
public class SettleInJobsTest {
    /**
     * The server the tests seed and check; its state() object is also the lock used around every
     * access.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = AppDriver.server();
    }

    @After
    public void tearDown() {
        // JUnit runs this even when a test fails, so AppDriver.settle is reached after every test.
        AppDriver.settle();
    }

    /**
     * J35: 附近好店 lists the approved stores nearest to the device first; a store's page shows its goods and dials
     * it; a store type lists that type's stores only.
     */
    @Test
    public void nearbyStoresStartWithTheNearestAndItsPageDialsIt() {
        // No login here: the nearby store list opens while logged out.
        Activity main = AppDriver.launch();
        Activity list = menu(main, "附近好店");
        AppDriver.waitUntil(() -> list.findViewById(R.id.tvName) != null);
        // Uses the location the app itself holds, so the expected store comes from the same point
        // the list is checked against.
        TencentLocation here = App.getApp().getCurrentLocation();
        State.Store nearest;
        synchronized (server.state()) {
            // The nearest approved store (examineState 2) by plain distance in degrees. For
            // example, 0.03° north and 0.04° east gives hypot(0.03, 0.04) = 0.05. get() throws if
            // no store is approved.
            nearest = server.state().stores.stream().filter(s -> s.examineState == 2)
                    .min(Comparator.comparingDouble(s -> Math.hypot(s.latitude - here.getLatitude(), s.longitude - here.getLongitude()))).get();
        }
        // Activity.findViewById returns the first tvName in the tree, which is read as the first
        // row.
        assertEquals(nearest.storeName, text(list, R.id.tvName));
        tap(list, "查看详情");
        Activity detail = AppDriver.next(list);
        // The page counts as loaded once the store's first goods name is on screen, so the nearest
        // store needs at least one goods.
        AppDriver.waitUntil(() -> find(root(detail), nearest.goods.get(0).goodsName) != null);
        assertEquals(nearest.storeName, text(detail, R.id.tvName));
        tap(detail, "拨打电话");
        // The dial intent checked next is the one started after this confirmation.
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("tel:" + nearest.shopMobile, AppDriver.started(detail).getDataString());
        // The list activity stays alive under the detail, so its type filter is opened directly.
        openPopup(list.findViewById(R.id.tvType));
        tap(popup(), "五金店");
        List<String> hardware = new ArrayList<>();
        synchronized (server.state()) {
            // Hardware stores are shopTypeId 2. The expected first row is the first approved one
            // in the server's list order.
            server.state().stores.stream().filter(s -> s.shopTypeId == 2 && s.examineState == 2).forEach(s -> hardware.add(s.storeName));
        }
        RecyclerView rows = list.findViewById(R.id.rvStores);
        // Polls the adapter count, so the assertion below runs only after the filtered answer has
        // replaced the rows.
        AppDriver.waitUntil(() -> rows.getAdapter().getItemCount() == hardware.size());
        assertEquals(hardware.get(0), text(list, R.id.tvName));
    }

    /** J36: the owner of a rejected store sees why, edits it from its page, and it goes back to review. */
    @Test
    public void rejectedStoreIsEditedAndResubmitted() {
        State.Store store;
        String name;
        String picture;
        // Makes the first seeded store a rejected one (examineState 3) owned by customer 2, with
        // an audit record holding the reason and a link from the user. It keeps the name and
        // certificate picture for the later checks.
        synchronized (server.state()) {
            store = server.state().stores.get(0);
            name = store.storeName;
            store.userId = 2;
            store.examineState = 3;
            State.AuditRecord record = new State.AuditRecord();
            record.checkExplain = "照片不清晰";
            store.records.add(record);
            server.state().user(2).shopSettlementId = store.id;
            picture = store.certificatesPicture;
        }
        AppDriver.loginAs(2);
        Activity main = me(AppDriver.launch());
        click(main.findViewById(R.id.itvMyStore));
        Activity detail = AppDriver.next(main);
        // The reason is shown as the record's checkExplain after the 拒绝原因： prefix.
        AppDriver.waitUntil(() -> find(root(detail), "拒绝原因：照片不清晰") != null);
        tap(detail, "修改");
        Activity form = AppDriver.next(detail);
        // The form is ready once the store's current name has been filled in.
        AppDriver.waitUntil(() -> name.equals(text(form, R.id.etStoreName)));
        ((TextView) form.findViewById(R.id.etStoreName)).setText("鸿发建材二店");
        openPopup(form.findViewById(R.id.tvType));
        // Wheel position 1 is stored by the server as shopTypeId 2, as asserted below.
        wheel(1);
        tap(form, "提交");
        // A successful submit finishes the form; the toast is read only after that.
        AppDriver.waitUntil(form::isFinishing);
        assertEquals("修改成功，请等待审核", toast());
        synchronized (server.state()) {
            assertEquals("鸿发建材二店", store.storeName);
            assertEquals(2, store.shopTypeId);
            // The edit sends the store back to review (0). The picture stays the same because no
            // new one was picked.
            assertEquals(0, store.examineState);
            assertEquals(picture, store.certificatesPicture);
        }
    }

    /** J36: staff are refused a store of their own. */
    @Test
    public void staffCannotSettleAStoreIn() {
        // User 1 is staff: the tap only shows a toast and starts no activity, as
        // getNextStartedActivity returning null proves.
        AppDriver.loginAs(1);
        Activity main = me(AppDriver.launch());
        click(main.findViewById(R.id.itvMyStore));
        assertEquals("内部员工不能入驻", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** J37: 找工人 filtered by a work type lists that type's approved workers; one opens on their page. */
    @Test
    public void workersFilteredByTypeOpenOnTheirPage() {
        Activity main = AppDriver.launch();
        Activity list = menu(main, "找工人");
        AppDriver.waitUntil(() -> list.findViewById(R.id.tvName) != null);
        openPopup(list.findViewById(R.id.tvWorkerType));
        tap(popup(), "水电工");
        // The filter counts as applied once no row shows the 泥瓦工 work-type label any more.
        AppDriver.waitUntil(() -> find(root(list), "工种：泥瓦工") == null);
        RecyclerView rows = list.findViewById(R.id.rvWorkers);
        List<String> names = new ArrayList<>();
        synchronized (server.state()) {
            // Approved workers of porterTypeId 2, in server order; the list count must match them
            // exactly.
            server.state().workers.stream().filter(w -> w.porterTypeId == 2 && w.examineState == 2).forEach(w -> names.add(w.porterName));
        }
        assertEquals(names.size(), rows.getAdapter().getItemCount());
        // tap ends in a NullPointerException if this name is not on screen.
        tap(list, names.get(0));
        Activity detail = AppDriver.next(list);
        AppDriver.waitUntil(() -> names.get(0).equals(text(detail, R.id.tvName)));
        assertEquals("工种：水电工", text(detail, R.id.tvType));
    }

    /**
     * J38: a customer reads the agreement, fills the worker form with a certificate and agrees; the listing shows what
     * was entered and waits for review, then is edited.
     */
    @Test
    public void workerRegistersAfterAgreeing() throws Exception {
        Activity form = workerForm();
        ((TextView) form.findViewById(R.id.etWorkYear)).setText("8年");
        // The hometown picker is confirmed at its default, which the detail later shows as 广东省东莞市.
        click(form.findViewById(R.id.tvHomeTown));
        tap(popup(), "确定");
        pickCertificate(form, form.findViewById(R.id.rcCertificate));
        tap(form, "《工人入驻协议》");
        // The agreement dialog must show its title before 确定 dismisses it.
        AppDriver.waitUntil(() -> find(root(ShadowDialog.getLatestDialog()), "工人入驻协议") != null);
        tap(ShadowDialog.getLatestDialog(), "确定");
        // Ticks the agreement; without it, submitting only shows a toast, as workerMustAgreeFirst
        // checks.
        tap(form, "我已阅读并同意");
        tap(form, "提交");
        Activity detail = AppDriver.next(form);
        AppDriver.waitUntil(() -> "陈美玲".equals(text(detail, R.id.tvName)));
        assertEquals("您的申请正在审核中，请耐心等待!", text(detail, R.id.tvAuditStatus));
        assertEquals("籍贯：广东省东莞市", text(detail, R.id.tvHomeTown));
        assertEquals("工作年限：8年", text(detail, R.id.tvWorkYears));
        State.Worker worker;
        synchronized (server.state()) {
            // Customer 3's new worker holds the two chosen areas joined by a comma, waits in
            // review (0), and is linked from the user through porterId.
            worker = server.state().workers.stream().filter(w -> w.usersId == 3).findFirst().get();
            assertEquals("南城街道,东城街道", worker.serviceScope);
            assertEquals(0, worker.examineState);
            assertEquals(worker.id, server.state().user(3).porterId);
            // Approves the worker in place, so starting the detail's own intent again loads a
            // fresh page showing 编辑信息.
            worker.examineState = 2;
        }
        Activity approved = AppDriver.start(detail.getIntent());
        AppDriver.waitUntil(() -> find(root(approved), "编辑信息") != null);
        tap(approved, "编辑信息");
        Activity edit = AppDriver.next(approved);
        AppDriver.waitUntil(() -> "陈美玲".equals(text(edit, R.id.etName)));
        // The edit form reloads the saved certificate, so its list holds two items again.
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.rcCertificate)).getAdapter().getItemCount());
        ((TextView) edit.findViewById(R.id.etWorkYear)).setText("9年");
        tap(edit, "确认修改");
        Activity edited = AppDriver.next(edit);
        AppDriver.waitUntil(() -> "工作年限：9年".equals(text(edited, R.id.tvWorkYears)));
        synchronized (server.state()) {
            // The certificate path saved on the worker must name a file the server received as an
            // upload.
            assertNotNull(server.state().uploads.get(worker.certificatesPicture));
        }
    }

    /** J38: without agreeing nothing is sent. */
    @Test
    public void workerMustAgreeFirst() {
        Activity form = workerForm();
        // Submitting with the agreement unticked must show a toast and create no worker for
        // customer 3.
        tap(form, "提交");
        assertEquals("请同意工人入驻协议", toast());
        synchronized (server.state()) {
            assertFalse(server.state().workers.stream().anyMatch(w -> w.usersId == 3));
        }
    }

    /** J39: 我要入驻 opens the two forms; the store form with a place from the map and a photo applies for a store. */
    @Test
    public void settleInScreenAppliesForAStore() throws Exception {
        AppDriver.loginAs(3);
        Activity host = menu(AppDriver.launch(), "我要入驻");
        AppDriver.waitUntil(() -> find(root(host), "工人入驻") != null);
        // Both forms live under this activity, so lookups are scoped to the store form, which is
        // page 0 of the pager.
        View store = ((ViewGroup) host.findViewById(R.id.vpContainer)).getChildAt(0);
        openPopup(store.findViewById(R.id.tvStoreType));
        // Store type is set from wheel 1; the second popup then takes its type from wheel 0.
        wheel(1);
        openPopup(store.findViewById(R.id.tvType));
        wheel(0);
        ((TextView) store.findViewById(R.id.etStoreName)).setText("美玲建材");
        ((TextView) store.findViewById(R.id.etContactName)).setText("陈美玲");
        ((TextView) store.findViewById(R.id.etPhone)).setText("13800000003");
        tap(store, "选择服务范围");
        tap(popup(), "东城街道");
        tap(popup(), "确定");
        // Tapping the address starts a picker for a result. The test answers it directly with a
        // street, a region and coordinates given as strings.
        click(store.findViewById(R.id.etAddress));
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("receivername", "东城中路1号").putExtra("address", "广东省东莞市东城街道")
                        .putExtra("latitude", "23.04").putExtra("longitude", "113.77"));
        pickCertificate(host, store.findViewById(R.id.rcCertificate));
        tap(store, "提交");
        // llAlreadySettleIn becomes visible once the application has been accepted.
        AppDriver.waitUntil(() -> store.findViewById(R.id.llAlreadySettleIn).getVisibility() == View.VISIBLE);
        synchronized (server.state()) {
            // Customer 3's store holds the entered name, the single chosen area as shopRegion,
            // review state 0, and an uploaded certificate.
            State.Store applied = server.state().stores.stream().filter(s -> s.userId == 3).findFirst().get();
            assertEquals("美玲建材", applied.storeName);
            assertEquals("东城街道", applied.shopRegion);
            assertEquals(0, applied.examineState);
            assertNotNull(server.state().uploads.get(applied.certificatesPicture));
        }
    }

    /** Picks a photo from the album into the certificate list, and waits until it is uploaded. */
    private static void pickCertificate(Activity host, RecyclerView certificates) throws Exception {
        // Child 0 of the certificate list opens the photo source dialog.
        click(certificates.getChildAt(0));
        tap(ShadowDialog.getLatestDialog(), "相册");
        File photo = File.createTempFile("certificate", ".png");
        // Any small file serves as the photo; its path goes in as the compressed path of the
        // picked item.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Answers the album activity the dialog started with that one item, packed by
        // PictureSelector itself.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(picked));
        AppDriver.waitUntil(() -> certificates.getAdapter().getItemCount() == 2);
    }

    /** Me → 我的工人 → 去入驻 as customer 3, with type, name, phone, age and two service areas filled in. */
    private Activity workerForm() {
        AppDriver.loginAs(3);
        Activity main = me(AppDriver.launch());
        click(main.findViewById(R.id.itvMyWorker));
        tap(ShadowDialog.getLatestDialog(), "去入驻");
        Activity form = AppDriver.next(main);
        // the work types have come when the loading dialog closes
        AppDriver.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        openPopup(form.findViewById(R.id.tvWorkerType));
        wheel(1);
        ((TextView) form.findViewById(R.id.etName)).setText("陈美玲");
        ((TextView) form.findViewById(R.id.etPhone)).setText("13800000003");
        ((TextView) form.findViewById(R.id.etAge)).setText("35");
        // Two areas are ticked in one popup before 确定; they are later saved as 南城街道,东城街道.
        tap(form, "选择服务范围");
        tap(popup(), "南城街道");
        tap(popup(), "东城街道");
        tap(popup(), "确定");
        return form;
    }

    /**
     * Switches MainActivity to page 3, the Me page, and runs the posted work so its items exist.
     */
    private static Activity me(Activity main) {
        ((MainActivity) main).showPage(3);
        AppDriver.idle();
        return main;
    }

    /**
     * Waits until the entry's text is drawn, taps it, and returns the activity that tap started.
     */
    private static Activity menu(Activity main, String entry) {
        AppDriver.waitUntil(() -> find(root(main), entry) != null);
        tap(main, entry);
        return AppDriver.next(main);
    }

    /**
     * Returns the decor view of an activity or dialog; anything else must already be a View, or
     * the cast fails.
     */
    private static View root(Object screen) {
        if (screen instanceof Activity) {
            return ((Activity) screen).getWindow().getDecorView();
        }
        if (screen instanceof android.app.Dialog) {
            return ((android.app.Dialog) screen).getWindow().getDecorView();
        }
        return (View) screen;
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given one; hidden
     * views are searched too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view showing the text, or the row that holds it. */
    private static void tap(Object screen, String text) {
        View view = find(root(screen), text);
        // A label inside a row often isn't clickable itself, so the nearest clickable ancestor
        // takes the tap.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // idle runs whatever the click posted to the main looper.
        AppDriver.idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        AppDriver.idle();
    }

    private static PopupWindow latest() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View popup() {
        return latest().getContentView();
    }

    /** Taps the view until its popup opens (the popup's choices come from the server). */
    private static void openPopup(View view) {
        // The new popup is compared by identity with the one shown before, so an earlier popup
        // isn't taken for it; each poll clicks again.
        PopupWindow before = latest();
        AppDriver.waitUntil(() -> {
            click(view);
            return latest() != before;
        });
    }

    /** Turns the open wheel to the position and confirms. */
    private static void wheel(int position) {
        ((WheelPicker) popup().findViewById(R.id.wheelPicker)).setSelectedItemPosition(position);
        // Setting the position alone changes nothing until 确定 is tapped.
        tap(popup(), "确定");
    }

    private static String toast() {
        // If no toast has been shown, this fails with a NullPointerException.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
