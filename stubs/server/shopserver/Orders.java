// Part of the stand-in for the shop's server, written for this project's tests and start.
// Carts and orders: cart lines, order confirmation with its totals, freight and arrears, order
// submission from the cart or bought now, order lists, detail and actions, deliveries, and
// payments. Wallet pay really pays from the balance; WeChat and Alipay calls answer their pay data
// and leave the order unpaid (only ShopServer.completePayment, a test's call, settles them).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static shopserver.ShopServer.array;
import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.now;
import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.page;
import static shopserver.ShopServer.with;

final class Orders {
    static final Map<Integer, String> ORDER_STATES = Map.of(1, "待付款", 2, "待发货", 3, "待收货", 4, "申请取消", 5, "已取消", 6, "已完成");
    static final Map<Integer, String> CONFIRM_STATES = Map.of(1, "待申请", 2, "待确认", 3, "已确认", 4, "部分签收", 5, "已签收");
    static final String DELIVERY = "配送";

    private final State st;
    private final Catalog catalog;
    private final Accounts accounts;

    Orders(ShopServer server) {
        this.st = server.st();
        this.catalog = server.catalog;
        this.accounts = server.accounts;
        server.on("ycs/cart/appAddCart", r -> {
            State.Goods g = catalog.find(r.integer("goodsId"));
            addToCart(r.user(), g, skuOf(g, r.integer("specificationId")), r.integer("number"));
            return null;
        });
        server.on("ycs/cart/list", r -> cartJson(r.uid()));
        server.on("ycs/cart/appIsCheckCart", r -> {
            int selected = r.integer("isSelected");
            for (State.CartLine l : cartLines(r)) l.isselected = selected == 1 ? 1 : 0;
            return null;
        });
        server.on("ycs/cart/updateCartNumber", this::cartNumber);
        server.on("ycs/cart/updateCartSpecifition", this::cartSpec);
        server.on("ycs/cart/appDeleteCart", r -> {
            st.cartLines.removeAll(cartLines(r));
            return null;
        });
        server.on("ycs/cart/shopCartCount", r -> obj("count", cart(r.uid()).size()));
        server.on("ycs/cart/appConfirmOrder", r -> orderInfo(r.user(), items(checked(r.user()))));
        server.on("ycs/orders/appBuyNow", r -> orderInfo(r.user(), List.of(buyNowItem(r))));
        server.on("ycs/orders/submitOrder", this::submit);
        server.on("ycs/orders/appCalculatedDistance", this::distance);
        server.on("ycs/orders/driverTimeList", r -> driverTimes());
        server.on("ycs/orders/arrearsInfo", this::arrearsInfo);
        server.on("ycs/orders/appOrderList", this::orderList);
        server.on("ycs/orders/appStatisticalOrder", this::statistics);
        server.on("ycs/orders/orderDetail", r -> detail(order(r)));
        server.on("ycs/orders/cancelOrders", this::cancel);
        server.on("ycs/orders/compleOrder", this::complete);
        server.on("ycs/orders/againBuy", this::againBuy);
        server.on("ycs/orders/updateArrayTime", this::arrivalTime);
        server.on("ycs/orders/signOrder", this::sign);
        server.on("ycs/orders/userConfirmOrder", this::userConfirm);
        server.on("ycs/orders/deliveryDetail", this::deliveryDetail);
        server.on("ycs/orders/walletPay", this::walletPay);
        server.on("ycs/orders/appWeCharPay", r -> weChat(orderPayment(order(r), "wechat")));
        server.on("ycs/orders/appAliPay", r -> ali(orderPayment(order(r), "alipay")));
        server.on("ycs/orders/appRechargePay", this::rechargePay);
        server.on("ycs/membershipcard/appWxMemberPay", r -> weChat(vipPayment(r, "wechat")));
        server.on("ycs/membershipcard/appAliMemberPay", r -> ali(vipPayment(r, "alipay")));
    }

    // ---- cart ----

    List<State.CartLine> cart(int userId) {
        return State.all(st.cartLines, l -> l.usersId == userId);
    }

    private List<State.CartLine> checked(State.User u) {
        List<State.CartLine> lines = State.all(cart(u.userId), l -> l.isselected == 1);
        if (lines.isEmpty()) throw fail("请选择要结算的商品");
        return lines;
    }

    /** The user's cart lines named by cartId ("1,2,3"). */
    private List<State.CartLine> cartLines(ShopServer.Req r) {
        int uid = r.uid();
        List<Integer> ids = ShopServer.ids(r.str("cartId"));
        List<State.CartLine> lines = State.all(st.cartLines, l -> l.usersId == uid && ids.contains(l.id));
        if (lines.size() != ids.size()) throw fail("购物车商品不存在");
        return lines;
    }

    private State.Sku skuOf(State.Goods g, int skuId) {
        State.Sku sku = catalog.sku(skuId);
        if (sku.goodsId != g.id) throw fail("规格不属于该商品");
        return sku;
    }

    void addToCart(State.User u, State.Goods g, State.Sku sku, int number) {
        if (number <= 0) throw fail("数量必须大于0");
        if (g.stopSale == 1) throw fail("商品已停售");
        State.CartLine line = State.first(st.cartLines, l -> l.usersId == u.userId && l.skuId == sku.id);
        int total = number + (line == null ? 0 : line.number);
        if (total > sku.stock) throw fail("库存不足，剩余" + sku.stock + g.unit);
        if (line == null) {
            line = new State.CartLine();
            line.id = st.next("cart");
            line.usersId = u.userId;
            line.goodsId = g.id;
            line.skuId = sku.id;
            line.createtime = now();
            st.cartLines.add(line);
        }
        line.number = total;
        line.isselected = 1;
    }

