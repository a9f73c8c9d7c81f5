// Part of the stand-in for the shop's server, written for this project's tests and start.
// Pictures uploaded by the app, and the staff's work: quotations (save, update, copy, merge,
// records, statistics, sharing, and turning one into a customer's order), photo orders, and
// goods price feedback.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static shopserver.ShopServer.array;
import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.now;
import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.page;
import static shopserver.ShopServer.with;

final class Staff {
    private static final Map<Integer, String> UPLOAD_FOLDERS = Map.of(1, "photo", 2, "feedback", 4, "cert", 5, "store", 6, "head");
    private static final Map<Integer, String> PHOTO_STATES = Map.of(0, "待报价", 1, "已转单", 2, "已取消", 4, "申请取消");

    private final State st;
    private final Catalog catalog;
    private final Accounts accounts;
    private final Orders orders;

    Staff(ShopServer server) {
        this.st = server.st();
        this.catalog = server.catalog;
        this.accounts = server.accounts;
        this.orders = server.orders;
        server.on("wxCart/photographorders/savePhtoImg", this::upload);
        server.on("wxCart/photographorders/save", this::savePhotoOrder);
        server.on("wxCart/photographorders/list", this::photoOrders);
        server.on("wxCart/photographorders/info", r -> photoDetail(photoOrder(r.id())));
        server.on("wxCart/photographorders/cancel", this::cancelPhotoOrder);
        server.on("wxCart/quotationorders/save", this::saveQuotation);
        server.on("wxCart/quotationorders/update", this::updateQuotation);
        server.on("wxCart/quotationorders/list", this::quotationList);
        server.on("wxCart/quotationorders/quotationDetail", r -> quotationDetail(quotation(r.id())));
        server.on("wxCart/quotationorders/copy", r -> copy(quotation(r.id()), true));
        server.on("wxCart/quotationorders/copyOld", r -> copy(quotation(r.id()), false));
        server.on("wxCart/quotationorders/mergeQuotationOrders", this::merge);
        server.on("wxCart/quotationorders/dataStatistics", this::statistics);
        server.on("wxCart/quotationorders/shareQuotation", this::share);
        server.on("wxCart/quotationorders/quotationConfirmOrder", this::confirmOrder);
        server.on("wxCart/quotationorders/calculationReturnCash", this::freight);
        server.on("wxCart/quotationorders/quotationSubmitOrder", this::submitOrder);
        server.on("wxCart/quotationorders/slipRecord", this::slipRecord);
        server.on("wxGoods/pricefeedbackrecord/save", this::saveFeedback);
        server.on("wxGoods/pricefeedbackrecord/list", r -> {
            int creator = r.integer("createrId");
            List<State.PriceFeedback> list = State.all(st.priceFeedbacks, f -> f.createrId == creator);
            list.sort(Comparator.comparingInt((State.PriceFeedback f) -> f.id).reversed());
            return page(r, list, this::feedbackJson);
        });
        server.on("wxGoods/pricefeedbackrecord/info", r -> {
            int id = r.id();
            return feedbackJson(State.find(st.priceFeedbacks, f -> f.id == id, "价格反馈"));
        });
    }

    // ---- pictures ----

    private Object upload(ShopServer.Req r) {
        State.Upload up = r.files.get("blFile");
        if (up == null || up.bytes.length == 0) throw fail("缺少上传文件 blFile");
        up.type = r.intOr("type", 1);
        String ext = up.name != null && up.name.contains(".") ? up.name.substring(up.name.lastIndexOf('.')).toLowerCase() : ".jpg";
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        up.path = "/upload/" + UPLOAD_FOLDERS.getOrDefault(up.type, "photo") + "/"
                + LocalDateTime.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "/" + name;
        up.name = name;
        if (up.contentType == null || !up.contentType.startsWith("image/")) up.contentType = ext.equals(".png") ? "image/png" : "image/jpeg";
        st.uploads.put(up.path, up);
        return obj("imgName", name, "imgPath", up.path);
    }

