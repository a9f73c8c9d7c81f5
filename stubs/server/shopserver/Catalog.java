// Part of the stand-in for the shop's server, written for this project's tests and start.
// The catalogue: goods classes, goods lists and search, goods detail and specs, brands with their
// spend-X-save-Y rules, the brand wall, banners, and the price rules every order total uses.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static shopserver.ShopServer.array;
import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.page;

final class Catalog {
    private final ShopServer server;
    private final State st;

    Catalog(ShopServer server) {
        this.server = server;
        this.st = server.st();
        server.on("ycs/goodsClass/getAppClass", r -> array(topClasses(), this::classJson));
        server.on("ycs/goodsClass/getAppFirstClass", r -> array(topClasses(), this::classJson));
        server.on("ycs/goods/appGoodsByClassId", this::search);
        server.on("ycs/goods/appGoodsDetail", r -> detail(find(r.integer("goodsId")), uidOrZero(r)));
        server.on("ycs/goods/appGoodsAllSpecifition", r -> specs(find(r.integer("goodsId"))));
        server.on("ycs/goods/recommendGoodsList", r -> goodsPage(r, g -> g.recommend == 1));
        server.on("ycs/goods/preferentialList", r -> goodsPage(r, this::offerRunning));
        server.on("ycs/goods/memberGoodsList", r -> goodsPage(r, g -> g.member == 1));
        server.on("ycs/goods/shopGoodsList", r -> {
            int type = r.integer("shopGoodsType");
            return goodsPage(r, g -> g.shopGoodsType == type);
        });
        server.on("wx/regularPurchaseList", this::regularPurchases);
        server.on("wxGoods/brand/brandFullList", r -> page(r, State.all(st.brands, b -> !b.rules.isEmpty()), this::brandJson));
        server.on("wxGoods/brand/brandFullGoodsList", this::brandGoods);
        server.on("wxGoods/brand/brandListToHome", r -> array(wallBrands(), this::brandJson));
        server.on("wxGoods/brand/brandArea", r -> brandArea());
        server.on("wxCart/filldiscounts/list", r -> fillRules());
        server.on("sys/business_ad/ad/homeBannerList", r -> banners("首页"));
        server.on("sys/business_ad/ad/bannerListByName", r -> banners(r.str("name")));
    }

    // ---- price rules ----

    /** One goods line of a cart, order or quotation, at its unit price in cents. */
    static final class Item {
        final State.Goods goods;
        final State.Sku sku;
        final int num, lineId;
        final long price;

        Item(State.Goods goods, State.Sku sku, int num) {
            this(goods, sku, num, unitPrice(sku), 0);
        }

        Item(State.Goods goods, State.Sku sku, int num, long price, int lineId) {
            this.goods = goods;
            this.sku = sku;
            this.num = num;
            this.price = price;
            this.lineId = lineId;
        }
    }

    /** The amounts of a set of lines for a user, in cents. */
    static final class Totals {
        long goods, member, memberApplied, fill, deduction;
        final Map<Integer, Long> brandFill = new LinkedHashMap<>();

        /** Goods less spend-X-save-Y and the member discount, before shopping gold. */
        long afterDiscounts() {
            return goods - fill - memberApplied;
        }
    }

    static long unitPrice(State.Sku sku) {
        return sku.ispreferential == 1 ? sku.preferentialprice : sku.saleprice;
    }

    long memberPrice(State.Goods g, State.Sku sku) {
        return memberPrice(g, sku, unitPrice(sku));
    }

    /** The member price of a line priced at unit: the card's discount on the sale price, for member goods. */
    long memberPrice(State.Goods g, State.Sku sku, long unit) {
        if (g.member != 1) return unit;
        return Math.min(unit, Math.round(sku.saleprice * st.vipCard.get("discountmeasure").getAsDouble()));
    }

    /** The best spend-X-save-Y saving for a brand subtotal. */
    static long fill(State.Brand b, long subtotal) {
        long best = 0;
        if (b != null) for (long[] rule : b.rules) if (subtotal >= rule[0]) best = Math.max(best, rule[1]);
        return best;
    }