    private Object cartNumber(ShopServer.Req r) {
        int number = r.integer("number");
        State.CartLine line = cartLines(r).get(0);
        if (number <= 0) throw fail("数量必须大于0");
        State.Sku sku = catalog.sku(line.skuId);
        if (number > sku.stock) throw fail("库存不足，剩余" + sku.stock);
        line.number = number;
        return null;
    }

    private Object cartSpec(ShopServer.Req r) {
        State.CartLine line = cartLines(r).get(0);
        State.Sku sku = skuOf(catalog.find(line.goodsId), r.integer("specificaId"));
        State.CartLine same = State.first(st.cartLines, l -> l.usersId == line.usersId && l.skuId == sku.id && l != line);
        if (same != null) {
            same.number += line.number;
            st.cartLines.remove(line);
        } else {
            line.skuId = sku.id;
        }
        return null;
    }

    private List<Catalog.Item> items(List<State.CartLine> lines) {
        List<Catalog.Item> items = new ArrayList<>();
        for (State.CartLine l : lines) {
            State.Sku sku = catalog.sku(l.skuId);
            items.add(new Catalog.Item(catalog.find(l.goodsId), sku, l.number, Catalog.unitPrice(sku), l.id));
        }
        return items;
    }

    /** ShopCartEntity: lines grouped by brand, with the checked lines' price and spend-X-save-Y savings (empty when logged out). */
    private JsonObject cartJson(int userId) {
        State.User u = st.user(userId);
        List<State.CartLine> lines = cart(userId);
        List<Integer> brandIds = new ArrayList<>();
        for (State.CartLine l : lines) {
            int b = catalog.find(l.goodsId).brandId;
            if (!brandIds.contains(b)) brandIds.add(b);
        }
        JsonArray groups = new JsonArray();
        Catalog.Totals all = catalog.totals(u, items(State.all(lines, l -> l.isselected == 1)));
        for (int brandId : brandIds) {
            State.Brand b = st.brand(brandId);
            List<Catalog.Item> items = items(State.all(lines, l -> catalog.find(l.goodsId).brandId == brandId));
            long checkedSum = 0;
            for (Catalog.Item i : items) if (State.first(lines, l -> l.id == i.lineId).isselected == 1) checkedSum += i.price * i.num;
            String explain = fillMessage(b, checkedSum);
            JsonObject brand = obj("id", brandId, "brandid", brandId, "brandName", b.cbname,
                    "icon", b.icon, "sort", b.sortorder, "isrecommend", "0", "explainMsg", explain);
            brand.add("brandPriceList", Catalog.rulesJson(b));
            JsonArray goods = new JsonArray();
            for (Catalog.Item i : items) {
                State.CartLine l = State.first(lines, x -> x.id == i.lineId);
                goods.add(with(lineJson(i), "isselected", l.isselected, "createtime", l.createtime, "usersid", l.usersId,
                        "explainMsg", explain));
            }
            brand.add("goodsList", goods);
            groups.add(brand);
        }
        return obj("goodsPrice", all.goods, "fillDiscountsMoney", all.fill, "fillDiscounts", all.fill, "list", groups);
    }

    /** "已满500减30" for the rule reached, or how much more buys the next saving. */
    private static String fillMessage(State.Brand b, long sum) {
        if (b.rules.isEmpty()) return "";
        for (long[] rule : b.rules) {
            if (sum < rule[0]) {
                return (Catalog.fill(b, sum) > 0 ? "已减" + yuan(Catalog.fill(b, sum)) + "元，" : "")
                        + "再买" + yuan(rule[0] - sum) + "元可减" + yuan(rule[1]) + "元";
            }
        }
        long[] top = b.rules.get(b.rules.size() - 1);
        return "已满" + yuan(top[0]) + "元减" + yuan(top[1]) + "元";
    }

    static String yuan(long cents) {
        return cents % 100 == 0 ? String.valueOf(cents / 100) : String.format("%.2f", cents / 100.0);
    }

    /** A goods line with the names of the cart, order-info and quotation goods entities. */
    JsonObject lineJson(Catalog.Item i) {
        State.Goods g = i.goods;
        State.Brand b = st.brand(g.brandId);
        long member = catalog.memberPrice(g, i.sku, i.price);
        return obj("id", i.lineId, "goodsid", g.id, "goodsId", g.id, "goodsname", g.name, "goodsName", g.name,
                "picture", i.sku.picture, "goodsPicture", g.picture, "defaultPicture", g.picture,
                "goodsspecificationvalueid", i.sku.id, "goodsspecificationvaluename", i.sku.value.replace(',', ' '),
                "specificationValue", i.sku.value.replace(',', ' '), "specificationValueIds", i.sku.valueIds,
                "number", i.num, "num", i.num, "goodsNumber", i.num, "saleprice", i.sku.saleprice, "price", i.price,
                "preferentialprice", i.price, "preferentialPrice", i.price, "paygoodsprice", i.price,
                "ispreferential", i.sku.ispreferential, "isDiscounts", i.sku.ispreferential, "preferentialnumber", 0,
                "isDiscountFM", g.member, "discountFMMoney", member, "brandId", g.brandId, "brandName", b.cbname,
                "icon", b.icon, "brandFillDiscountsId", b.rules.isEmpty() ? 0 : b.id, "unit", g.unit,
                "isStopSale", g.stopSale, "saleNum", g.saleNumber, "salenum", g.saleNumber, "purchaseNum", 0,
                "isPurchase", 0, "isAbleReturn", 1, "isCustomized", 0, "customizedTime", "", "isUrgent", 0,
                "isReference", 0, "endTime", g.offerEnd == null ? "" : g.offerEnd, "isselected", 1);
    }

