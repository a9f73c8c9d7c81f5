// Part of the stand-in for the shop's server, written for this project's tests and start.
// Accounts: SMS codes and sign-in (mobile and WeChat), certification, the user's profile,
// wallet and shopping-gold records, coupons, VIP membership, delivery addresses, a salesman's
// customers, truck positions, and the settings the app reads (system params, agreements, version).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;

import static shopserver.ShopServer.array;
import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.now;
import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.page;
import static shopserver.ShopServer.with;

final class Accounts {
    private final ShopServer server;
    private final State st;
    private final SecureRandom random = new SecureRandom();

    Accounts(ShopServer server) {
        this.server = server;
        this.st = server.st();
        server.on("wx/getMobileCode", this::sendCode);
        server.on("wx/loginByMobile", this::loginByMobile);
        server.on("wx/weChatSecret", r -> obj("appSecret", st.rules.get("wxAppSecret").getAsString(), "code", r.str("code")));
        server.on("wx/appLogin", this::wxLogin);
        server.on("wx/authenticationUsers", this::certify);
        server.on("wx/appMyInfo", r -> loginJson(r.user()));
        server.on("wx/managerInfo", this::manager);
        server.on("wx/UsersListBySalesmanId", this::customers);
        server.on("wx/paramsList", r -> st.systemParams);
        server.on("wx/agreement/info", r -> agreement(r.str("agreementName")));
        server.on("wx/getAndroidVersion", r -> obj("versionNum", st.version.get("versionNum").getAsInt(),
                "link", r.baseUrl() + "download/" + st.version.get("file").getAsString()));
        server.on("wxIndex/truckstrack/save", this::truckPoint);
        server.on("ycs/marketing/info", r -> marketing(r.user()));
        server.on("ycs/marketing/walletInfo", this::walletRecords);
        server.on("ycs/marketing/commissionInfo", this::commissionRecords);
        server.on("ycs/marketing/couponsInfo", this::couponsInfo);
        server.on("ycs/marketing/receiveCoupon", r -> receive(r.user(), coupon(r.integer("couponsId"))));
        server.on("ycs/marketing/newCustomerCoupons", this::newCustomerCoupons);
        server.on("ycs/marketing/appVipCoupons", r -> couponList(r.user(), 3));
        server.on("ycs/marketing/discountsList", r -> activeOffers());
        server.on("ycs/membershipcard/info", r -> vipCardInfo());
        server.on("ycs/membershipcard/myCard", r -> myCard(r.user()));
        server.on("ycs/membershipcard/freeGiveMember", this::freeMember);
        server.on("wxCart/receiver/appAddress", this::addressList);
        server.on("wxCart/receiver/save", r -> saveAddress(r, new State.Address()));
        server.on("wxCart/receiver/appUpdateAddress", r -> saveAddress(r, address(r.integer("id"))));
        server.on("wxCart/receiver/appDeleteAddress", this::deleteAddress);
    }

    // ---- sign-in ----

    private Object sendCode(ShopServer.Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
        int digits = 4 + random.nextInt(3);
        String code = String.valueOf((int) Math.pow(10, digits - 1) + random.nextInt(9 * (int) Math.pow(10, digits - 1)));
        st.smsCodes.put(mobile, code);
        return obj("code", code);
    }

    private Object loginByMobile(ShopServer.Req r) {
        String mobile = r.str("mobile"), code = r.str("code");
        if (!code.equals(st.smsCodes.get(mobile))) throw fail("验证码错误");
        State.User u = State.first(st.users, x -> mobile.equals(x.mobile));
        if (u == null) {
            u = newUser("用户" + mobile.substring(7));
            u.mobile = mobile;
        }
        return loginJson(u);
    }

    private Object wxLogin(ShopServer.Req r) {
        String openid = r.str("openid"), unionid = r.opt("unionid", openid);
        State.User u = State.first(st.users, x -> unionid.equals(x.unionid) || openid.equals(x.openid));
        if (u == null) {
            u = newUser(r.opt("username", "微信用户"));
            u.headportrait = r.opt("headPortrait");
        }
        u.openid = openid;
        u.unionid = unionid;
        return loginJson(u);
    }

    private State.User newUser(String name) {
        State.User u = new State.User();
        u.userId = st.next("user");
        u.username = name;
        u.realname = name;
        u.headportrait = "/upload/head/" + u.userId + ".png";
        u.userstatus = 0;
        u.createTime = u.updateTime = now();
        st.users.add(u);
        return u;
    }