    Totals totals(State.User u, List<Item> items) {
        Totals t = new Totals();
        Map<Integer, Long> brandSum = new LinkedHashMap<>();
        for (Item i : items) {
            long line = i.price * i.num;
            t.goods += line;
            t.member += (i.price - memberPrice(i.goods, i.sku, i.price)) * i.num;
            brandSum.merge(i.goods.brandId, line, Long::sum);
        }
        brandSum.forEach((brandId, sum) -> {
            long save = fill(st.brand(brandId), sum);
            t.brandFill.put(brandId, save);
            t.fill += save;
        });
        t.memberApplied = u != null && server.accounts.isMember(u) ? t.member : 0;
        long gold = u == null ? 0 : u.commission;
        t.deduction = Math.min(gold, (long) Math.floor(t.afterDiscounts() * st.rules.get("commissionDeductRate").getAsDouble()));
        return t;
    }

    // ---- lookups ----

    State.Goods find(int goodsId) {
        return State.find(st.goods, g -> g.id == goodsId, "商品");
    }

    State.Sku sku(int skuId) {
        State.Sku s = st.sku(skuId);
        if (s == null) throw ShopServer.fail("商品规格不存在");
        return s;
    }

    private static int uidOrZero(ShopServer.Req r) {
        for (String k : new String[]{"usersId", "userId"}) if (r.opt(k) != null) return r.uid();
        return 0;
    }

    boolean offerRunning(State.Goods g) {
        return g.offer != null && ShopServer.parseTime(g.offerEnd).isAfter(LocalDateTime.now());
    }

    private List<State.GoodsClass> topClasses() {
        return State.all(st.classes, c -> c.levels == 1);
    }

    private boolean inClass(State.Goods g, int classId) {
        State.GoodsClass c = st.goodsClass(g.classId);
        return g.classId == classId || (c != null && c.pid == classId);
    }

    private int cartCount(int uid, int goodsId) {
        int n = 0;
        for (State.CartLine l : st.cartLines) if (l.usersId == uid && l.goodsId == goodsId) n += l.number;
        return n;
    }

    // ---- goods views ----

    /** A goods item with the fields of every list entity of the app (they share their names). */
    JsonObject goodsJson(State.Goods g, int uid) {
        long sale = Long.MAX_VALUE, discount = Long.MAX_VALUE, member = Long.MAX_VALUE, stock = 0;
        boolean preferential = false;
        for (State.Sku s : g.skus) {
            sale = Math.min(sale, s.saleprice);
            discount = Math.min(discount, unitPrice(s));
            member = Math.min(member, memberPrice(g, s));
            preferential |= s.ispreferential == 1;
            stock += s.stock;
        }
        State.Sku first = g.skus.get(0);
        return obj("id", g.id, "name", g.name, "simplename", g.name, "keyword", g.keyword, "unit", g.unit,
                "number", String.valueOf(g.id), "picture", g.picture, "goodsclassid", g.classId, "brandid", g.brandId,
                "saleprice", sale, "discountsprice", discount, "preferentialprice", discount,
                "ispreferential", preferential ? 1 : 0, "isdiscounts", preferential ? 1 : 0,
                "isdiscountfm", g.member, "discountfmmoney", member, "companyprice", sale, "distributionprice", sale,
                "isrecommend", g.recommend, "recommendsortorder", g.id, "isnew", 0, "isshelves", 1, "isshelvescompany", 1,
                "isusespecification", g.specTabs.isEmpty() ? 0 : 1, "isdelete", 0, "isdistribution", 1,
                "isStopSale", g.stopSale, "isAbleReturn", 1, "isCustomized", 0, "customizedTime", "", "isUrgent", 0,
                "isReference", 0, "saleNumber", g.saleNumber, "haveSale", g.saleNumber, "description", g.introduction,
                "introduction", g.introduction, "shelftime", g.createTime, "shelvestime", g.createTime,
                "shopGoodsType", g.shopGoodsType, "shopGoodsStock", stock, "isShopBuy", 0, "shopSort", g.id,
                "paygoodsprice", unitPrice(first), "shopCartCount", uid == 0 ? 0 : cartCount(uid, g.id),
                "beginTime", g.offerBegin, "endtime", g.offerEnd,
                "protectTime", g.protectDays > 0 ? ShopServer.time(LocalDateTime.now().plusDays(g.protectDays)) : null);
    }