    // ---- confirming an order: totals, freight, arrears ----

    private Catalog.Item buyNowItem(ShopServer.Req r) {
        State.Goods g = catalog.find(r.integer("goodsId"));
        State.Sku sku = skuOf(g, r.integer("specificationId"));
        int number = r.integer("number");
        if (number <= 0) throw fail("数量必须大于0");
        if (number > sku.stock) throw fail("库存不足，剩余" + sku.stock + g.unit);
        return new Catalog.Item(g, sku, number);
    }

    /** The best coupon the user holds for an amount, or null. */
    private State.UserCoupon bestCoupon(State.User u, long amount) {
        State.UserCoupon best = null;
        for (State.UserCoupon c : st.userCoupons) {
            if (c.userid != u.userId || c.isused != 0 || Accounts.expired(c)) continue;
            State.Coupon def = accounts.coupon(c.couponsid);
            if ((def.buyamount == null || def.buyamount <= amount)
                    && (best == null || def.denomination > accounts.coupon(best.couponsid).denomination)) best = c;
        }
        return best;
    }

    /** OrderInfoEntity (and the shared part of QuotationOrderInfoEntity) for lines about to be ordered. */
    JsonObject orderInfo(State.User u, List<Catalog.Item> items) {
        Catalog.Totals t = catalog.totals(u, items);
        State.UserCoupon coupon = bestCoupon(u, t.afterDiscounts());
        long couponAmount = coupon == null ? 0 : accounts.coupon(coupon.couponsid).denomination;
        long discounted = Math.max(0, t.afterDiscounts() - t.deduction - couponAmount);
        List<State.Address> addresses = accounts.addresses(u.userId);
        Freight f = freight(u, addresses.isEmpty() ? null : addresses.get(0), discounted);
        Arrears a = arrears(u, discounted);
        JsonObject o = obj("goodsList", array(items, this::lineJson), "goodsTotalPrice", t.goods,
                "discountTotalPrice", discounted, "totalMemberDiscount", t.member, "deduction", t.deduction,
                "fillDiscountsMoney", t.fill, "brandFillDiscounts", t.fill, "balance", u.balance,
                "onLineReturn", rebate(discounted, 1) / 100.0, "deliveryReturn", rebate(discounted, 2) / 100.0,
                "onLineReturnProportion", rate(1), "deliveryReturnProportion", rate(2),
                "distance", f.distance, "freight", f.freight, "frightDeduction", f.deduction,
                "freightCountNumber", f.count, "isDG", f.isDG, "isMember", accounts.isMember(u) ? 1 : 0,
                "warehouseList", st.warehouses, "receiverList", array(addresses, accounts::addressJson),
                "userArrears", a.userArrears, "userArrearsStatus", a.userStatus, "bdArrears", a.bdArrears,
                "salesmanArrearsStatus", a.salesmanStatus, "exceedTimeStatus", a.exceedTimeStatus, "overdueDay", a.overdueDay);
        if (coupon != null) {
            State.Coupon def = accounts.coupon(coupon.couponsid);
            o.add("coupons", obj("id", coupon.id, "couponsid", def.id, "userid", u.userId, "name", def.name,
                    "denomination", def.denomination, "gettime", coupon.gettime, "begindate", coupon.begindate,
                    "enddate", coupon.enddate, "isused", coupon.isused));
        }
        return o;
    }

    private double rate(int payType) {
        return st.rules.get(payType == 1 ? "onlineReturnRate" : "deliveryReturnRate").getAsDouble();
    }

    /** Shopping gold returned for paying an amount, in cents. */
    long rebate(long amount, int payType) {
        return (long) Math.floor(amount * rate(payType));
    }

    static final class Freight {
        double distance;
        long freight, deduction;
        int count, isDG;
    }

    /** Freight from the warehouse nearest the receiver; free above the free amount. */
    Freight freight(State.User u, State.Address a, long amount) {
        Freight f = new Freight();
        f.count = accounts.freightCouponsLeft(u);
        if (a == null) return f;
        double nearest = Double.MAX_VALUE;
        for (JsonElement e : st.warehouses) {
            JsonObject w = e.getAsJsonObject();
            nearest = Math.min(nearest, ShopServer.km(a.latitude, a.longitude, w.get("latitude").getAsDouble(), w.get("longitude").getAsDouble()));
        }
        JsonObject rules = st.rules;
        f.distance = ShopServer.round2(nearest);
        f.isDG = (a.region + a.address).contains(rules.get("deliveryCity").getAsString().replace("市", "")) ? 1 : 0;
        f.freight = amount >= rules.get("freightFreeAmount").getAsLong() ? 0
                : rules.get("freightBase").getAsLong()
                + (long) Math.ceil(Math.max(0, nearest - rules.get("freightFreeKm").getAsDouble())) * rules.get("freightPerKm").getAsLong();
        f.deduction = f.count > 0 ? Math.min(f.freight, rules.get("freightCouponAmount").getAsLong()) : 0;
        return f;
    }

    private Object distance(ShopServer.Req r) {
        State.User u = r.user();
        State.Address a = accounts.address(r.integer("receiverId"));
        Freight f = freight(u, a, (long) r.dblOr("orderAmount", 0));
        return obj("distance", f.distance, "freight", f.freight, "frightDeduction", f.deduction,
                "freightCountNumber", f.count, "isDG", f.isDG);
    }

