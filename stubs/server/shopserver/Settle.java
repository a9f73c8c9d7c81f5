// Part of the stand-in for the shop's server, written for this project's tests and start.
// Settle-ins: stores (apply, edit, delete, list near a point with filters, detail, their goods)
// and workers (apply, edit, audit-edit, delete, list with filters, detail). New and edited
// applications wait for review (examineState 0); lists show approved, shown entries only.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static shopserver.ShopServer.array;
import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.now;
import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.page;
import static shopserver.ShopServer.with;

final class Settle {
    private final State st;

    Settle(ShopServer server) {
        this.st = server.st();
        server.on("wxMy/shopsettlement/shopTypeList", r -> types(st.storeTypes, r.intOr("settlementType", 0)));
        server.on("wxMy/shopsettlement/list", this::storeList);
        server.on("wxMy/shopsettlement/info", r -> storeDetail(store(r.id()), r));
        server.on("wxMy/shopsettlement/goodsList", r -> page(r, store(r.integer("shopId")).goods, this::storeGoodsJson));
        server.on("wxMy/shopsettlement/save", r -> saveStore(r, null));
        server.on("wxMy/shopsettlement/update", r -> saveStore(r, store(r.id())));
        server.on("wxMy/shopsettlement/delete/{id}", r -> {
            State.Store s = store(r.id());
            st.stores.remove(s);
            State.User owner = st.user(s.userId);
            if (owner != null) owner.shopSettlementId = 0;
            return null;
        });
        server.on("wxMy/porter/typeList", r -> types(st.workerTypes, 0));
        server.on("wxMy/porter/list", this::workerList);
        server.on("wxMy/porter/info/{id}", r -> workerDetail(worker(r.id())));
        server.on("wxMy/porter/save", r -> saveWorker(r, null));
        server.on("wxMy/porter/update", r -> saveWorker(r, worker(r.id())));
        server.on("wxMy/porter/auditUpdate", this::auditUpdate);
        server.on("wxMy/porter/delete/{id}", r -> {
            State.Worker w = worker(r.id());
            st.workers.remove(w);
            State.User owner = st.user(w.usersId);
            if (owner != null) owner.porterId = 0;
            return null;
        });
    }