    private JsonObject goodsPage(ShopServer.Req r, Predicate<State.Goods> test) {
        int uid = uidOrZero(r);
        return page(r, State.all(st.goods, test), g -> goodsJson(g, uid));
    }

    private JsonObject search(ShopServer.Req r) {
        int classId = r.intOr("classId", 0), brandId = r.intOr("brandId", 0), labelId = r.intOr("labelId", 0);
        String keyword = r.opt("keyword");
        double min = r.dblOr("minPrice", 0), max = r.dblOr("maxPrice", 0);
        List<State.Goods> inScope = State.all(st.goods, g -> (classId == 0 || inClass(g, classId))
                && (keyword == null || matches(g, keyword)));
        List<State.Goods> found = State.all(inScope, g -> (brandId == 0 || g.brandId == brandId)
                && (labelId == 0 || g.labelIds.contains(labelId))
                && (min == 0 || unitPrice(g.skus.get(0)) >= min * 100)
                && (max == 0 || unitPrice(g.skus.get(0)) <= max * 100));
        switch (r.intOr("sort", 0)) {
            case 1 -> found.sort(Comparator.comparingInt((State.Goods g) -> g.saleNumber).reversed());
            case 2 -> found.sort(Comparator.comparing((State.Goods g) -> g.createTime).thenComparing(g -> -g.id));
            case 3 -> found.sort(Comparator.comparingLong(g -> unitPrice(g.skus.get(0))));
            default -> { }
        }
        Set<Integer> brands = new LinkedHashSet<>(), labels = new LinkedHashSet<>();
        for (State.Goods g : inScope) {
            brands.add(g.brandId);
            labels.addAll(g.labelIds);
        }
        int uid = uidOrZero(r);
        JsonObject o = page(r, found, g -> goodsJson(g, uid));
        o.add("brandList", array(State.all(st.brands, b -> brands.contains(b.id)), this::brandJson));
        o.add("labelList", array(State.all(st.labels, l -> labels.contains(l.id)), this::labelJson));
        return o;
    }

    /** Goods the user has ordered (cancelled orders aside), with how often and when last; 1 sorts up, 2 down. */
    private JsonObject regularPurchases(ShopServer.Req r) {
        int uid = r.uid(), classId = r.intOr("classId", 0), byCount = r.intOr("buyCount", 0), byLatest = r.intOr("latelyBuy", 0);
        Map<Integer, Integer> times = new LinkedHashMap<>();
        Map<Integer, String> last = new LinkedHashMap<>();
        for (State.Order o : st.orders) {
            if (o.usersid != uid || o.orderstate == 5) continue;
            for (State.OrderLine l : o.lines) {
                times.merge(l.goodsId, 1, Integer::sum);
                last.merge(l.goodsId, o.submittime, (a, b) -> a.compareTo(b) > 0 ? a : b);
            }
        }
        List<State.Goods> found = State.all(st.goods, g -> times.containsKey(g.id) && (classId == 0 || inClass(g, classId)));
        Comparator<State.Goods> order = Comparator.comparing(g -> last.get(g.id));
        if (byCount != 0) order = Comparator.comparing((State.Goods g) -> times.get(g.id));
        if (byCount == 2 || (byCount == 0 && byLatest != 1)) order = order.reversed();
        if (byCount != 0 && byLatest != 0) {
            Comparator<State.Goods> latest = Comparator.comparing(g -> last.get(g.id));
            order = order.thenComparing(byLatest == 2 ? latest.reversed() : latest);
        }
        found.sort(order);
        return page(r, found, g -> {
            JsonObject o = goodsJson(g, uid);
            o.addProperty("buyCount", times.get(g.id));
            return o;
        });
    }