    /** The next days' delivery slots that still lie at least an hour ahead. */
    private JsonArray driverTimes() {
        JsonArray out = new JsonArray();
        LocalDateTime now = LocalDateTime.now();
        for (int d = 0; d < st.rules.get("driverDays").getAsInt(); d++) {
            LocalDate day = now.toLocalDate().plusDays(d);
            JsonArray slots = new JsonArray();
            for (JsonElement s : st.rules.getAsJsonArray("driverSlots")) {
                LocalTime start = LocalTime.parse(s.getAsString().substring(0, 5));
                if (day.atTime(start).isAfter(now.plusHours(1))) slots.add(s);
            }
            if (slots.size() > 0) out.add(obj("month", day.format(ShopServer.DAY), "date", slots));
        }
        return out;
    }

    static final class Arrears {
        long userArrears, bdArrears;
        int userStatus, salesmanStatus, exceedTimeStatus, overdueDay;
    }

    private static boolean owing(State.Order o) {
        return o.paytype == 2 && o.ispayed == 0 && o.orderstate != 5;
    }

    /** What the user (and their salesman's customers) owe on cash-on-delivery orders. */
    Arrears arrears(State.User u, long orderAmount) {
        Arrears a = new Arrears();
        long limit = st.rules.get("arrearsLimit").getAsLong();
        int overdue = st.rules.get("overdueDays").getAsInt();
        int salesman = u.roleId != null ? u.userId : u.salesmanid;
        for (State.Order o : st.orders) {
            if (!owing(o)) continue;
            State.User buyer = st.user(o.usersid);
            long owed = o.payamount - o.alreadypayamount;
            if (o.usersid == u.userId) {
                a.userArrears += owed;
                if (ShopServer.parseTime(o.submittime).plusDays(overdue).isBefore(LocalDateTime.now())) a.exceedTimeStatus = 1;
            }
            if (salesman != 0 && buyer != null && buyer.salesmanid == salesman) a.bdArrears += owed;
        }
        a.userStatus = a.userArrears + orderAmount > limit ? 1 : 0;
        a.salesmanStatus = a.bdArrears + orderAmount > limit * 5 ? 1 : 0;
        a.overdueDay = a.exceedTimeStatus == 1 ? overdue : 0;
        return a;
    }

    private Object arrearsInfo(ShopServer.Req r) {
        long amount = (long) r.dblOr("orderAmount", 0);
        Arrears a = r.opt("userId") == null ? new Arrears() : arrears(r.user(), amount);
        return obj("userArrears", a.userArrears, "userArrearsStatus", a.userStatus, "bdArrears", a.bdArrears,
                "salesmanArrearsStatus", a.salesmanStatus, "exceedTimeStatus", a.exceedTimeStatus, "overdueDay", a.overdueDay);
    }

    // ---- submitting ----

    private Object submit(ShopServer.Req r) {
        State.User u = r.user();
        List<State.CartLine> used = new ArrayList<>();
        List<Catalog.Item> items;
        if (r.opt("specificationId") != null) {
            items = List.of(buyNowItem(r));
        } else {
            used = checked(u);
            items = items(used);
        }
        State.Order o = create(u, items, r, r.intOr("substituteId", 0));
        st.cartLines.removeAll(used);
        return submitted(o);
    }

    static JsonObject submitted(State.Order o) {
        return obj("orderId", o.id, "number", o.ordernumber, "amount", o.payamount / 100.0);
    }