    /** The path of a picture the app names by its imgName (or already by its path). */
    static String picturePath(State st, String nameOrPath) {
        if (nameOrPath.startsWith("/") || nameOrPath.startsWith("http")) return nameOrPath;
        for (State.Upload up : st.uploads.values()) if (up.name.equals(nameOrPath)) return up.path;
        return "/upload/photo/" + nameOrPath;
    }

    static List<String> picturePaths(State st, String names) {
        List<String> out = new ArrayList<>();
        if (names != null) for (String n : names.split(",")) if (!n.isBlank()) out.add(picturePath(st, n.trim()));
        return out;
    }

    // ---- photo orders ----

    private State.PhotoOrder photoOrder(int id) {
        return State.find(st.photoOrders, p -> p.id == id, "拍照订单");
    }

    private Object savePhotoOrder(ShopServer.Req r) {
        State.User u = r.user();
        List<String> pictures = picturePaths(st, r.str("pictures"));
        for (String p : pictures) if (!st.uploads.containsKey(p)) throw fail("图片未上传: " + p);
        State.PhotoOrder p = new State.PhotoOrder();
        p.id = st.next("photoOrder");
        p.ordersno = ShopServer.number("PZ", p.id);
        p.userid = u.userId;
        p.status = 0;
        p.submittime = now();
        p.pictures = pictures;
        st.photoOrders.add(p);
        return obj("photoId", p.id);
    }

    private JsonObject photoJson(State.PhotoOrder p) {
        State.User u = st.user(p.userid);
        State.Order o = st.order(p.orderId);
        State.User salesman = st.user(u.salesmanid);
        JsonObject j = obj("id", p.id, "orderId", p.orderId, "ordersno", p.ordersno, "status", p.status,
                "orderStateStr", o == null ? PHOTO_STATES.get(p.status) : Orders.ORDER_STATES.get(o.orderstate),
                "orderState", o == null ? null : o.orderstate, "userid", p.userid, "username", u.realname,
                "submittime", p.submittime, "cancelTime", p.cancelTime, "cancelreason", p.cancelreason,
                "pictures", String.join(",", p.pictures), "imgList", p.pictures, "distributiontype", 1,
                "salesmanid", u.salesmanid == 0 ? null : u.salesmanid, "salesmanname", salesman == null ? null : salesman.realname);
        if (o != null) {
            int count = 0;
            for (State.OrderLine l : o.lines) count += l.num;
            with(j, "receivername", o.receivername, "receivermobile", o.receivermobile, "receiveraddress", o.receiveraddress,
                    "receiverregion", o.receiverregion, "receivertime", o.arrivaltime, "totalGoodsNumber", count,
                    "payAmount", o.payamount);
        }
        return j;
    }

    private Object photoOrders(ShopServer.Req r) {
        int uid = r.uid(), status = r.intOr("status", 0), purchase = r.intOr("purchaseStatus", 0);
        List<State.PhotoOrder> list = State.all(st.photoOrders, p -> p.userid == uid && (status == 0 || p.status == status)
                && (purchase == 0 || (p.status == 0 && (p.orderId == 0 ? 1 : 2) == purchase)));
        list.sort(Comparator.comparingInt((State.PhotoOrder p) -> p.id).reversed());
        return page(r, list, this::photoJson);
    }

    private Object photoDetail(State.PhotoOrder p) {
        JsonObject j = photoJson(p);
        State.Order o = st.order(p.orderId);
        JsonArray goods = new JsonArray();
        if (o != null) {
            with(j, "goodsAmount", o.goodsamount, "deliveryAmount", o.freightamount, "payTotalAmount", o.payamount);
            for (State.OrderLine l : o.lines) {
                goods.add(obj("id", l.id, "purchaseId", p.id, "goodsName", l.goodsName, "goodsSpecificationName", l.spec,
                        "purchaseUnit", l.unit, "price", l.payPrice, "number", l.num, "totalPrice", l.payPrice * l.num,
                        "brandName", l.brandName));
            }
        }
        return with(j, "shopGoodsList", goods, "goodsList", new JsonArray(), "handlingAmount", 0,
                "changeOrderType", o == null ? 0 : 1);
    }