    private static boolean matches(State.Goods g, String keyword) {
        for (String word : keyword.trim().split("\\s+")) {
            if (!(g.name.contains(word) || (g.keyword != null && g.keyword.contains(word)))) return false;
        }
        return true;
    }

    private JsonObject detail(State.Goods g, int uid) {
        JsonObject o = goodsJson(g, uid);
        JsonArray pictures = new JsonArray();
        pictures.add(obj("id", g.id * 10, "goodsid", g.id, "ismain", 1, "url", g.picture, "sortorder", 1));
        for (State.Sku s : g.skus) pictures.add(obj("id", s.id, "goodsid", g.id, "ismain", 0, "url", s.picture, "sortorder", pictures.size() + 1));
        o.add("pictureList", pictures);
        JsonObject specs = specs(g);
        o.add("specTab", specs.get("specTab"));
        o.add("specValueList", specs.get("SpecValueList"));
        o.addProperty("mobiledescription", "<p>" + g.introduction + "</p><p><img src=\"/upload/goods/" + g.id + "-detail.png\"/></p>");
        return o;
    }

    /** GoodsSpecEntity: the spec tabs and one entry per spec combination (note the key "SpecValueList"). */
    JsonObject specs(State.Goods g) {
        JsonArray tabs = new JsonArray();
        for (State.SpecTab tab : g.specTabs) {
            JsonArray values = new JsonArray();
            tab.values.forEach((id, name) -> values.add(obj("id", tab.id, "goodsClassValueId", id, "goodstypeid", g.classId,
                    "goodsClassSpecificationValueNa", name, "specificationname", tab.name, "specificationalias", tab.name,
                    "showtype", "text", "isdefault", values.size() == 0 ? 1 : 0, "sortorder", values.size() + 1,
                    "isdelete", 0, "remark", "", "isaboutpic", 0)));
            tabs.add(obj("specName", tab.name, "list", values));
        }
        return obj("specTab", tabs, "SpecValueList", array(g.skus, s -> skuJson(g, s)));
    }

    JsonObject skuJson(State.Goods g, State.Sku s) {
        long unit = unitPrice(s);
        return obj("id", s.id, "goodsid", g.id, "specificationvalue", s.value.replace(',', ' '),
                "specificationvalueids", s.valueIds, "marketPrice", Orders.yuan(s.saleprice), "saleprice", s.saleprice,
                "preferentialprice", s.preferentialprice, "ispreferential", s.ispreferential, "aboutpic", s.picture,
                "isdefault", s.isdefault, "isdelete", 0, "stock", s.stock, "inventoryAmount", s.stock, "unit", g.unit,
                "minPrice", unit, "minPriceNum", 0, "limitMinPrice", 0, "radius", 0, "isDecrease", 0, "preNumber", 0,
                "totalPurchaseNum", 0, "warningvalue", 10, "ispurchase", 0, "royaltyRate", st.rules.get("royaltyRate").getAsDouble(),
                "companyPrice", s.saleprice, "distributionPrice", s.saleprice, "isShelvesCompany", 1, "isshelves", 1,
                "isAbleReturn", 1, "isdiscountfm", g.member, "discountfmmoney", memberPrice(g, s), "saleNum", g.saleNumber,
                "isusepresent", 0, "isUrgent", 0, "customizedTime", "", "isCustomized", 0, "isDistribution", 1, "isReference", 0);
    }

    // ---- classes, brands, labels, banners ----

    private JsonObject classJson(State.GoodsClass c) {
        JsonObject o = obj("id", c.id, "name", c.name, "icon", c.icon, "pid", c.pid, "levels", c.levels,
                "sortorder", c.sortorder, "isuse", 1, "isdelete", 0, "isbrand", 0, "isspecification", 1, "url", "");
        if (c.levels == 1) o.add("childrenClass", array(c.children, this::classJson));
        return o;
    }

