package com.pritelin.easyshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pritelin.easyshop.entity.MainPageFeaturedItemsMultiItemEntity;
import com.pritelin.easyshop.entity.SearchGoodsResultEntity;
import com.pritelin.easyshop.ui.adapter.HomeFragmentAdapter;
import com.pritelin.easyshop.ui.adapter.ClassifyGoodsAdapter;
import com.pritelin.easyshop.ui.main.MainActivity;
import com.pritelin.easyshop.ui.main.me.store.SettleInStoreListActivity;
import com.pritelin.easyshop.ui.main.me.worker.WorkerListActivity;
import com.pritelin.easyshop.utils.UpdateManager;
import com.pritelin.easyshop.widget.dialog.NewCustomerCouponDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;
import shopserver.State;

/** The start chain and the main screen: start, home page, home menu, classes (J1-J4). */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {
    /**
     * Reads of this server's state lock on the state object, since the app under test may change
     * it from other threads while a test looks.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = AppDriver.server();
    }

    @After
    public void tearDown() {
        // Runs after every test, also after one whose assertion failed.
        AppDriver.settle();
    }

    /** J1: the launcher's splash goes on to the main screen, which loads the server's system params. */
    @Test
    public void startShowsTheMainScreenWithTheSystemParams() {
        AppDriver.loginAs(1);
        // Checked before launch, so the wait below proves the main screen itself loaded the system
        // params.
        assertFalse(App.getApp().BMDIs());
        Activity main = AppDriver.launch();
        assertTrue(main instanceof MainActivity);
        CommonTabLayout tabs = main.findViewById(R.id.tabLayout);
        // The main screen has four tabs and opens on the home tab.
        assertEquals(4, tabs.getTabCount());
        assertEquals("首页", tabs.getTitleView(tabs.getCurrentTab()).getText().toString());
        // the staff user's role is one the server's system params name
        AppDriver.waitUntil(() -> App.getApp().BMDIs());
    }

    /** J2: the home page shows the server's banners and featured goods; a coupon banner opens the coupon dialog. */
    @Test
    public void homePageShowsBannersAndFeaturedGoods() {
        AppDriver.loginAs(2);
        Activity main = AppDriver.launch();
        HomeFragmentAdapter home = (HomeFragmentAdapter) ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter();
        // At least two banner pages are needed because the click below uses index 1. Only pages
        // the pager has added count, not every model.
        AppDriver.waitUntil(() -> pages(main).size() >= 2
                && home.getData().stream().anyMatch(e -> e instanceof MainPageFeaturedItemsMultiItemEntity));
        MainPageFeaturedItemsMultiItemEntity row = (MainPageFeaturedItemsMultiItemEntity) home.getData().stream()
                .filter(e -> e instanceof MainPageFeaturedItemsMultiItemEntity).findFirst().get();
        synchronized (server.state()) {
            // The featured row's first goods must be a goods the server marks recommend == 1.
            assertTrue(server.state().goods.stream().anyMatch(g -> g.recommend == 1 && g.id == row.entity.get(0).id));
        }
        // the second banner hands out the app's coupons
        pages(main).get(1).performClick();
        // The dialog comes after the click's work ends, so the test waits instead of asserting at
        // once.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NewCustomerCouponDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }

    /** J3: the home menu opens the classes page, nearby stores and the worker list. */
    @Test
    public void homeMenuOpensItsScreens() {
        Activity main = AppDriver.launch();
        // Six menu items at least, since indices 0 to 5 are clicked below.
        AppDriver.waitUntil(() -> views(main, R.id.itemContainer).size() >= 6);
        views(main, R.id.itemContainer).get(1).performClick();
        assertEquals(SettleInStoreListActivity.class.getName(), AppDriver.started(main).getComponent().getClassName());
        views(main, R.id.itemContainer).get(3).performClick();
        assertEquals(WorkerListActivity.class.getName(), AppDriver.started(main).getComponent().getClassName());
        // the classes have come (the classes page loads them at start)
        AppDriver.waitUntil(() -> ((CommonTabLayout) main.findViewById(R.id.stlTab)).getTabCount() > 0);
        // Item 0 switches the main screen to tab 1 instead of starting an activity, so the classes
        // must be loaded before the click.
        views(main, R.id.itemContainer).get(0).performClick();
        assertEquals(1, ((CommonTabLayout) main.findViewById(R.id.tabLayout)).getCurrentTab());
    }

    /** J3: staff can't settle in, and members-only goods need a login. */
    @Test
    public void homeMenuRefusesStaffSettleInAndAsksForALogin() {
        Activity main = AppDriver.launch();
        AppDriver.waitUntil(() -> views(main, R.id.itemContainer).size() >= 6);
        views(main, R.id.itemContainer).get(4).performClick();
        // No one is logged in yet, so item 4 answers with a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppDriver.loginAs(1);
        views(main, R.id.itemContainer).get(5).performClick();
        assertEquals("内部员工不能入驻", AppDriver.toast());
        Intent started = shadowOf(main).getNextStartedActivity();
        // A null here also passes: starting no activity at all counts as refusing.
        assertTrue(started == null || !started.getComponent().getClassName().endsWith("SettleInActivity"));
    }

    /** J4: the classes page lists the first class's goods; a brand chip narrows them to that brand. */
    @Test
    public void classesPageFiltersGoodsByBrand() {
        Activity main = AppDriver.launch();
        ((MainActivity) main).showPage(1);
        RecyclerView goods = main.findViewById(R.id.rvGoods);
        AppDriver.waitUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        ViewGroup brands = main.findViewById(R.id.llLevelTwoClassify);
        AppDriver.waitUntil(() -> brands.getChildCount() > 0);
        // The chip's text must equal some server brand's cbname, or allOfBrand's get() throws
        // NoSuchElementException.
        View brandChip = brands.getChildAt(brands.getChildCount() - 1);
        String brandName = ((TextView) brandChip).getText().toString();
        brandChip.performClick();
        ClassifyGoodsAdapter adapter = (ClassifyGoodsAdapter) goods.getAdapter();
        // The list must be non-empty, since allMatch over an empty list is true and would pass
        // without filtering.
        AppDriver.waitUntil(() -> !adapter.getData().isEmpty() && allOfBrand(adapter.getData(), brandName));
    }

    /** J34: a newer version on the server: the home refresh finds it, and the package goes to the installer. */
    @Test
    public void refreshFindsANewVersionAndInstallsIt() {
        synchronized (server.state()) {
            // The server's version is raised before launch, so the refresh finds a version newer
            // than the app's.
            server.state().version.addProperty("versionNum", 2);
        }
        Activity main = AppDriver.launch();
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        AppDriver.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // After handing the package to the installer, the main screen finishes.
        assertTrue(main.isFinishing());
    }

    /** J34: the same version as the app's asks for nothing. */
    @Test
    public void refreshWithTheSameVersionAsksForNoUpdate() {
        Activity main = AppDriver.launch();
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        AppDriver.waitUntil(() -> !refresh.isRefreshing());
        // After the refresh ends, the test waits another 500 ms so that a late update dialog would
        // have time to show before the check.
        long end = System.currentTimeMillis() + 500;
        AppDriver.waitUntil(() -> System.currentTimeMillis() > end);
        // The prefix also matches classes nested in UpdateManager, e.g. UpdateManager$1.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.getClass().getName().startsWith(UpdateManager.class.getName())));
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
    }

    /** J48: a truck account's position goes to the server, and the app keeps it as the current one. */
    @Test
    public void truckAccountUploadsItsPosition() {
        // Set before launch; the upload checked below must carry exactly these two numbers.
        System.setProperty("easyshop.devicePosition", "23.05,113.74");
        synchronized (server.state()) {
            // Made a truck account before the login, so the app sees it as one from the start.
            server.state().user(3).isTrucks = 1;
        }
        AppDriver.loginAs(3);
        AppDriver.launch();
        AppDriver.waitUntil(() -> {
            synchronized (server.state()) {
                return server.state().truckPoints.stream().anyMatch(p -> p.userId == 3 && p.latitude == 23.05 && p.longitude == 113.74);
            }
        });
        // A delta of 0 demands the exact latitude that was set.
        assertEquals(23.05, App.getApp().getCurrentLocation().getLatitude(), 0);
        System.clearProperty("easyshop.devicePosition");
    }

    private boolean allOfBrand(List<SearchGoodsResultEntity.ListBean> list, String brandName) {
        synchronized (server.state()) {
            // Holds the state lock while it looks up the brand by its exact name.
            State.Brand brand = server.state().brands.stream().filter(b -> b.cbname.equals(brandName)).findFirst().get();
            return list.stream().allMatch(g -> g.brandid == brand.id);
        }
    }

    private static List<View> pages(Activity main) {
        List<View> banners = views(main, R.id.bgaBanner);
        // Relies on the banner's first child being the pager whose children are the pages. With no
        // banner on screen yet, the list is empty.
        return banners.isEmpty() ? new ArrayList<>() : children((ViewGroup) ((ViewGroup) banners.get(0)).getChildAt(0));
    }

    private static List<View> children(ViewGroup group) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            out.add(group.getChildAt(i));
        }
        return out;
    }

    /** Every view with this id under the screen (list items repeat ids). */
    static List<View> views(Activity activity, int id) {
        // Searches only the activity's own window, so views inside dialogs are never found.
        return views(activity.getWindow().getDecorView(), id);
    }

    /**
     * Depth first, each parent before its children, so indices follow layout order.
     */
    static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (View child : children((ViewGroup) root)) {
                out.addAll(views(child, id));
            }
        }
        return out;
    }
}