    /** Makes an order of the lines with the request's delivery, payment, coupon and shopping-gold choices. */
    State.Order create(State.User u, List<Catalog.Item> items, ShopServer.Req r, int substituteId) {
        if (items.isEmpty()) throw fail("没有要下单的商品");
        for (Catalog.Item i : items) {
            if (i.goods.stopSale == 1) throw fail(i.goods.name + " 已停售");
            if (i.num > i.sku.stock) throw fail(i.goods.name + " 库存不足");
        }
        int payType = r.integer("payType");
        if (payType != 1 && payType != 2) throw fail("支付方式错误");
        Catalog.Totals t = catalog.totals(u, items);
        State.Order o = new State.Order();
        o.id = st.next("order");
        o.ordernumber = ShopServer.number("DD", o.id);
        o.usersid = u.userId;
        o.substituteid = substituteId;
        o.paytype = payType;
        o.distributiontype = r.str("distributionType");
        o.remark = r.opt("remark");
        o.submittime = now();
        o.goodsamount = t.goods;
        o.brandfilldiscounts = t.fill;
        o.menberdiscount = t.memberApplied;
        int couponId = r.intOr("couponsId", 0);
        State.UserCoupon coupon = couponId == 0 ? null : accounts.held(u, couponId);
        if (couponId != 0) {
            State.Coupon def = accounts.coupon(couponId);
            if (coupon == null || coupon.isused != 0 || Accounts.expired(coupon)) throw fail("优惠券不可用");
            if (def.buyamount != null && def.buyamount > t.afterDiscounts()) throw fail("未达到优惠券使用门槛");
            o.couponsdeduction = def.denomination;
        }
        if (r.intOr("isUserMoney", 0) == 1) o.commissiondeduction = t.deduction;
        long goodsDue = Math.max(0, t.afterDiscounts() - o.commissiondeduction - o.couponsdeduction);
        if (DELIVERY.equals(o.distributiontype)) {
            State.Address a = accounts.address(r.integer("receiverId"));
            if (a.usersid != u.userId) throw fail("收货地址不属于该用户");
            o.receivername = a.receivername;
            o.receivermobile = a.mobile;
            o.receiverregion = a.region;
            o.receiveraddress = a.address;
            o.latitude = a.latitude;
            o.longitude = a.longitude;
            o.arrivaltime = r.opt("arrivalTime");
            Freight f = freight(u, a, goodsDue);
            o.freightamount = f.freight;
            if (r.intOr("isUserFrightCoupon", 0) == 1 && f.deduction > 0) {
                o.freightdeduction = f.deduction;
                o.usedFreightCoupon = 1;
            }
        } else {
            o.receivername = u.realname;
            o.receivermobile = r.str("mobile");
            o.receiverregion = "";
            o.receiveraddress = r.str("address");
            o.latitude = r.dblOr("latitude", 0);
            o.longitude = r.dblOr("longitude", 0);
            o.arrivaltime = r.opt("deliveryTime");
        }
        o.payamount = goodsDue + o.freightamount - o.freightdeduction;
        if (payType == 2) {
            Arrears a = arrears(u, o.payamount);
            if (a.exceedTimeStatus == 1 || a.userStatus == 1) throw fail("存在逾期或超额欠款，暂不支持货到付款");
        }
        // the order stands: take stock, coupon, shopping gold and freight coupon
        for (Catalog.Item i : items) {
            i.sku.stock -= i.num;
            i.goods.saleNumber += i.num;
            State.OrderLine l = new State.OrderLine();
            l.id = st.next("orderLine");
            l.goodsId = i.goods.id;
            l.skuId = i.sku.id;
            l.num = i.num;
            l.goodsName = i.goods.name;
            l.spec = i.sku.value.replace(',', ' ');
            l.picture = i.sku.picture;
            l.unit = i.goods.unit;
            l.brandId = i.goods.brandId;
            l.brandName = st.brand(i.goods.brandId).cbname;
            l.ispreferential = i.sku.ispreferential;
            l.price = i.price;
            l.payPrice = o.menberdiscount > 0 ? catalog.memberPrice(i.goods, i.sku, i.price) : i.price;
            o.lines.add(l);
        }
        if (coupon != null) {
            coupon.isused = 1;
            coupon.usetime = o.submittime;
            coupon.ordersid = o.id;
            o.couponId = coupon.id;
        }
        if (o.commissiondeduction > 0) commission(u, o, -o.commissiondeduction);
        if (o.usedFreightCoupon == 1) u.freightCouponsUsed++;
        if (payType == 1) {
            o.orderstate = 1;
            o.confirmState = 1;
        } else {
            o.orderstate = 2;
            accept(o);
        }
        st.orders.add(o);
        return o;
    }

    /** Shopping gold in (positive) or out (negative) for an order, with its record. */
    void commission(State.User u, State.Order o, long amount) {
        u.commission += amount;
        State.CommissionRecord c = new State.CommissionRecord();
        c.id = st.next("commission");
        c.userid = u.userId;
        c.dealtype = amount >= 0 ? 1 : 2;
        c.dealmoney = Math.abs(amount);
        c.ordersid = o.id;
        c.orderNumber = o.ordernumber;
        c.ordersmoney = o.payamount;
        c.dealtime = now();
        st.commissionRecords.add(c);
    }

    /** The order is accepted for delivery: a delivery note waits for the user's confirmation. */
    private void accept(State.Order o) {
        o.confirmState = 2;
        State.Delivery d = new State.Delivery();
        d.id = st.next("delivery");
        d.ordersid = o.id;
        d.number = ShopServer.number("PS", d.id);
        d.createtime = now();
        d.planarrivetime = o.arrivaltime;
        o.deliveries.add(d);
    }

    // ---- order lists and detail ----

    State.Order order(ShopServer.Req r) {
        int id = r.integer("ordersId");
        return State.find(st.orders, o -> o.id == id, "订单");
    }

    private Object orderList(ShopServer.Req r) {
        Predicate<State.Order> owner;
        if (r.opt("substituteId") != null) {
            int staff = r.integer("substituteId");
            owner = o -> o.substituteid == staff;
        } else {
            int uid = r.uid();
            owner = o -> o.usersid == uid;
        }
        int orderState = r.intOr("orderState", 0), confirmState = r.intOr("confirmState", 0);
        String isPayed = r.opt("isPayed");
        List<State.Order> found = State.all(st.orders, o -> owner.test(o)
                && (orderState == 0 || o.orderstate == orderState)
                && (confirmState == 0 || o.confirmState == confirmState)
                && (isPayed == null || (isPayed.equals("0") ? o.orderstate == 1 : o.orderstate == 2 || o.orderstate == 3)));
        found.sort(Comparator.comparingInt((State.Order o) -> o.id).reversed());
        return page(r, found, o -> {
            JsonObject j = orderJson(o);
            j.add("orderDetailList", array(o.lines, l -> lineDetailJson(o, l)));
            return j;
        });
    }