    /** A brand's spend-X-save-Y rules as detailList / brandPriceList entries. */
    static JsonArray rulesJson(State.Brand b) {
        JsonArray rules = new JsonArray();
        for (int i = 0; i < b.rules.size(); i++) {
            long[] rule = b.rules.get(i);
            rules.add(obj("id", b.id * 100 + i + 1, "brandfilldiscountsid", b.id, "fillstandard", rule[0], "discountsmoney", rule[1]));
        }
        return rules;
    }

    private JsonObject brandJson(State.Brand b) {
        return obj("id", b.id, "cbname", b.cbname, "ebname", b.ebname, "icon", b.icon, "description", b.description,
                "classId", b.classId, "classBrandId", b.id, "fullId", b.id, "isuse", 1, "isdelete", 0, "isshow", b.wall,
                "sortorder", b.sortorder, "itemType", 1, "detailList", rulesJson(b));
    }

    private JsonObject labelJson(State.Label l) {
        return obj("id", l.id, "tag", l.tag, "goodsclassid", l.goodsclassid, "sortorder", l.sortorder, "isdelete", 0);
    }

    private List<State.Brand> wallBrands() {
        return State.all(st.brands, b -> b.wall == 1);
    }

    private JsonArray brandArea() {
        JsonArray out = new JsonArray();
        for (State.GoodsClass c : topClasses()) {
            JsonObject o = classJson(c);
            o.remove("childrenClass");
            o.add("classBrandList", array(State.all(wallBrands(), b -> b.classId == c.id), this::brandJson));
            out.add(o);
        }
        return out;
    }

    private JsonObject brandGoods(ShopServer.Req r) {
        int brandId = r.intOr("brandId", 0), classId = r.intOr("classId", 0), labelId = r.intOr("labelId", 0);
        List<State.Goods> ofBrand = State.all(st.goods, g -> brandId == 0 || g.brandId == brandId);
        List<State.Goods> found = State.all(ofBrand, g -> (classId == 0 || inClass(g, classId))
                && (labelId == 0 || g.labelIds.contains(labelId)));
        Set<Integer> classIds = new LinkedHashSet<>(), labelIds = new LinkedHashSet<>();
        for (State.Goods g : ofBrand) {
            classIds.add(g.classId);
            labelIds.addAll(g.labelIds);
        }
        int uid = uidOrZero(r);
        JsonObject o = obj("page", page(r, found, g -> goodsJson(g, uid)),
                "labelList", array(State.all(st.labels, l -> labelIds.contains(l.id)), this::labelJson),
                "classList", array(State.all(st.classes, c -> classIds.contains(c.id)), this::classJson));
        if (brandId != 0) o.add("brand", brandJson(State.find(st.brands, b -> b.id == brandId, "品牌")));
        return o;
    }

    private JsonArray fillRules() {
        JsonArray out = new JsonArray();
        for (State.Brand b : st.brands) out.addAll(rulesJson(b));
        return out;
    }

    private JsonArray banners(String position) {
        LocalDateTime now = LocalDateTime.now();
        List<String> positions = new ArrayList<>();
        JsonArray out = new JsonArray();
        for (JsonElement e : st.banners) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            String pos = b.remove("position").getAsString();
            if (!positions.contains(pos)) positions.add(pos);
            if (!pos.equals(position)) continue;
            b.addProperty("adpositionid", positions.indexOf(pos) + 1);
            b.addProperty("isuse", 1);
            b.addProperty("addshowpic", b.get("showpic").getAsString());
            b.addProperty("begintime", ShopServer.time(now.minusDays(1)));
            b.addProperty("endtime", ShopServer.time(now.plusDays(30)));
            b.addProperty("clicknumber", 0);
            out.add(b);
        }
        return out;
    }
}