    private Object cancelPhotoOrder(ShopServer.Req r) {
        State.PhotoOrder p = photoOrder(r.id());
        if (p.status != 0) throw fail("拍照订单已处理，不能取消");
        p.status = 4;
        p.cancelTime = now();
        p.cancelreason = r.opt("reason", "用户取消");
        return null;
    }

    // ---- quotations ----

    private State.Quotation quotation(int id) {
        return State.find(st.quotations, q -> q.id == id, "报价单");
    }

    /** Reads the app's goodsList JSON text into lines (an "id" names an existing line). */
    private List<State.QuotationLine> parseLines(String text) {
        List<State.QuotationLine> lines = new ArrayList<>();
        JsonElement parsed = JsonParser.parseString(text);
        if (!parsed.isJsonArray()) throw fail("goodsList 不是数组");
        for (JsonElement e : parsed.getAsJsonArray()) {
            JsonObject j = e.getAsJsonObject();
            State.QuotationLine l = new State.QuotationLine();
            l.id = j.has("id") ? j.get("id").getAsInt() : 0;
            l.skuId = j.get("goodsspecificationvalueid").getAsInt();
            l.goodsid = catalog.sku(l.skuId).goodsId;
            l.number = j.get("number").getAsInt();
            if (l.number <= 0) throw fail("数量必须大于0");
            l.ispreferential = num(j, "ispreferential").intValue();
            l.purchaseNum = num(j, "purchaseNum").intValue();
            l.isDecrease = num(j, "isDecrease").intValue();
            l.minPrice = Math.round(num(j, "minPrice").doubleValue());
            l.minPriceNum = num(j, "minPriceNum").intValue();
            l.maxPrice = Math.round(num(j, "maxPrice").doubleValue());
            l.price = Math.round(num(j, "price").doubleValue());
            l.preferentialprice = j.has("preferentialprice") ? Math.round(num(j, "preferentialprice").doubleValue()) : l.price;
            lines.add(l);
        }
        if (lines.isEmpty()) throw fail("报价单没有商品");
        return lines;
    }

    private static Number num(JsonObject j, String key) {
        return j.has(key) && !j.get(key).isJsonNull() ? j.get(key).getAsNumber() : 0;
    }

    private static long linePrice(State.QuotationLine l) {
        return Math.round(l.ispreferential == 1 ? l.preferentialprice : l.price);
    }

    private State.Quotation newQuotation(int creator, List<State.QuotationLine> lines) {
        State.Quotation q = new State.Quotation();
        q.id = st.next("quotation");
        q.number = ShopServer.number("BJ", q.id);
        q.createuserid = creator;
        q.createtime = now();
        for (State.QuotationLine l : lines) {
            l.id = st.next("quotationLine");
            l.quotationordersid = q.id;
            q.lines.add(l);
        }
        st.quotations.add(q);
        return q;
    }

    private Object saveQuotation(ShopServer.Req r) {
        State.Quotation q = newQuotation(r.user().userId, parseLines(r.str("goodsList")));
        return obj("quotationId", q.id, "number", q.number);
    }

    private State.Quotation editable(int id) {
        State.Quotation q = quotation(id);
        if (q.ordersid != 0) throw fail("报价单已下单，不能修改");
        return q;
    }

    private Object updateQuotation(ShopServer.Req r) {
        State.Quotation q = editable(r.id());
        List<Integer> deleted = ShopServer.ids(r.opt("deleteId"));
        q.lines.removeIf(l -> deleted.contains(l.id));
        for (State.QuotationLine l : parseLines(r.str("goodsList"))) {
            if (deleted.contains(l.id)) continue;
            State.QuotationLine old = State.first(q.lines, x -> x.id == l.id && l.id != 0);
            if (old != null) q.lines.set(q.lines.indexOf(old), l);
            else l.id = st.next("quotationLine");
            l.quotationordersid = q.id;
            if (old == null) q.lines.add(l);
        }
        if (q.lines.isEmpty()) throw fail("报价单没有商品");
        return null;
    }

