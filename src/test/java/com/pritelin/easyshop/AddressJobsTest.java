/*
 * Drives the delivery-address screens through Robolectric against a fresh shop server for each
 * test, with user 2 logged in, and checks both the screens and the server's records. Each test
 * opens the address list from the Me page, then follows each newly started screen with
 * AppDriver.next. back() hands a finished screen's result to its caller. Server state is read only
 * while holding a lock on it, because the server answers on other threads.
 */
package com.pritelin.easyshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritelin.easyshop.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.State;

/** Delivery addresses with the map and place search (J25). */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {
    /**
     * Replaced for each test; its state() object is both the data the tests check and the lock
     * shared with the server's threads.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        // Must run before loginAs, which asks this server for the user's login.
        server = AppDriver.server();
        // The seed state holds one address, which the second test expects to be the only one,
        // since it finds the list empty after deleting it.
        AppDriver.loginAs(2);
    }

    @After
    public void tearDown() {
        // Takes the screens off the event bus and closes their windows so nothing carries into the
        // next test.
        AppDriver.settle();
    }

    /** J25: Me → addresses → add → map (nearby places) → search a place → save it as the default. */
    @Test
    public void addAnAddressPickedOnTheMapBySearch() {
        Activity list = openAddressList();
        list.findViewById(R.id.btnAdd).performClick();
        Activity edit = AppDriver.next(list);
        ((EditText) edit.findViewById(R.id.etName)).setText("王建国");
        ((EditText) edit.findViewById(R.id.etPhone)).setText("13800000002");
        edit.findViewById(R.id.llChooseAddress).performClick();
        Activity map = AppDriver.next(edit);
        RecyclerView places = map.findViewById(R.id.recyclerView);
        // the device position (Dongguan) gives the nearby places
        AppDriver.waitUntil(() -> places.getChildCount() > 0);
        // The first row is the first nearby place the server returns for the device position.
        assertEquals("东莞市民服务中心", text(places.getChildAt(0), R.id.tvAddress));
        map.findViewById(R.id.tvSearchAddress).performClick();
        Activity search = AppDriver.next(map);
        ((EditText) search.findViewById(R.id.etSearchAddress)).setText("广州塔");
        RecyclerView found = search.findViewById(R.id.rvPoiResult);
        AppDriver.waitUntil(() -> found.getChildCount() > 0);
        // Picking a search result finishes the search screen with that place as its result.
        found.getChildAt(0).performClick();
        // Robolectric does not hand a finished screen's result back to its caller, so it is
        // delivered by hand: first to the map, which then finishes, then from the map to the edit
        // screen.
        back(search, map);
        back(map, edit);
        // The area line is filled from the place that was handed back from the search screen
        // through the map.
        assertEquals("广东省广州市海珠区阅江西路222号", ((TextView) edit.findViewById(R.id.tvArea)).getText().toString());
        edit.findViewById(R.id.rbSetDefault).performClick();
        // Lets the default radio button's change run before the save reads it.
        AppDriver.idle();
        edit.findViewById(R.id.btnSave).performClick();
        // The edit screen finishes only once the server has answered the save.
        AppDriver.waitUntil(edit::isFinishing);
        assertEquals("添加成功", toast());
        synchronized (server.state()) {
            // Index 1 because the new address is appended after the seeded one at index 0.
            State.Address added = server.state().addresses.get(1);
            assertEquals("广州塔", added.address);
            assertEquals(1, added.isdefault);
            assertEquals(23.1066, added.latitude, 1e-4);
            // Marking the new address default clears the seeded one's default flag.
            assertEquals(0, server.state().addresses.get(0).isdefault);
        }
    }

    /** J25: editing checks the mobile (11 digits) before it may be saved; the address is then deleted. */
    @Test
    public void editRefusesAShortMobileThenDeletes() {
        Activity list = openAddressList();
        RecyclerView addresses = list.findViewById(R.id.recyclerView);
        // The edit icon on the first row opens the edit screen for the seeded address.
        addresses.getChildAt(0).findViewById(R.id.ivEditAddress).performClick();
        Activity edit = AppDriver.next(list);
        assertEquals("鸿福路88号金丰花园3栋", ((EditText) edit.findViewById(R.id.etStreet)).getText().toString());
        // The seeded mobile is 11 digits, so the edit button starts enabled.
        assertTrue(edit.findViewById(R.id.btnEdit).isEnabled());
        ((EditText) edit.findViewById(R.id.etPhone)).setText("1380000000");
        // Lets the text change reach the screen's check before the button is read.
        AppDriver.idle();
        assertFalse(edit.findViewById(R.id.btnEdit).isEnabled());
        // Delete stays available even while the edit button is disabled.
        edit.findViewById(R.id.btnDelete).performClick();
        AppDriver.waitUntil(edit::isFinishing);
        assertEquals("删除成功", toast());
        synchronized (server.state()) {
            assertTrue(server.state().addresses.isEmpty());
        }
    }

    private Activity openAddressList() {
        Activity main = AppDriver.launch();
        ((MainActivity) main).showPage(3);
        AppDriver.idle();
        main.findViewById(R.id.itvAddressManagement).performClick();
        Activity list = AppDriver.next(main);
        RecyclerView addresses = list.findViewById(R.id.recyclerView);
        // The rows appear only after the server has answered the list request.
        AppDriver.waitUntil(() -> addresses.getChildCount() > 0);
        return list;
    }

    /** The user is back on {@code to} with the result {@code from} finished with. */
    private static void back(Activity from, Activity to) {
        // The screen must already have finished with its result before that result is handed on.
        assertTrue(from.isFinishing());
        // The started screen's own intent is passed as the request, so Robolectric can match it to
        // the caller's original start and recover the request code.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // Runs the caller's result handling before the test reads its views.
        AppDriver.idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