    /** Store or worker types with their audit fields; settlementType 0 means all. */
    private JsonArray types(JsonArray seed, int settlementType) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            if (settlementType != 0 && t.get("settlementType").getAsInt() != settlementType) continue;
            t.addProperty("createId", 1);
            t.addProperty("createName", "平台");
            t.addProperty("createTime", "2023-01-01 00:00:00");
            out.add(t);
        }
        return out;
    }

    private JsonObject type(JsonArray seed, int id, String what) {
        for (JsonElement e : seed) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw fail(what + "不存在");
    }

    private State.AuditRecord record(String status, String result) {
        State.AuditRecord a = new State.AuditRecord();
        a.id = st.next("audit");
        a.status = status;
        a.checkResult = result;
        a.checkTime = now();
        a.checkUserName = "系统";
        return a;
    }

    private JsonArray recordsJson(List<State.AuditRecord> records) {
        return array(records, a -> obj("id", a.id, "status", a.status, "checkTime", a.checkTime, "checkUserId", a.checkUserId,
                "checkUserName", a.checkUserName, "checkResult", a.checkResult, "checkExplain", a.checkExplain, "generalPayRecordId", 0));
    }

    /** The applicant: logged in, not staff, and not yet holding another entry of this kind. */
    private State.User applicant(ShopServer.Req r, int held, int editing) {
        State.User u = r.user();
        if (u.roleId != null) throw fail("内部员工不能入驻");
        if (held != 0 && held != editing) throw fail("您已提交过入驻申请");
        return u;
    }

    /**
     * Pictures by name; a form being edited sends back the names of the pictures the entry has, which keep their paths.
     * Pictures that are not sent leave the entry's as they were.
     */
    private String keepPictures(String names, String had) {
        if (names == null) return had;
        List<String> kept = Staff.picturePaths(st, had), out = new java.util.ArrayList<>();
        for (String path : Staff.picturePaths(st, names)) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            out.add(kept.stream().filter(k -> k.endsWith("/" + name)).findFirst().orElse(path));
        }
        return String.join(",", out);
    }

    // ---- stores ----

    private State.Store store(int id) {
        return State.find(st.stores, s -> s.id == id, "门店");
    }

    /** Region names compared without their 街道/镇/区 suffix. */
    private static String region(String name) {
        return name == null ? "" : name.replaceAll("(街道|镇|区)$", "");
    }

    private JsonObject storeJson(State.Store s, Double lat, Double lng) {
        JsonObject type = type(st.storeTypes, s.shopTypeId, "门店类型");
        return obj("id", s.id, "userId", s.userId, "applicationNo", s.applicationNo, "storeName", s.storeName,
                "shopName", s.shopName, "shopMobile", s.shopMobile, "shopTypeId", s.shopTypeId,
                "typeName", type.get("typeName").getAsString(), "settlementType", type.get("settlementType").getAsInt(),
                "shopRegion", s.shopRegion, "shopAddress", s.shopAddress, "shopDetailAddress", s.shopDetailAddress,
                "longitude", s.longitude, "latitude", s.latitude, "businessBeginTime", s.businessBeginTime,
                "businessEndTime", s.businessEndTime, "shopIntroduce", s.shopIntroduce, "isTailGoods", s.isTailGoods,
                "isShow", s.isShow, "examineState", s.examineState, "createTime", s.createTime, "closeingTime", s.closeingTime,
                "certificatesPicture", s.certificatesPicture, "certificatesPictureList", Staff.picturePaths(st, s.certificatesPicture),
                "distance", lat == null ? 0.0 : (double) Math.round(ShopServer.km(lat, lng, s.latitude, s.longitude) * 1000));
    }

    private Object storeList(ShopServer.Req r) {
        double lat = r.dbl("latitude"), lng = r.dbl("longitude");
        int settlementType = r.intOr("settlementType", 0), typeId = r.intOr("shopTypeId", 0);
        String isTail = r.opt("isTailGoods"), area = r.opt("shopRegion");
        List<State.Store> list = State.all(st.stores, s -> s.examineState == 2 && s.isShow == 1
                && (typeId == 0 || s.shopTypeId == typeId)
                && (settlementType == 0 || type(st.storeTypes, s.shopTypeId, "门店类型").get("settlementType").getAsInt() == settlementType)
                && (isTail == null || String.valueOf(s.isTailGoods).equals(isTail))
                && (area == null || region(s.shopRegion).equals(region(area))));
        list.sort(Comparator.comparingDouble(s -> ShopServer.km(lat, lng, s.latitude, s.longitude)));
        return page(r, list, s -> storeJson(s, lat, lng));
    }

    private Object storeDetail(State.Store s, ShopServer.Req r) {
        Double lat = r.opt("latitude") == null ? null : r.dbl("latitude");
        return with(storeJson(s, lat, lat == null ? null : r.dbl("longitude")), "goodsList", array(s.goods, this::storeGoodsJson),
                "recordList", recordsJson(s.records), "nextCheckId", "");
    }

    private JsonObject storeGoodsJson(State.StoreGoods g) {
        return obj("id", g.id, "goodsName", g.goodsName, "goodsPicture", g.goodsPicture, "price", g.price, "unit", g.unit,
                "isTailGoods", g.isTailGoods, "stock", g.stock, "isDelete", 0, "createTime", g.createTime,
                "createName", "店主", "createId", 0);
    }

    private Object saveStore(ShopServer.Req r, State.Store s) {
        State.User u = applicant(r, r.user().shopSettlementId, s == null ? 0 : s.id);
        if (s != null && s.userId != u.userId) throw fail("只能修改自己的门店");
        type(st.storeTypes, r.integer("shopTypeId"), "门店类型");
        boolean created = s == null;
        if (created) {
            s = new State.Store();
            s.id = st.next("store");
            s.userId = u.userId;
            s.applicationNo = ShopServer.number("SQ", s.id);
            s.createTime = now();
            s.closeingTime = ShopServer.time(java.time.LocalDateTime.now().plusYears(1));
        }
        s.shopTypeId = r.integer("shopTypeId");
        s.storeName = r.str("storeName");
        s.shopName = r.str("shopName");
        s.shopMobile = r.str("shopMobile");
        s.shopRegion = r.str("shopRegion");
        s.shopAddress = r.str("shopAddress");
        s.shopDetailAddress = r.str("shopDetailAddress");
        s.certificatesPicture = keepPictures(r.str("certificatesPicture"), s.certificatesPicture);
        s.longitude = r.dbl("longitude");
        s.latitude = r.dbl("latitude");
        s.businessBeginTime = r.str("businessBeginTime");
        s.businessEndTime = r.str("businessEndTime");
        s.shopIntroduce = r.opt("shopIntroduce", s.shopIntroduce);
        s.examineState = 0;
        s.records.add(record(created ? "提交申请" : "修改资料", "待审核"));
        if (created) st.stores.add(s);
        u.shopSettlementId = s.id;
        return obj("shopSettlementId", s.id, "porterId", u.porterId);
    }

    // ---- workers ----

    private State.Worker worker(int id) {
        return State.find(st.workers, w -> w.id == id, "工人");
    }

    private JsonObject workerJson(State.Worker w) {
        State.User owner = st.user(w.usersId);
        return obj("id", w.id, "porterName", w.porterName, "porterMobile", w.porterMobile, "porterTypeId", w.porterTypeId,
                "workType", type(st.workerTypes, w.porterTypeId, "工种").get("workType").getAsString(),
                "serviceScope", w.serviceScope, "headportrait", w.headportrait, "age", w.age, "isShow", w.isShow,
                "servicePrice", w.servicePrice, "workingYears", w.workingYears, "serviceVillage", w.serviceVillage,
                "serviceTime", w.serviceTime, "createId", w.usersId, "createName", owner == null ? "平台" : owner.realname,
                "createTime", w.createTime);
    }

    private Object workerList(ShopServer.Req r) {
        String scope = r.opt("serviceScope");
        int type = r.intOr("porterType", -1);
        List<State.Worker> list = State.all(st.workers, w -> w.examineState == 2 && w.isShow == 1
                && (type <= 0 || w.porterTypeId == type)
                && (scope == null || List.of(w.serviceScope.split(",")).stream().anyMatch(a -> region(a).equals(region(scope)))));
        return page(r, list, this::workerJson);
    }

    private Object workerDetail(State.Worker w) {
        return with(workerJson(w), "applicationNo", w.applicationNo, "examineState", w.examineState,
                "introduce", w.introduce, "isTeam", w.isTeam, "teamSize", w.teamSize, "usersId", w.usersId,
                "nativePlaceProvince", w.nativePlaceProvince, "nativePlaceCity", w.nativePlaceCity,
                "permanentAddress", w.permanentAddress, "certificatesPicture", w.certificatesPicture,
                "certificatesPictureList", Staff.picturePaths(st, w.certificatesPicture), "siteType", w.siteType,
                "isVisit", w.isVisit, "acceptMeasurement", w.acceptMeasurement, "nextCheckId", "", "recordList", recordsJson(w.records));
    }

    private void workerFields(ShopServer.Req r, State.Worker w) {
        w.serviceScope = r.str("serviceScope");
        w.headportrait = keepPictures(r.opt("headportrait"), w.headportrait);
        w.introduce = r.opt("introduce", w.introduce);
        w.age = r.integer("age");
        w.isTeam = r.integer("isTeam");
        w.teamSize = w.isTeam == 1 ? Math.max(1, r.intOr("teamSize", 1)) : 1;
        w.servicePrice = Math.round(r.dblOr("servicePrice", w.servicePrice));
        w.serviceTime = r.opt("serviceTime", w.serviceTime);
        w.serviceVillage = r.opt("serviceVillage", w.serviceVillage);
        w.permanentAddress = r.opt("permanentAddress", w.permanentAddress);
        w.nativePlaceProvince = r.opt("nativePlaceProvince", w.nativePlaceProvince);
        w.nativePlaceCity = r.opt("nativePlaceCity", w.nativePlaceCity);
        w.workingYears = r.opt("workingYears", w.workingYears);
        w.acceptMeasurement = r.opt("acceptMeasurement", w.acceptMeasurement);
        w.siteType = r.opt("siteType", w.siteType);
        w.isVisit = r.intOr("isVisit", w.isVisit);
        w.certificatesPicture = keepPictures(r.opt("certificatesPicture"), w.certificatesPicture);
    }

    private Object saveWorker(ShopServer.Req r, State.Worker w) {
        State.User u = applicant(r, r.user().porterId, w == null ? 0 : w.id);
        if (w != null && w.usersId != u.userId) throw fail("只能修改自己的入驻信息");
        type(st.workerTypes, r.integer("porterTypeId"), "工种");
        boolean created = w == null;
        if (created) {
            w = new State.Worker();
            w.id = st.next("worker");
            w.usersId = u.userId;
            w.applicationNo = ShopServer.number("GR", w.id);
            w.createTime = now();
        }
        w.porterTypeId = r.integer("porterTypeId");
        w.porterName = r.str("porterName");
        w.porterMobile = r.str("porterMobile");
        workerFields(r, w);
        w.examineState = 0;
        w.records.add(record(created ? "提交申请" : "修改资料", "待审核"));
        if (created) st.workers.add(w);
        u.porterId = w.id;
        return obj("porterId", w.id, "shopSettlementId", u.shopSettlementId);
    }

    private Object auditUpdate(ShopServer.Req r) {
        State.Worker w = worker(r.id());
        if (w.examineState != 2) throw fail("审核通过后才能修改资料");
        workerFields(r, w);
        w.records.add(record("修改资料", "已生效"));
        return null;
    }
}