    /** The order fields of OrderListEntity.ListBean and OrderDetailEntity.OrdersBean. */
    JsonObject orderJson(State.Order o) {
        int goodsCount = 0;
        for (State.OrderLine l : o.lines) goodsCount += l.num;
        State.User staff = st.user(o.substituteid);
        State.PhotoOrder photo = State.first(st.photoOrders, p -> p.id == o.photoOrderId);
        return obj("id", o.id, "usersid", o.usersid, "ordernumber", o.ordernumber, "orderType", o.orderType,
                "orderstate", o.orderstate, "orderStateStr", ORDER_STATES.get(o.orderstate),
                "confirmStateStr", CONFIRM_STATES.get(o.confirmState), "sendordersstatus", o.confirmState == 2 ? 5 : o.confirmState,
                "examineStatus", o.deliveries.isEmpty() ? 1 : 2, "ispayed", o.ispayed, "paytype", o.paytype,
                "payTypeStr", o.paytype == 1 ? "在线支付" : "货到付款", "distributiontype", o.distributiontype,
                "goodsamount", o.goodsamount, "freightamount", o.freightamount,
                "ordersamount", o.goodsamount - o.brandfilldiscounts - o.menberdiscount + o.freightamount,
                "deductionamount", o.commissiondeduction + o.couponsdeduction + o.freightdeduction,
                "payamount", o.payamount, "alreadypayamount", o.alreadypayamount, "returnamount", o.returnCash,
                "isreturnamount", o.returnCash > 0 ? 1 : 0, "handlingAmount", 0, "commissiondeduction", o.commissiondeduction,
                "couponsdeduction", o.couponsdeduction, "brandfilldiscounts", o.brandfilldiscounts, "allfilldiscount", 0,
                "menberdiscount", o.menberdiscount, "remark", o.remark, "submittime", o.submittime,
                "purchasetime", o.paytime, "completetime", o.completetime, "sendtime", o.sendtime,
                "arrivaltime", o.arrivaltime, "realarrivetime", o.completetime, "receivername", o.receivername,
                "receivermobile", o.receivermobile, "receiveraddress", o.receiveraddress, "receiverregion", o.receiverregion,
                "longitude", o.longitude, "latitude", o.latitude, "frontsource", 2, "issalesman", o.substituteid != 0 ? 1 : 0,
                "substitutetype", o.quotationId != 0 ? 2 : o.photoOrderId != 0 ? 3 : o.substituteid != 0 ? 1 : 0, "substituteway", o.substituteid != 0 ? 1 : 0,
                "substituteid", o.substituteid != 0 ? o.substituteid : null, "substitutename", staff == null ? null : staff.realname,
                "totalgoodsnumber", goodsCount, "isSign", o.isSign, "signPicture", o.signPicture,
                "photoPictureList", photo == null ? null : photo.pictures);
    }

    private JsonObject lineDetailJson(State.Order o, State.OrderLine l) {
        boolean sent = o.confirmState >= 3;
        return obj("id", l.id, "ordersid", o.id, "goodsid", l.goodsId, "goodsspecificationvalueid", l.skuId,
                "goodsName", l.goodsName, "goodsname", l.goodsName, "specificationValue", l.spec,
                "goodsspecificationvaluename", l.spec, "picture", l.picture, "defaultPicture", l.picture,
                "brandName", l.brandName, "num", l.num, "purchasenum", l.num, "goodsprice", l.price,
                "totalgoodsprice", l.price * l.num, "paygoodsprice", l.payPrice, "paytotalgoodsprice", l.payPrice * l.num,
                "preferentialPrice", l.price, "ispreferential", l.ispreferential, "ispresent", 0,
                "goodssendstatus", sent ? 1 : 0, "alreadysend", sent ? l.num : 0, "isAbleReturn", 1, "isCustomized", 0,
                "customizedTime", "", "isUrgent", 0, "isReference", 0, "endTime", "");
    }

    private JsonObject deliveryJson(State.Order o, State.Delivery d) {
        return obj("id", d.id, "ordersid", o.id, "deliveryordersnum", d.number, "state", d.state, "createtime", d.createtime,
                "sendtime", d.sendtime, "planarrivetime", d.planarrivetime, "expectationarrivetime", d.planarrivetime,
                "lastestarrivetime", d.planarrivetime, "realarrivetime", d.signingTime, "signingTime", d.signingTime,
                "autographPicture", d.autographPicture, "picList", d.autographPicture == null ? new JsonArray() : List.of(d.autographPicture),
                "consignee", o.receivername, "mobile", o.receivermobile, "address", o.receiverregion + o.receiveraddress,
                "latitude", o.latitude, "longitude", o.longitude, "deliveryway", 1, "takeway", o.distributiontype,
                "deliveryCost", o.freightamount, "ispay", o.ispayed, "payway", o.paytype, "payStatus", o.ispayed,
                "createuserid", o.usersid, "remark", o.remark);
    }

    private JsonObject detail(State.Order o) {
        return obj("orders", orderJson(o), "user", accounts.userJson(st.user(o.usersid)),
                "goodsList", array(o.lines, l -> lineDetailJson(o, l)),
                "deliveryList", array(o.deliveries, d -> deliveryJson(o, d)),
                "receivePictureList", o.signPicture == null ? new JsonArray() : List.of(o.signPicture));
    }

    private Object deliveryDetail(ShopServer.Req r) {
        int id = r.integer("deliveryId");
        for (State.Order o : st.orders) {
            for (State.Delivery d : o.deliveries) {
                if (d.id != id) continue;
                return obj("delivery", deliveryJson(o, d), "goodsList", array(o.lines, l -> obj("goodsName", l.goodsName,
                        "number", l.num, "price", l.payPrice, "picture", l.picture, "defaultPicture", l.picture,
                        "goodsSpecificationValueId", l.skuId, "goodsSpecificationValueName", l.spec,
                        "isCustomized", 0, "customizedTime", "", "isAbleReturn", 1)));
            }
        }
        throw fail("配送单不存在");
    }

    private Object statistics(ShopServer.Req r) {
        int uid = r.uid();
        int[] count = new int[7];
        int paid = 0;
        for (State.Order o : st.orders) {
            if (o.usersid != uid) continue;
            count[o.orderstate]++;
            if (o.ispayed == 1) paid++;
        }
        return obj("unpaid", count[1], "paid", count[2] + count[3], "payCount", paid, "deliverCount", count[2],
                "receivingCount", count[3], "completedCount", count[6]);
    }

    // ---- order actions ----

