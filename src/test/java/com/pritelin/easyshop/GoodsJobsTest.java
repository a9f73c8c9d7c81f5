/*
 * Robolectric tests that drive the app's goods screens against a ShopServer backend and compare
 * what each list shows with the goods ids the server's State selects. Each test logs in if needed,
 * launches through AppDriver and moves between screens by clicking views found by id or by text.
 * After each click it polls with AppDriver.waitUntil until the asynchronously loaded list or text
 * appears. search, detail and menu return screens that are already loaded. shownIds and row read
 * and scroll the lists, and goodsIds builds the expected ids while holding the State's lock.
 */
package com.pritelin.easyshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.pritelin.easyshop.ui.main.me.order.ConfirmOrderActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.State;

/** Goods: search, detail, spend-and-save brands, brand wall, special offers, tail and member goods (J5-J9, J40). */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    /**
     * Assigned again before every test; every expected value is read from its state().
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = AppDriver.server();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, passed or failed, so AppDriver.settle always closes a
        // test.
        AppDriver.settle();
    }

    /** J5: a keyword search lists the matching goods, a brand chip narrows them; the kept keyword can be deleted. */
    @Test
    public void searchListsMatchesFiltersByBrandAndKeepsTheKeyword() {
        Activity main = AppDriver.launch();
        Activity result = search(main, "瓷砖");
        // assertEquals on lists checks order too, so the result screen must keep the State's goods
        // order. Expected ids are the goods whose name or keyword contains the search word.
        assertEquals(goodsIds(g -> g.name.contains("瓷砖") || g.keyword.contains("瓷砖")), shownIds(result, R.id.rvGoods));
        // logged out, no row shows a price, the member goods' included
        for (int i = 0; i < shownIds(result, R.id.rvGoods).size(); i++) {
            // shownIds is re-read on each pass, and row scrolls position i into view first,
            // because off-screen rows have no view holder to read a price from.
            assertEquals("￥****", ((TextView) row(result, R.id.rvGoods, i).findViewById(R.id.tvPrice)).getText().toString());
        }
        // byText returns the first TextView in the brand bar whose text matches exactly, searching
        // depth first.
        byText(result.findViewById(R.id.llBrands), "马可波罗").performClick();
        // The brand filter reloads asynchronously, so the test waits for the one-row result before
        // comparing.
        AppDriver.waitUntil(() -> shownIds(result, R.id.rvGoods).size() == 1);
        assertEquals(goodsIds(g -> g.brandId == 2 && g.keyword.contains("瓷砖")), shownIds(result, R.id.rvGoods));
        // Hawk keeps the history under "KeyWord" as a JSON array string, so one search gives
        // "[\"瓷砖\"]".
        assertEquals("[\"瓷砖\"]", Hawk.get("KeyWord"));
        main.findViewById(R.id.tvSearch).performClick();
        Activity search = AppDriver.next(main);
        // Deleting the only history row must leave the stored value as "[]", not remove the key.
        row(search, R.id.rvRecyclerView, 0).findViewById(R.id.btnDelete).performClick();
        assertEquals("[]", Hawk.get("KeyWord"));
    }

    /** J5: an empty keyword searches nothing and keeps no history. */
    @Test
    public void emptyKeywordSearchesNothing() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.tvSearch).performClick();
        Activity search = AppDriver.next(main);
        search.findViewById(R.id.btnSearch).performClick();
        // No started activity means the empty keyword did not move on to a result screen.
        assertNull(shadowOf(search).getNextStartedActivity());
        // Null, not "[]": the key was never written.
        assertNull(Hawk.get("KeyWord"));
    }

    /**
     * J6: the detail shows the goods, its price range and cart count, and the spec picked in the dialog; a spec's
     * own offer price shows as the order charges it; stopped goods can be neither added nor bought.
     */
    @Test
    public void detailShowsTheGoodsAndThePickedSpec() {
        // User 2 is logged in before launch, so the detail shows real prices and that user's cart
        // count.
        AppDriver.loginAs(2);
        Activity main = AppDriver.launch();
        Activity detail = detail(search(main, "客厅地砖"));
        assertEquals("东鹏 抛釉砖 客厅地砖", text(detail, R.id.tvName));
        assertEquals("￥38.00-64.00", text(detail, R.id.tvPrice));
        ViewPager pictures = (ViewPager) ((ViewGroup) detail.findViewById(R.id.bgaBanner)).getChildAt(0);
        // The banner's first child is its ViewPager, which holds one page more than the goods has
        // specs. With three skus, for example, it must report four pages.
        assertEquals(1 + server.state().goods(1001).skus.size(), pictures.getAdapter().getCount());
        // The badge counts user 2's cart lines, not the summed quantities.
        long lines = server.state().cartLines.stream().filter(l -> l.usersId == 2).count();
        assertEquals(String.valueOf(lines), text(detail, R.id.tvShopCartCount));
        detail.findViewById(R.id.llSpec).performClick();
        // The spec dialog is read from Robolectric's latest dialog, and its decor view is searched
        // by text.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        byText(dialog, "800x800mm").performClick();
        byText(dialog, "哑光").performClick();
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertEquals("已选择\"800x800mm 哑光\"", text(detail, R.id.tvSpec));
        // After a spec is picked, the price range collapses to that spec's single price.
        assertEquals("￥64.00", text(detail, R.id.tvPrice));
        detail.findViewById(R.id.tvFreightDesc).performClick();
        assertEquals("配送收费规则", AppDriver.started(detail).getStringExtra("title"));
        // search() starts again from main, so each of these lookups opens a fresh search screen.
        Activity shower = detail(search(main, "花洒"));
        shower.findViewById(R.id.llSpec).performClick();
        View showerSpecs = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        byText(showerSpecs, "增压款").performClick();
        showerSpecs.findViewById(R.id.btnConfirm).performClick();
        assertEquals("￥799.00", text(shower, R.id.tvOfferPrice));
        Activity stopped = detail(search(main, "排水管"));
        // Both buttons must be disabled for stopped goods.
        assertFalse(stopped.findViewById(R.id.btnAddShopCart).isEnabled());
        assertFalse(stopped.findViewById(R.id.btnBuyNow).isEnabled());
    }

    /** J7: home "check all" lists the spend-and-save brands; a brand shows its rules and its goods by class. */
    @Test
    public void spendAndSaveBrandShowsItsRulesAndGoodsByClass() {
        Activity main = AppDriver.launch();
        // Home rows are addressed by position; here row 2 is the spend-and-save section.
        row(main, R.id.recyclerView, 2).findViewById(R.id.btnCheckAll).performClick();
        Activity brands = AppDriver.next(main);
        AppDriver.waitUntil(() -> shownIds(brands, R.id.rvRecyclerView).size() > 0);
        row(brands, R.id.rvRecyclerView, 0).findViewById(R.id.itemContainer).performClick();
        Activity goods = AppDriver.next(brands);
        AppDriver.waitUntil(() -> shownIds(goods, R.id.rvRecyclerView).size() > 0);
        assertEquals("东鹏", text(goods, R.id.tvName));
        assertEquals("满500减30,满1000减80", text(goods, R.id.tvDesc));
        assertEquals(goodsIds(g -> g.brandId == 1), shownIds(goods, R.id.rvRecyclerView));
        byText(goods.findViewById(R.id.llClassifyContainer), "木纹砖").performClick();
        AppDriver.waitUntil(() -> shownIds(goods, R.id.rvRecyclerView).size() == 1);
        // The wood-grain class id is looked up by name among the second-level classes, so the
        // expected list follows the seeded data.
        int woodGrain = server.state().classes.stream().flatMap(c -> c.children.stream())
                .filter(c -> c.name.equals("木纹砖")).findFirst().get().id;
        assertEquals(goodsIds(g -> g.brandId == 1 && g.classId == woodGrain), shownIds(goods, R.id.rvRecyclerView));
    }

    /** J8: the home brand wall, filled on the first open, leads to the full wall by class, and a brand there to its goods. */
    @Test
    public void brandWallLeadsToABrandsGoods() {
        Activity main = AppDriver.launch();
        // Advancing the main looper's clock by 1.1 s runs tasks posted with a delay up to that
        // long, before the brand wall row is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        AppDriver.waitUntil(() -> cells(row(main, R.id.recyclerView, 3)).getChildCount() > 0);
        RecyclerView cells = cells(row(main, R.id.recyclerView, 3));
        // The last cell of the home brand wall is the one that opens the full wall.
        row(cells, cells.getAdapter().getItemCount() - 1).findViewById(R.id.tvName).performClick();
        Activity wall = AppDriver.next(main);
        AppDriver.waitUntil(() -> shownIds(wall, R.id.rvRecyclerView).size() > 0);
        // The wall's header must name the first top-level class (levels == 1) in State order.
        String firstClass = server.state().classes.stream().filter(c -> c.levels == 1).findFirst().get().name;
        assertEquals(firstClass, text(wall, R.id.tvBrandWallCount));
        // This picks the second cell of the wall's first class row.
        row(cells(row(wall, R.id.rvRecyclerView, 0)), 1).findViewById(R.id.ivCover).performClick();
        Activity goods = AppDriver.next(wall);
        AppDriver.waitUntil(() -> text(goods, R.id.tvName).length() > 0);
        assertEquals("马可波罗", text(goods, R.id.tvName));
    }

    /** J9: the special-offer zone lists the goods on a running offer; an item opens its detail. */
    @Test
    public void specialOfferZoneListsRunningOffersToTheDetail() {
        Activity main = AppDriver.launch();
        row(main, R.id.recyclerView, 4).findViewById(R.id.btnEnterOfferZone).performClick();
        Activity offers = AppDriver.next(main);
        AppDriver.waitUntil(() -> shownIds(offers, R.id.rvGoods).size() > 0);
        // Only goods with a non-null offer may be listed, in State order.
        assertEquals(goodsIds(g -> g.offer != null), shownIds(offers, R.id.rvGoods));
        row(offers, R.id.rvGoods, 0).findViewById(R.id.container).performClick();
        Activity detail = AppDriver.next(offers);
        AppDriver.waitUntil(() -> text(detail, R.id.tvName).length() > 0);
        // The detail opened from row 0 must belong to the first listed id.
        assertEquals(server.state().goods(shownIds(offers, R.id.rvGoods).get(0)).name, text(detail, R.id.tvName));
    }

    /** J40: home 尾货特卖 lists the tail goods; one goes into the cart from its detail, and buy now goes on to the order. */
    @Test
    public void tailGoodsGoIntoTheCart() {
        AppDriver.loginAs(2);
        Activity main = AppDriver.launch();
        Activity tail = menu(main, 2);
        // Type 1 goods make up the tail list.
        assertEquals(goodsIds(g -> g.shopGoodsType == 1), shownIds(tail, R.id.recyclerView));
        row(tail, R.id.recyclerView, 0).findViewById(R.id.btnBuy).performClick();
        Activity detail = AppDriver.next(tail);
        AppDriver.waitUntil(() -> text(detail, R.id.tvName).equals("东鹏 仿古砖 花片"));
        assertEquals("尾货", text(detail, R.id.tvStyle));
        detail.findViewById(R.id.btnAddShopCart).performClick();
        AppDriver.waitUntil(() -> text(detail, R.id.tvShopCartCount).equals("1"));
        assertEquals("加入成功", toast());
        // The State's monitor is held while reading cart lines, the same lock goodsIds takes.
        synchronized (server.state()) {
            // The newest cart line is last, so it is the one the click just added.
            State.CartLine line = server.state().cartLines.get(server.state().cartLines.size() - 1);
            assertEquals(2, line.usersId);
            assertEquals(1007, line.goodsId);
            assertEquals(1, line.number);
        }
        detail.findViewById(R.id.btnBuyNow).performClick();
        AppDriver.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(ConfirmOrderActivity.class.getName(), AppDriver.started(detail).getComponent().getClassName());
    }

    /** J40: a member-exclusive goods is for store members only: staff without a store add nothing. */
    @Test
    public void memberExclusiveGoodsAreForStoreMembersOnly() {
        // User 1 is the staff account this test expects to be refused.
        AppDriver.loginAs(1);
        Activity main = AppDriver.launch();
        Activity member = menu(main, 4);
        assertEquals(goodsIds(g -> g.shopGoodsType == 2), shownIds(member, R.id.recyclerView));
        row(member, R.id.recyclerView, 0).findViewById(R.id.btnBuy).performClick();
        Activity detail = AppDriver.next(member);
        AppDriver.waitUntil(() -> text(detail, R.id.tvStyle).equals("特卖"));
        // The size is taken before the click so that an added line would show as growth.
        int before = server.state().cartLines.size();
        detail.findViewById(R.id.btnAddShopCart).performClick();
        // AppDriver.idle lets the refusal's toast be posted before it is read.
        AppDriver.idle();
        assertEquals("仅供门店会员购买", toast());
        assertEquals(before, server.state().cartLines.size());
    }

    /**
     * Opens the search screen from main, types the keyword and waits for a non-empty result. Only
     * a keyword with at least one match gets past the wait.
     */
    private static Activity search(Activity main, String keyword) {
        main.findViewById(R.id.tvSearch).performClick();
        Activity search = AppDriver.next(main);
        ((EditText) search.findViewById(R.id.etKeyWord)).setText(keyword);
        search.findViewById(R.id.btnSearch).performClick();
        Activity result = AppDriver.next(search);
        AppDriver.waitUntil(() -> shownIds(result, R.id.rvGoods).size() > 0);
        return result;
    }

    /** The detail of a result list's first goods, loaded. */
    private static Activity detail(Activity result) {
        // rlContent is the clickable area of a result row.
        row(result, R.id.rvGoods, 0).findViewById(R.id.rlContent).performClick();
        Activity detail = AppDriver.next(result);
        AppDriver.waitUntil(() -> text(detail, R.id.tvName).length() > 0);
        return detail;
    }

    /** The screen a home menu entry opens, with its goods list loaded. */
    private static Activity menu(Activity main, int position) {
        // Home row 1 holds a nested list that reuses the id recyclerView, so it is found inside
        // that row's view.
        RecyclerView menu = row(main, R.id.recyclerView, 1).findViewById(R.id.recyclerView);
        row(menu, position).findViewById(R.id.itemContainer).performClick();
        Activity screen = AppDriver.next(main);
        AppDriver.waitUntil(() -> shownIds(screen, R.id.recyclerView).size() > 0);
        return screen;
    }

    /**
     * Ids of the State's goods that pass the test, in State order, read while the State's monitor
     * is held.
     */
    private List<Integer> goodsIds(Predicate<State.Goods> test) {
        synchronized (server.state()) {
            return server.state().goods.stream().filter(test).map(g -> g.id).collect(Collectors.toList());
        }
    }

    /** The ids of the items a list shows. */
    private static List<Integer> shownIds(Activity activity, int listId) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(listId)).getAdapter()).getData()) {
            try {
                // Each adapter item is read through its public int field named id, so any entity
                // type with such a field works. A missing field turns into IllegalStateException.
                ids.add(item.getClass().getField("id").getInt(item));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return ids;
    }

    private static View row(Activity activity, int listId, int position) {
        return row((RecyclerView) activity.findViewById(listId), position);
    }

    /** The item at a position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // scrollToPosition is retried inside the wait because a view holder only exists once the
        // list has laid out that position.
        AppDriver.waitUntil(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A brand wall row's inner list of brand cells.
     */
    private static RecyclerView cells(View brandWallRow) {
        return brandWallRow.findViewById(R.id.rvBrands);
    }

    /** A view's text, "" while the view is not there yet. */
    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returning "" for a missing view lets waits poll before the layout exists.
        return view == null ? "" : view.getText().toString();
    }

    /** The text of the last toast (the app's toasts are a custom TextView). */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /**
     * Depth-first search for a TextView whose text equals the given string; returns null when
     * nothing matches.
     */
    private static View byText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        View found = null;
        // The loop stops at the first child subtree that contains a match.
        for (int i = 0; view instanceof ViewGroup && found == null && i < ((ViewGroup) view).getChildCount(); i++) {
            found = byText(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }
}