    private Catalog.Item item(State.QuotationLine l) {
        return new Catalog.Item(catalog.find(l.goodsid), catalog.sku(l.skuId), l.number, linePrice(l), l.id);
    }

    private List<Catalog.Item> items(State.Quotation q) {
        List<Catalog.Item> items = new ArrayList<>();
        for (State.QuotationLine l : q.lines) items.add(item(l));
        return items;
    }

    private long total(State.Quotation q) {
        long sum = 0;
        for (State.QuotationLine l : q.lines) sum += linePrice(l) * l.number;
        return sum;
    }

    /** A quotation line with the names of the record, detail and order-info goods entities. */
    private JsonObject lineJson(State.QuotationLine l) {
        Catalog.Item i = item(l);
        State.Sku sku = i.sku;
        return with(orders.lineJson(i), "quotationordersid", l.quotationordersid, "price", l.price,
                "preferentialprice", l.preferentialprice, "ispreferential", l.ispreferential, "purchaseNum", l.purchaseNum,
                "isDecrease", l.isDecrease, "minPrice", l.minPrice, "minPriceNum", l.minPriceNum, "maxPrice", l.maxPrice,
                "rawMaxPrice", l.maxPrice, "salePrice", sku.saleprice, "rawSalePrice", sku.saleprice,
                "rawPreferentialprice", sku.preferentialprice, "rawNumber", l.number, "currentPrice", linePrice(l),
                "calculatePrice", linePrice(l), "editPrice", linePrice(l), "hasEditPrice", false,
                "paygoodsprice", linePrice(l), "limitMinPrice", 0, "radius", 0, "inventoryAmount", sku.stock,
                "royaltyRate", st.rules.get("royaltyRate").getAsDouble(), "specificationValueIDs", sku.valueIds);
    }

    private JsonObject quotationJson(State.Quotation q) {
        State.User creator = st.user(q.createuserid);
        State.Order o = st.order(q.ordersid);
        return obj("id", q.id, "ordersid", q.ordersid, "quotationordersnum", q.number, "createuserid", q.createuserid,
                "username", creator == null ? "" : creator.realname, "createtime", q.createtime, "purchaseTime", q.purchaseTime,
                "state", q.state, "source", String.valueOf(q.source), "allmoney", total(q),
                "orderState", o == null ? null : o.orderstate, "orderStateStr", o == null ? null : Orders.ORDER_STATES.get(o.orderstate),
                "goodsList", array(q.lines, this::lineJson));
    }

    private Object quotationList(ShopServer.Req r) {
        int isOrder = r.intOr("isOrder", -1);
        String keyword = r.opt("keyword");
        Integer creator = r.opt("usersId") != null || r.opt("userId") != null ? r.uid() : null;
        List<State.Quotation> list = State.all(st.quotations, q -> (creator == null || q.createuserid == creator)
                && (isOrder < 0 || (isOrder == 1) == (q.ordersid != 0))
                && (keyword == null || matches(q, keyword)));
        list.sort(Comparator.comparingInt((State.Quotation q) -> q.id).reversed());
        return page(r, list, this::quotationJson);
    }

    private boolean matches(State.Quotation q, String keyword) {
        State.User creator = st.user(q.createuserid);
        if (q.number.contains(keyword) || (creator != null && Accounts.contains(creator.realname, keyword))) return true;
        for (State.QuotationLine l : q.lines) if (catalog.find(l.goodsid).name.contains(keyword)) return true;
        return false;
    }

    private Object quotationDetail(State.Quotation q) {
        JsonObject detail = quotationJson(q);
        detail.remove("goodsList");
        Catalog.Totals t = catalog.totals(null, items(q));
        return obj("quoDetail", detail, "goodsPrice", t.goods, "brandFillDiscounts", t.fill,
                "quoGoodsList", array(q.lines, this::lineJson));
    }