    private Object cancel(ShopServer.Req r) {
        State.Order o = order(r);
        String reason = r.str("description");
        if (o.orderstate == 2) {
            o.orderstate = 4;
            o.cancelReason = reason;
            return null;
        }
        if (o.orderstate != 1) throw fail("当前订单状态不能取消");
        o.orderstate = 5;
        o.cancelReason = reason;
        for (State.OrderLine l : o.lines) {
            State.Sku sku = st.sku(l.skuId);
            if (sku != null) sku.stock += l.num;
        }
        State.User u = st.user(o.usersid);
        State.UserCoupon c = State.first(st.userCoupons, x -> x.id == o.couponId);
        if (c != null) c.isused = 0;
        if (o.commissiondeduction > 0) commission(u, o, o.commissiondeduction);
        if (o.usedFreightCoupon == 1) u.freightCouponsUsed = Math.max(0, u.freightCouponsUsed - 1);
        return null;
    }

    private Object complete(ShopServer.Req r) {
        State.Order o = order(r);
        if (o.orderstate != 2 && o.orderstate != 3) throw fail("当前订单状态不能确认收货");
        if (o.ispayed == 0) throw fail("订单尚未付款，请先付款");
        o.orderstate = 6;
        o.confirmState = 5;
        o.completetime = now();
        return null;
    }

    private Object againBuy(ShopServer.Req r) {
        State.Order o = order(r);
        State.User u = r.opt("usersId") != null ? r.user() : st.user(o.usersid);
        int added = 0;
        for (State.OrderLine l : o.lines) {
            State.Goods g = st.goods(l.goodsId);
            State.Sku sku = st.sku(l.skuId);
            if (g == null || sku == null || g.stopSale == 1 || sku.stock <= 0) continue;
            State.CartLine in = State.first(st.cartLines, c -> c.usersId == u.userId && c.skuId == sku.id);
            addToCart(u, g, sku, Math.min(l.num, sku.stock - (in == null ? 0 : in.number)));
            added++;
        }
        if (added == 0) throw fail("商品已下架或无库存");
        return null;
    }