    private Object certify(ShopServer.Req r) {
        State.User u = r.user();
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
        if (State.first(st.users, x -> mobile.equals(x.mobile) && x != u) != null) throw fail("该手机号已被其他账号认证");
        u.realname = r.str("name");
        u.mobile = mobile;
        u.identity = r.integer("identity");
        u.userstatus = u.identity;
        u.authenticationtime = u.updateTime = now();
        return null;
    }

    // ---- users ----

    boolean isMember(State.User u) {
        return u.memberEnd != null && ShopServer.parseTime(u.memberEnd).isAfter(LocalDateTime.now());
    }

    /** The fields every user entity of the app shares (LoginEntity, CustomerEntity, AccountManagerEntity, UserBean). */
    JsonObject userJson(State.User u) {
        return obj("userId", u.userId, "username", u.username, "realname", u.realname, "mobile", u.mobile,
                "headportrait", u.headportrait, "status", u.status, "userstatus", u.userstatus, "salesmanid", u.salesmanid,
                "createTime", u.createTime, "updateTime", u.updateTime, "authenticationtime", u.authenticationtime,
                "openid", u.openid, "unionid", u.unionid, "appopenid", u.openid, "createUserId", u.salesmanid,
                "roleName", u.roleName, "shopSettlementId", u.shopSettlementId, "porterId", u.porterId,
                "isBuyShopGoods", u.roleId != null ? 1 : 0);
    }

    JsonObject loginJson(State.User u) {
        Orders.Arrears a = server.orders.arrears(u, 0);
        boolean member = isMember(u);
        return with(userJson(u), "roleId", u.roleId, "userStatus", u.userstatus, "isMember", member ? 1 : 0,
                "isOpenMember", u.memberBegin != null ? 1 : 0, "isLookMember", member ? 1 : 0, "isProhibit", u.isProhibit,
                "isTrucks", u.isTrucks, "isDriver", u.isDriver, "intervalTime", u.isTrucks == 1 ? 60 : 0,
                "userArrears", a.userArrears, "userArrearsStatus", a.userStatus, "bdArrears", a.bdArrears,
                "salesmanArrearsStatus", a.salesmanStatus, "distanceDeviation", 0.5);
    }

    private Object manager(ShopServer.Req r) {
        State.User u = r.user();
        State.User salesman = st.user(u.salesmanid);
        return salesman == null ? obj() : userJson(salesman);
    }

    private Object customers(ShopServer.Req r) {
        int salesmanId = r.intOr("salesmanId", 0);
        String keyword = r.opt("keyword");
        List<State.User> found = State.all(st.users, u -> u.roleId == null
                && (salesmanId == 0 || u.salesmanid == salesmanId)
                && (keyword == null || contains(u.realname, keyword) || contains(u.username, keyword) || contains(u.mobile, keyword)));
        return page(r, found, u -> {
            Orders.Arrears a = server.orders.arrears(u, 0);
            return with(userJson(u), "userArrearsStatus", a.userStatus, "salesmanArrearsStatus", a.salesmanStatus);
        });
    }