    /** A new quotation with the same lines; fromCatalog takes today's catalogue prices. */
    private Object copy(State.Quotation q, boolean fromCatalog) {
        List<State.QuotationLine> lines = new ArrayList<>();
        for (State.QuotationLine l : q.lines) {
            State.QuotationLine c = ShopServer.GSON.fromJson(ShopServer.GSON.toJson(l), State.QuotationLine.class);
            if (fromCatalog) {
                State.Sku sku = catalog.sku(l.skuId);
                c.ispreferential = sku.ispreferential;
                c.price = sku.saleprice;
                c.preferentialprice = Catalog.unitPrice(sku);
                c.maxPrice = Catalog.unitPrice(sku);
                c.minPrice = Catalog.unitPrice(sku);
            }
            lines.add(c);
        }
        newQuotation(q.createuserid, lines);
        return null;
    }

    private Object merge(ShopServer.Req r) {
        State.User u = r.user();
        List<Integer> ids = ShopServer.ids(r.str("quotationIds"));
        if (ids.size() < 2) throw fail("请至少选择两个报价单");
        Map<Integer, State.QuotationLine> bySku = new LinkedHashMap<>();
        List<State.Quotation> merged = new ArrayList<>();
        for (int id : ids) {
            State.Quotation q = editable(id);
            merged.add(q);
            for (State.QuotationLine l : q.lines) {
                State.QuotationLine same = bySku.get(l.skuId);
                if (same == null) bySku.put(l.skuId, ShopServer.GSON.fromJson(ShopServer.GSON.toJson(l), State.QuotationLine.class));
                else same.number += l.number;
            }
        }
        st.quotations.removeAll(merged);
        newQuotation(u.userId, new ArrayList<>(bySku.values()));
        return null;
    }

    private Object statistics(ShopServer.Req r) {
        String month = r.str("date");
        Integer creator = r.opt("usersId") != null || r.opt("userId") != null ? r.uid() : null;
        int quoted = 0, ordered = 0, paid = 0;
        for (State.Quotation q : st.quotations) {
            if (!q.createtime.startsWith(month) || (creator != null && q.createuserid != creator)) continue;
            quoted++;
            State.Order o = st.order(q.ordersid);
            if (o == null) continue;
            ordered++;
            if (o.ispayed == 1) paid++;
        }
        return obj("quotationNumber", quoted, "subscriptionNumber", ordered,
                "quotationRatio", quoted == 0 ? 0 : ordered * 100 / quoted, "payNumber", paid,
                "unpaidNumber", ordered - paid, "paymentPercentage", ordered == 0 ? 0 : paid * 100 / ordered);
    }

    /** PosterInfoEntity: the quotation's amounts for the customer it is shown to (or as a guest). */
    private Object share(ShopServer.Req r) {
        State.Quotation q = quotation(r.id());
        State.User customer = r.opt("usersId") != null ? r.user() : null;
        Catalog.Totals t = catalog.totals(customer, items(q));
        long coupon = 0;
        String couponMessage = "";
        for (State.Coupon def : st.coupons) {
            if (def.usetype != 1 || (def.buyamount != null && def.buyamount > t.afterDiscounts())) continue;
            if (customer != null && State.first(st.orders, o -> o.usersid == customer.userId) != null) continue;
            coupon = Math.max(coupon, def.denomination);
            couponMessage = "新客户下单立减" + Orders.yuan(def.denomination) + "元";
        }
        long due = Math.max(0, t.afterDiscounts() - t.deduction - coupon);
        long give = 0;
        for (JsonElement e : accounts.activeOffers()) {
            JsonObject offer = e.getAsJsonObject();
            if (offer.get("rechargemoney").getAsLong() >= due) {
                give = offer.get("givemoney").getAsLong();
                break;
            }
        }
        long commission = 0;
        for (State.QuotationLine l : q.lines) commission += Math.round(linePrice(l) * l.number * st.rules.get("royaltyRate").getAsDouble() / 100);
        JsonArray goods = new JsonArray();
        for (State.QuotationLine l : q.lines) goods.add(lineJson(l));
        return obj("ordersNumber", q.number, "isMember", customer != null && accounts.isMember(customer) ? 1 : 0,
                "goodsPrice", t.goods, "brandFillDiscounts", t.fill, "allFillDiscount", 0, "deduction", t.deduction,
                "totalMemberDiscount", t.member, "couponAmount", coupon, "couponMessage", couponMessage, "giveMoney", give,
                "onLineReturn", orders.rebate(due, 1), "deliveryReturn", orders.rebate(due, 2), "discountGoodsPrice", due,
                "commissionMoney", commission, "discountsList", accounts.activeOffers(), "goodsList", goods);
    }