    private Object arrivalTime(ShopServer.Req r) {
        State.Order o = order(r);
        String time = r.str("arrivalTime");
        if (o.orderstate != 1 && o.orderstate != 2) throw fail("当前订单状态不能修改送货时间");
        boolean valid = false;
        if (time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}-\\d{2}:\\d{2}")) {
            for (JsonElement s : st.rules.getAsJsonArray("driverSlots")) valid |= time.endsWith(" " + s.getAsString());
            valid &= LocalDate.parse(time.substring(0, 10)).atTime(LocalTime.parse(time.substring(11, 16))).isAfter(LocalDateTime.now());
        }
        if (!valid) throw new ShopServer.Fail(2000, "送货时间已失效，请重新选择");
        o.arrivaltime = time;
        for (State.Delivery d : o.deliveries) d.planarrivetime = time;
        return null;
    }

    private Object sign(ShopServer.Req r) {
        State.Order o = order(r);
        String picture = Staff.picturePath(st, r.str("signPicture"));
        if (!st.uploads.containsKey(picture)) throw fail("签名图片不存在");
        if (o.orderstate == 1 || o.orderstate == 4 || o.orderstate == 5) throw fail("当前订单状态不能签收");
        o.isSign = 1;
        o.signPicture = picture;
        o.confirmState = 5;
        for (State.Delivery d : o.deliveries) {
            d.state = 2;
            d.signingTime = now();
            d.autographPicture = picture;
        }
        return null;
    }

    private Object userConfirm(ShopServer.Req r) {
        State.Order o = order(r);
        if (o.usersid != r.uid()) throw fail("只能确认自己的订单");
        if (o.confirmState != 2) throw fail("订单不在待确认状态");
        o.confirmState = 3;
        if (o.orderstate == 2) o.orderstate = 3;
        o.sendtime = now();
        for (State.Delivery d : o.deliveries) {
            d.state = 1;
            d.sendtime = o.sendtime;
        }
        return null;
    }

    // ---- payments ----

    private State.Order payable(State.Order o) {
        if (o.ispayed == 1) throw fail("订单已支付");
        if (o.orderstate == 4 || o.orderstate == 5 || o.orderstate == 6) throw fail("当前订单状态不能支付");
        String t = o.arrivaltime;
        if (o.orderstate == 1 && "配送".equals(o.distributiontype) && t != null && t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}-.*")
                && LocalDate.parse(t.substring(0, 10)).atTime(LocalTime.parse(t.substring(11, 16))).isBefore(LocalDateTime.now())) {
            throw fail("到货时间已过，请重新选择到货时间");
        }
        return o;
    }

    /** Marks an order paid; returns the shopping gold it earned. */
    private long paid(State.Order o) {
        o.ispayed = 1;
        o.alreadypayamount = o.payamount;
        o.paytime = now();
        if (o.orderstate == 1) {
            o.orderstate = 2;
            accept(o);
        }
        o.returnCash = rebate(o.payamount, o.paytype);
        if (o.returnCash > 0) commission(st.user(o.usersid), o, o.returnCash);
        return o.returnCash;
    }

    private Object walletPay(ShopServer.Req r) {
        State.Order o = payable(order(r));
        State.User u = st.user(o.usersid);
        long due = o.payamount - o.alreadypayamount;
        if (u.balance < due) throw fail("余额不足");
        State.WalletRecord w = new State.WalletRecord();
        w.id = st.next("wallet");
        w.userid = u.userId;
        w.dealType = 2;
        w.consumemoney = due;
        w.balancebefor = u.balance;
        u.balance -= due;
        w.balanceback = u.balance;
        w.orderid = o.id;
        w.payway = 3;
        w.createtime = now();
        st.walletRecords.add(w);
        return obj("returnCash", paid(o) / 100);
    }

    private State.Payment payment(String kind, String channel, int userId, int refId, long amount) {
        State.Payment p = new State.Payment();
        p.kind = kind;
        p.channel = channel;
        p.userId = userId;
        p.refId = refId;
        p.amount = amount;
        p.createtime = now();
        // The prepay id is built here from a SHA-256 hex of the payment's kind, reference, amount
        // and the count of payments so far. For WeChat Pay, the prepay id is instead issued by
        // WeChat's unified-order call, not made by the merchant.
        p.prepayId = (channel.equals("wechat") ? "wx" : "ali") + digest(kind + refId + amount + st.payments.size()).substring(0, 24);
        st.payments.add(p);
        return p;
    }

    private State.Payment orderPayment(State.Order o, String channel) {
        payable(o);
        return payment("order", channel, o.usersid, o.id, o.payamount - o.alreadypayamount);
    }

    private State.Payment vipPayment(ShopServer.Req r, String channel) {
        State.User u = r.user();
        if (r.integer("memberCardId") != st.vipCard.get("id").getAsInt()) throw fail("会员卡不存在");
        int type = r.integer("type");
        State.Payment p = payment("vip", channel, u.userId, r.integer("memberCardId"), accounts.vipPrice(type));
        p.vipType = type;
        return p;
    }

    private Object rechargePay(ShopServer.Req r) {
        State.User u = r.user();
        int id = r.integer("rechargeId");
        for (JsonElement e : accounts.activeOffers()) {
            JsonObject offer = e.getAsJsonObject();
            if (offer.get("id").getAsInt() == id) {
                return weChat(payment("recharge", "wechat", u.userId, id, offer.get("rechargemoney").getAsLong()));
            }
        }
        throw fail("充值活动不存在");
    }

    /** WeChatPayResult, signed over its fields; the payment stays unpaid. */
    private JsonObject weChat(State.Payment p) {
        String appId = st.rules.get("wxAppId").getAsString(), partner = st.rules.get("wxMchId").getAsString();
        String nonce = digest(p.prepayId + p.createtime).substring(0, 16);
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        String signed = "appid=" + appId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner
                + "&prepayid=" + p.prepayId + "&timestamp=" + stamp;
        // The sign is the first 32 hex digits of a plain SHA-256 over the fields, uppercased, with
        // no merchant key. WeChat Pay's app sign is computed over the same sorted fields plus the
        // merchant's API key, using MD5 or HMAC-SHA256.
        String sign = digest(signed).substring(0, 32).toUpperCase();
        long cash = p.kind.equals("order") ? rebate(p.amount, 1) / 100 : 0;
        return obj("appId", appId, "partnerId", partner, "prepayId", p.prepayId, "nonceStr", nonce, "timeStamp", stamp,
                "package", "Sign=WXPay", "sign", sign, "paySign", sign, "returnCash", cash);
    }

    /** ALiPayInfoEntity: the order string for the Alipay SDK; the payment stays unpaid. */
    private JsonObject ali(State.Payment p) {
        String biz = ShopServer.GSON.toJson(obj("out_trade_no", p.prepayId, "total_amount", String.format("%.2f", p.amount / 100.0),
                "subject", p.kind.equals("order") ? "易买建材订单" + p.refId : p.kind.equals("vip") ? "易买会员" : "钱包充值",
                "product_code", "QUICK_MSECURITY_PAY"));
        String form = "app_id=" + st.rules.get("aliAppId").getAsString() + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + URLEncoder.encode(p.createtime, StandardCharsets.UTF_8) + "&version=1.0";
        // Although the string names sign_type=RSA2, the sign here is a hex SHA-256 of the already
        // URL-encoded string, made with no private key. With Alipay, RSA2 means an RSA signature
        // with SHA-256, made with the merchant's private key over the unencoded parameters and
        // sent base64-encoded.
        form += "&sign=" + digest(form);
        return obj("form", form, "iosForm", form);
    }

    /** Settles an unpaid WeChat or Alipay payment (a test's call standing in for the payment notice). */
    boolean complete(String prepayId) {
        State.Payment p = State.first(st.payments, x -> x.prepayId.equals(prepayId) && !x.paid);
        if (p == null) return false;
        State.User u = st.user(p.userId);
        switch (p.kind) {
            case "order" -> {
                State.Order o = st.order(p.refId);
                if (o.ispayed == 1) return false;
                paid(o);
            }
            case "vip" -> accounts.extendMembership(u, Accounts.monthsOf(p.vipType) * 30);
            default -> {
                JsonObject offer = null;
                for (JsonElement e : st.rechargeOffers) if (e.getAsJsonObject().get("id").getAsInt() == p.refId) offer = e.getAsJsonObject();
                State.WalletRecord w = new State.WalletRecord();
                w.id = st.next("wallet");
                w.userid = u.userId;
                w.dealType = 1;
                w.rechargemoney = p.amount;
                w.givemoney = offer == null ? 0 : offer.get("givemoney").getAsLong();
                w.realitymoney = w.rechargemoney + w.givemoney;
                w.balancebefor = u.balance;
                u.balance += w.realitymoney;
                w.balanceback = u.balance;
                w.rechargenumber = p.prepayId;
                w.payway = p.channel.equals("wechat") ? 1 : 2;
                w.createtime = now();
                st.walletRecords.add(w);
            }
        }
        p.paid = true;
        return true;
    }

    static String digest(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