    static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }

    private Object truckPoint(ShopServer.Req r) {
        State.TruckPoint p = new State.TruckPoint();
        p.userId = r.user().userId;
        p.longitude = r.dbl("longitude");
        p.latitude = r.dbl("latitude");
        p.time = now();
        st.truckPoints.add(p);
        return null;
    }

    private JsonElement agreement(String name) {
        for (JsonElement e : st.agreements) if (e.getAsJsonObject().get("agreementName").getAsString().equals(name)) return e;
        throw fail("协议不存在: " + name);
    }

    // ---- wallet, shopping gold and coupons ----

    private Object marketing(State.User u) {
        int coupons = State.all(st.userCoupons, c -> c.userid == u.userId && c.isused == 0 && !expired(c)).size();
        return obj("balance", u.balance, "commissionMoney", u.commission, "counponsCount", coupons);
    }

    private Object walletRecords(ShopServer.Req r) {
        State.User u = r.user();
        int type = r.integer("dealType");
        List<State.WalletRecord> list = State.all(st.walletRecords, w -> w.userid == u.userId && w.dealType == type && w.issucceed == 1);
        list.sort(Comparator.comparing((State.WalletRecord w) -> w.id).reversed());
        return obj("balance", u.balance, "page", page(r, list, w -> obj("id", w.id, "userid", w.userid,
                "username", u.realname, "rechargenumber", w.rechargenumber, "createtime", w.createtime,
                "rechargemoney", w.rechargemoney, "givemoney", w.givemoney, "realitymoney", w.realitymoney,
                "consumemoney", w.consumemoney, "balancebefor", w.balancebefor, "balanceback", w.balanceback,
                "wallet", w.balanceback, "orderid", w.orderid, "payway", w.payway, "issucceed", w.issucceed, "companyid", 0)));
    }

    private Object commissionRecords(ShopServer.Req r) {
        State.User u = r.user();
        int type = r.integer("dealType");
        List<State.CommissionRecord> list = State.all(st.commissionRecords, c -> c.userid == u.userId && c.dealtype == type);
        list.sort(Comparator.comparing((State.CommissionRecord c) -> c.id).reversed());
        return obj("commissionMoney", u.commission, "page", page(r, list, c -> obj("id", c.id, "userid", c.userid,
                "username", u.realname, "ordersid", c.ordersid, "orderNumber", c.orderNumber, "dealmoney", c.dealmoney,
                "dealtype", c.dealtype, "dealtime", c.dealtime, "submitTime", c.dealtime, "ordersmoney", c.ordersmoney,
                "payAmount", c.ordersmoney)));
    }

    State.Coupon coupon(int id) {
        return State.find(st.coupons, c -> c.id == id, "优惠券");
    }

    static boolean expired(State.UserCoupon c) {
        return ShopServer.parseTime(c.enddate).isBefore(LocalDateTime.now());
    }

    State.UserCoupon held(State.User u, int couponId) {
        return State.first(st.userCoupons, c -> c.userid == u.userId && c.couponsid == couponId);
    }

    private Object receive(State.User u, State.Coupon def) {
        if (held(u, def.id) != null) throw fail("您已领取过该优惠券");
        if (def.usetype == 3 && !isMember(u)) throw fail("会员专享优惠券，请先开通会员");
        int taken = State.all(st.userCoupons, c -> c.couponsid == def.id).size();
        if (taken >= def.buildnum) throw fail("优惠券已领完");
        State.UserCoupon c = new State.UserCoupon();
        c.id = st.next("userCoupon");
        c.userid = u.userId;
        c.couponsid = def.id;
        LocalDateTime now = LocalDateTime.now();
        c.gettime = c.begindate = ShopServer.time(now);
        c.enddate = ShopServer.time(now.plusDays(def.days));
        st.userCoupons.add(c);
        return null;
    }

    /** CouponEntity / NewCustomerCouponEntity; isUsed is left out while the user has not received it. */
    JsonObject couponJson(State.Coupon def, State.UserCoupon held) {
        JsonObject o = obj("id", def.id, "name", def.name, "usetype", def.usetype, "denomination", def.denomination,
                "buyamount", def.buyamount, "days", def.days, "buildnum", def.buildnum, "isuse", 1, "isdelete", 0,
                "getbegintime", ShopServer.time(LocalDateTime.now().minusDays(1)),
                "getendtime", ShopServer.time(LocalDateTime.now().plusDays(30)));
        if (held == null) return o;
        return with(o, "isUsed", held.isused, "userBeginDate", held.begindate, "userEndDate", held.enddate,
                "usebegintime", held.begindate, "useendtime", held.enddate);
    }

    private JsonArray couponList(State.User u, int usetype) {
        JsonArray out = new JsonArray();
        for (State.Coupon def : st.coupons) if (def.usetype == usetype) out.add(couponJson(def, held(u, def.id)));
        return out;
    }

    private Object couponsInfo(ShopServer.Req r) {
        State.User u = r.user();
        JsonArray list = new JsonArray();
        for (State.Coupon def : st.coupons) {
            State.UserCoupon held = held(u, def.id);
            if (held != null || def.usetype == 2) list.add(couponJson(def, held));
        }
        return obj("couponsList", list, "dicountFreight", st.rules.get("freightCouponAmount").getAsLong(),
                "frightNumber", freightCouponsLeft(u));
    }

    /** New-customer coupons; a user without orders who has not had them yet receives them now. */
    private Object newCustomerCoupons(ShopServer.Req r) {
        if (r.opt("usersId") == null) return array(State.all(st.coupons, c -> c.usetype == 1), c -> couponJson(c, null));
        State.User u = r.user();
        boolean isNew = State.first(st.orders, o -> o.usersid == u.userId) == null;
        for (State.Coupon def : st.coupons) if (def.usetype == 1 && isNew && held(u, def.id) == null) receive(u, def);
        return couponList(u, 1);
    }

    int freightCouponsLeft(State.User u) {
        String month = LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM"));
        if (!month.equals(u.freightCouponMonth)) {
            u.freightCouponMonth = month;
            u.freightCouponsUsed = 0;
        }
        return isMember(u) ? Math.max(0, st.rules.get("freightCouponsPerMonth").getAsInt() - u.freightCouponsUsed) : 0;
    }

    JsonArray activeOffers() {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.rechargeOffers) if (e.getAsJsonObject().get("status").getAsInt() == 1) out.add(e);
        return out;
    }

    // ---- VIP ----

    private Object vipCardInfo() {
        JsonObject c = st.vipCard;
        return obj("id", c.get("id").getAsInt(), "type", c.get("type").getAsInt(), "chargemonth", c.get("chargemonth").getAsLong(),
                "chargequarter", c.get("chargequarter").getAsLong(), "chargeyear", c.get("chargeyear").getAsLong(),
                "discountmeasure", c.get("discountmeasure").getAsDouble());
    }

    private Object myCard(State.User u) {
        if (u.memberBegin == null) throw fail("您还不是会员");
        return obj("id", u.userId, "membershipcardid", st.vipCard.get("id").getAsInt(), "userid", u.userId,
                "begintime", u.memberBegin, "endtime", u.memberEnd, "isselfmotion", 0,
                "discountMeasure", (int) Math.round(st.vipCard.get("discountmeasure").getAsDouble() * 100));
    }

    private Object freeMember(ShopServer.Req r) {
        State.User u = r.user();
        if (u.freeMemberTaken || u.memberBegin != null) throw fail("您已领取过会员体验");
        u.freeMemberTaken = true;
        extendMembership(u, st.vipCard.get("freeDays").getAsInt());
        return null;
    }

    /** Membership months by the card's charge type: 1 month, 2 quarter, 3 year. */
    static int monthsOf(int type) {
        return switch (type) {
            case 1 -> 1;
            case 2 -> 3;
            case 3 -> 12;
            default -> throw fail("会员类型错误");
        };
    }

    long vipPrice(int type) {
        String key = switch (monthsOf(type)) {
            case 1 -> "chargemonth";
            case 3 -> "chargequarter";
            default -> "chargeyear";
        };
        return st.vipCard.get(key).getAsLong();
    }

    void extendMembership(State.User u, int days) {
        LocalDateTime from = isMember(u) ? ShopServer.parseTime(u.memberEnd) : LocalDateTime.now();
        if (!isMember(u)) u.memberBegin = ShopServer.time(from);
        u.memberEnd = ShopServer.time(from.plusDays(days));
    }

    // ---- addresses ----

    State.Address address(int id) {
        return State.find(st.addresses, a -> a.id == id, "收货地址");
    }

    /** The user's addresses, the default first. */
    List<State.Address> addresses(int userId) {
        List<State.Address> list = State.all(st.addresses, a -> a.usersid == userId);
        list.sort(Comparator.comparingInt((State.Address a) -> -a.isdefault).thenComparing(a -> -a.id));
        return list;
    }

    JsonObject addressJson(State.Address a) {
        return obj("id", a.id, "usersid", a.usersid, "receivername", a.receivername, "mobile", a.mobile,
                "region", a.region, "address", a.address, "postcode", "", "isdefault", a.isdefault,
                "latitude", a.latitude, "longitude", a.longitude);
    }

    private Object addressList(ShopServer.Req r) {
        return page(r, addresses(r.user().userId), this::addressJson);
    }

    private Object saveAddress(ShopServer.Req r, State.Address a) {
        State.User u = r.user();
        if (a.id != 0 && a.usersid != u.userId) throw fail("无权修改该地址");
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
        a.usersid = u.userId;
        a.receivername = r.str("receivername");
        a.region = r.str("region");
        a.address = r.str("address");
        a.mobile = mobile;
        a.latitude = r.dblOr("latitude", 0);
        a.longitude = r.dblOr("longitude", 0);
        List<State.Address> others = State.all(addresses(u.userId), x -> x != a);
        a.isdefault = others.isEmpty() ? 1 : r.intOr("isdefault", 0);
        if (a.isdefault == 1) for (State.Address other : others) other.isdefault = 0;
        if (a.id == 0) {
            a.id = st.next("address");
            st.addresses.add(a);
        }
        return null;
    }

    private Object deleteAddress(ShopServer.Req r) {
        State.Address a = address(r.integer("receiverId"));
        st.addresses.remove(a);
        List<State.Address> rest = addresses(a.usersid);
        if (a.isdefault == 1 && !rest.isEmpty()) rest.get(0).isdefault = 1;
        return null;
    }
}