    private Object confirmOrder(ShopServer.Req r) {
        State.Quotation q = editable(r.id());
        State.User customer = r.user();
        JsonObject info = orders.orderInfo(customer, items(q));
        info.add("goodsList", array(q.lines, this::lineJson));
        return info;
    }

    private Object freight(ShopServer.Req r) {
        State.Quotation q = quotation(r.id());
        State.User customer = r.user();
        List<State.Address> addresses = accounts.addresses(customer.userId);
        Catalog.Totals t = catalog.totals(customer, items(q));
        Orders.Freight f = orders.freight(customer, addresses.isEmpty() ? null : addresses.get(0), t.afterDiscounts());
        return obj("freight", f.freight, "freightCountNumber", f.count);
    }

    private Object submitOrder(ShopServer.Req r) {
        State.Quotation q = editable(r.integer("quotationId"));
        State.User customer = r.user();
        State.Order o = orders.create(customer, items(q), r, q.createuserid);
        o.quotationId = q.id;
        q.ordersid = o.id;
        q.state = 1;
        q.purchaseTime = o.submittime;
        return Orders.submitted(o);
    }

    private Object slipRecord(ShopServer.Req r) {
        int uid = r.uid(), isPay = r.intOr("isPay", -1);
        List<State.Quotation> list = State.all(st.quotations, q -> q.createuserid == uid && q.ordersid != 0
                && (isPay < 0 || st.order(q.ordersid).ispayed == isPay));
        list.sort(Comparator.comparingInt((State.Quotation q) -> q.id).reversed());
        return page(r, list, this::quotationJson);
    }

    // ---- price feedback ----

    private Object saveFeedback(ShopServer.Req r) {
        State.User u = r.user(r.integer("createrId"));
        State.Goods g = catalog.find(r.integer("goodsId"));
        State.Sku sku = catalog.sku(r.integer("specificationValueId"));
        if (sku.goodsId != g.id) throw fail("规格不属于该商品");
        State.PriceFeedback f = new State.PriceFeedback();
        f.id = st.next("feedback");
        f.createrId = u.userId;
        f.createrName = u.realname;
        f.goodsId = g.id;
        f.goodsName = r.opt("goodsName", g.name);
        f.specificationValueId = sku.id;
        f.specificationValue = r.opt("specificationValue", sku.value.replace(',', ' '));
        f.marketPrice = r.str("marketPrice");
        f.price = r.dbl("price");
        f.status = r.integer("status");
        f.checkStatus = 1;
        f.pictrues = String.join(",", picturePaths(st, r.opt("pictrues")));
        f.remark = r.opt("remark");
        f.supplierName = r.str("supplierName");
        f.supplierPhone = r.str("supplierPhone");
        f.createTime = now();
        st.priceFeedbacks.add(f);
        return obj("id", f.id);
    }

    private JsonObject feedbackJson(State.PriceFeedback f) {
        State.Goods g = catalog.find(f.goodsId);
        State.GoodsClass c = st.goodsClass(g.classId);
        List<String> pictures = picturePaths(st, f.pictrues);
        return obj("id", f.id, "goodsId", f.goodsId, "goodsName", f.goodsName, "specificationValueId", f.specificationValueId,
                "specificationValue", f.specificationValue, "marketPrice", f.marketPrice, "price", f.price,
                "pictrues", f.pictrues, "pictureArr", pictures, "status", f.status, "createrId", f.createrId,
                "createrName", f.createrName, "createTime", f.createTime, "checkStatus", f.checkStatus, "remark", f.remark,
                "supplierName", f.supplierName, "supplierPhone", f.supplierPhone, "defaultPic", g.picture,
                "aboutPic", st.sku(f.specificationValueId).picture, "brandName", st.brand(g.brandId).cbname,
                "goodsClassName", c == null ? "" : c.name);
    }
}
