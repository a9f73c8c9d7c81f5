// Part of the stand-in for the shop's server, written for this project's tests and start.
// The server's state in plain public structures: the catalogue and settings loaded from
// shop-data.json, and everything that requests add or change. Tests read it through
// ShopServer.state(); lock on the State object while reading if the server is running.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class State {

    // ---- catalogue and settings (seed) ----
    public JsonObject rules;
    public JsonArray systemParams, agreements, rechargeOffers, banners, warehouses, storeTypes, workerTypes, cities, places;
    public JsonObject vipCard, version;
    public final List<GoodsClass> classes = new ArrayList<>();
    public final List<Brand> brands = new ArrayList<>();
    public final List<Label> labels = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();

    // ---- state that requests change ----
    public final List<User> users = new ArrayList<>();
    /** Last SMS code issued per mobile. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final List<CartLine> cartLines = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Quotation> quotations = new ArrayList<>();
    public final List<PhotoOrder> photoOrders = new ArrayList<>();
    public final List<Store> stores = new ArrayList<>();
    public final List<Worker> workers = new ArrayList<>();
    public final List<PriceFeedback> priceFeedbacks = new ArrayList<>();
    public final List<WalletRecord> walletRecords = new ArrayList<>();
    public final List<CommissionRecord> commissionRecords = new ArrayList<>();
    public final List<UserCoupon> userCoupons = new ArrayList<>();
    public final List<Payment> payments = new ArrayList<>();
    public final List<TruckPoint> truckPoints = new ArrayList<>();
    /** Uploaded pictures by their path under /shop-api. */
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** WeChat stand-in: access tokens it issued. */
    public final Map<String, WxToken> wxTokens = new HashMap<>();

    private final Map<String, Integer> sequences = new HashMap<>();

    /** The next id of a kind; seeded ids are taken into account by {@link #seen}. */
    int next(String kind) {
        return sequences.merge(kind, 1, Integer::sum);
    }

    void seen(String kind, int id) {
        sequences.merge(kind, id, Math::max);
    }

    static <T> T first(List<T> list, Predicate<T> test) {
        for (T t : list) if (test.test(t)) return t;
        return null;
    }

    static <T> List<T> all(List<T> list, Predicate<T> test) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (test.test(t)) out.add(t);
        return out;
    }

    /** Finds a record or fails the request with "name 不存在". */
    static <T> T find(List<T> list, Predicate<T> test, String name) {
        T t = first(list, test);
        if (t == null) throw ShopServer.fail(name + "不存在");
        return t;
    }

    public User user(int id) { return first(users, u -> u.userId == id); }
    public Goods goods(int id) { return first(goods, g -> g.id == id); }
    public Brand brand(int id) { return first(brands, b -> b.id == id); }
    public GoodsClass goodsClass(int id) { return first(classes, c -> c.id == id); }
    public Order order(int id) { return first(orders, o -> o.id == id); }

    public Sku sku(int id) {
        for (Goods g : goods) for (Sku s : g.skus) if (s.id == id) return s;
        return null;
    }

    // ---- catalogue ----

    public static final class GoodsClass {
        public int id, pid, levels, sortorder;
        public String name, icon;
        public List<GoodsClass> children = new ArrayList<>();
    }

    public static final class Brand {
        public int id, classId, wall, sortorder;
        public String cbname, ebname, icon, description;
        /** Spend-X-save-Y rules as [fillstandard, discountsmoney] in cents. */
        public List<long[]> rules = new ArrayList<>();
    }

    public static final class Label {
        public int id, goodsclassid, sortorder;
        public String tag;
    }

    public static final class Goods {
        public int id, classId, brandId, recommend, member, shopGoodsType, protectDays, stopSale, saleNumber;
        public String name, unit, keyword, picture, introduction, createTime;
        public List<Integer> labelIds = new ArrayList<>();
        /** A special offer: price in cents and how many days it runs from the server's start. */
        public Offer offer;
        public String offerBegin, offerEnd;
        public List<SpecTab> specTabs = new ArrayList<>();
        public List<Sku> skus = new ArrayList<>();
    }

    public static final class Offer {
        public long price;
        public int days;
    }

    public static final class SpecTab {
        public int id;
        public String name;
        /** Values with their ids (goodsClassValueId). */
        public Map<Integer, String> values = new LinkedHashMap<>();
    }

    public static final class Sku {
        public int id, goodsId, stock, ispreferential, isdefault;
        /** Spec value names joined by "," and their ids joined by ",". */
        public String value, valueIds, picture;
        public long saleprice, preferentialprice;
    }

    public static final class Coupon {
        public int id, usetype, days, buildnum;
        public String name;
        public long denomination;
        /** Spending threshold in cents, null for none. */
        public Long buyamount;
    }

    // ---- users and their things ----

    public static final class User {
        public int userId, salesmanid, identity, status, isProhibit, isTrucks, isDriver;
        public Integer roleId, userstatus;
        public String username, realname, mobile, headportrait, roleName, openid, unionid;
        public String createTime, authenticationtime, memberBegin, memberEnd, updateTime;
        /** Wallet balance and shopping gold (commission), in cents. */
        public long balance, commission;
        public int shopSettlementId, porterId;
        public int freightCouponsUsed;
        public String freightCouponMonth;
        public boolean freeMemberTaken;
    }

    public static final class CartLine {
        public int id, usersId, goodsId, skuId, number, isselected;
        public String createtime;
    }

    public static final class Address {
        public int id, usersid, isdefault;
        public String receivername, mobile, region, address;
        public double latitude, longitude;
    }

    public static final class Order {
        public int id, usersid, substituteid, orderType = 1, orderstate, ispayed, paytype, confirmState, isSign;
        public int quotationId, couponId, usedFreightCoupon, photoOrderId;
        public String ordernumber, distributiontype, arrivaltime, remark, submittime, paytime, completetime, sendtime;
        public String receivername, receivermobile, receiveraddress, receiverregion, signPicture, cancelReason;
        public double latitude, longitude;
        /** Amounts in cents. */
        public long goodsamount, freightamount, brandfilldiscounts, menberdiscount, commissiondeduction;
        public long couponsdeduction, freightdeduction, payamount, alreadypayamount, returnCash;
        public List<OrderLine> lines = new ArrayList<>();
        public List<Delivery> deliveries = new ArrayList<>();
    }

    public static final class OrderLine {
        public int id, goodsId, skuId, num, brandId, ispreferential;
        public String goodsName, spec, picture, brandName, unit;
        /** Unit price and the paid unit price in cents. */
        public long price, payPrice;
    }

    public static final class Delivery {
        public int id, ordersid, state;
        public String number, createtime, sendtime, planarrivetime, signingTime, autographPicture;
        public String drivername, drivermobile, licenseNum;
    }

    public static final class Payment {
        /** "order", "recharge" or "vip". */
        public String kind, prepayId, channel, createtime;
        public int userId, refId, vipType;
        public long amount;
        public boolean paid;
    }

    public static final class WalletRecord {
        public int id, userid, dealType, orderid, payway, issucceed = 1;
        public long rechargemoney, givemoney, realitymoney, consumemoney, balancebefor, balanceback;
        public String rechargenumber, createtime;
    }

    public static final class CommissionRecord {
        public int id, userid, ordersid, dealtype;
        public long dealmoney, ordersmoney;
        public String dealtime, orderNumber;
    }

    public static final class UserCoupon {
        public int id, userid, couponsid, isused, ordersid;
        public String gettime, usetime, begindate, enddate;
    }

    public static final class Quotation {
        public int id, createuserid, ordersid, state, source = 2;
        public String number, createtime, purchaseTime;
        public List<QuotationLine> lines = new ArrayList<>();
    }

    public static final class QuotationLine {
        public int id, quotationordersid, goodsid, skuId, number, ispreferential, purchaseNum, isDecrease, minPriceNum;
        /** Prices in cents as the app sends them, rounded to whole cents. */
        public double price, preferentialprice, minPrice, maxPrice;
    }

    public static final class PhotoOrder {
        /** status: 0 in hand (awaiting a quote until the shop makes its order), 1 turned into an order, 2 cancelled, 4 cancel asked. */
        public int id, userid, status, orderId;
        public String ordersno, submittime, cancelTime, cancelreason;
        /** Picture paths. */
        public List<String> pictures = new ArrayList<>();
    }

    public static final class Store {
        public int id, userId, shopTypeId, isTailGoods, isShow = 1, examineState = 2;
        public String storeName, shopName, shopMobile, shopRegion, shopAddress, shopDetailAddress;
        public String businessBeginTime, businessEndTime, shopIntroduce, certificatesPicture;
        public String applicationNo, createTime, closeingTime;
        public double longitude, latitude;
        public List<StoreGoods> goods = new ArrayList<>();
        public List<AuditRecord> records = new ArrayList<>();
    }

    public static final class StoreGoods {
        public int id, isTailGoods, stock;
        public String goodsName, goodsPicture, price, unit, createTime;
    }

    public static final class Worker {
        public int id, usersId, porterTypeId, age, isTeam, teamSize, isShow = 1, examineState = 2, isVisit;
        public long servicePrice;
        public String porterName, porterMobile, serviceScope, headportrait = "", introduce, certificatesPicture;
        public String acceptMeasurement = "", siteType = "";
        public String workingYears, serviceTime, serviceVillage, nativePlaceProvince, nativePlaceCity, permanentAddress;
        public String applicationNo, createTime;
        public List<AuditRecord> records = new ArrayList<>();
    }

    public static final class AuditRecord {
        public int id, checkUserId;
        public String status, checkTime, checkUserName, checkResult, checkExplain;
    }

    public static final class PriceFeedback {
        public int id, createrId, goodsId, specificationValueId, status, checkStatus;
        public String createrName, goodsName, specificationValue, marketPrice, pictrues, remark;
        public String supplierName, supplierPhone, createTime;
        public double price;
    }

    public static final class TruckPoint {
        public int userId;
        public double longitude, latitude;
        public String time;
    }

    public static final class Upload {
        public String name, path, contentType;
        public int type;
        public byte[] bytes;
    }

    public static final class WxToken {
        public String accessToken, refreshToken, openid, unionid, nickname, headimgurl;
        public int sex;
    }
}
