// Part of the stand-ins written for this project's tests and start: the Tencent map web service
// (GET /ws/geocoder/v1/ reverse lookup with POIs near a point, or address lookup; GET
// /ws/place/v1/suggestion/ by keyword) answered from the places in shop-data.json, and WeChat's
// sign-in web API (GET /sns/oauth2/access_token, GET /sns/userinfo), a plain stand-in that issues a
// token and a user for the code it is given. Their bodies use the real services' field names.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static shopserver.ShopServer.obj;

/**
 * Answers the four routes registered in the constructor from the shared State: the map lookups
 * read its stored cities and places, and the two sign-in routes share its wxTokens map. A token
 * must be stored by the access-token route before the user-info route can answer for it. Every map
 * reply goes through keyed, which replaces the answer with an error when the request has no key.
 */
final class Places {
    private final State st;

    Places(ShopServer server) {
        this.st = server.st();
        server.onRaw("/ws/geocoder/v1", r -> keyed(r, r.opt("location") != null ? reverse(r) : geocode(r)));
        server.onRaw("/ws/place/v1/suggestion", r -> keyed(r, suggestion(r)));
        server.onRaw("/sns/oauth2/access_token", this::accessToken);
        server.onRaw("/sns/userinfo", this::userInfo);
    }

    // ---- Tencent map web service ----

    private static JsonObject keyed(ShopServer.Req r, JsonObject answer) {
        // Only checks that a key is present, unlike the real Tencent service, which also rejects
        // keys that are not valid for the caller.
        if (r.opt("key") == null) return obj("status", 311, "message", "key格式错误");
        return answer;
    }

    private static JsonObject error(int status, String message) {
        return obj("status", status, "message", message);
    }

    private JsonObject city(String name) {
        for (JsonElement e : st.cities) if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject();
        return null;
    }

    private List<JsonObject> places() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.places) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject latLng(JsonObject p) {
        return obj("lat", p.get("lat").getAsDouble(), "lng", p.get("lng").getAsDouble());
    }

    private static double distance(JsonObject p, double lat, double lng) {
        return ShopServer.km(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
    }

    private JsonObject adInfo(JsonObject p) {
        String cityName = p.get("city").getAsString();
        JsonObject c = city(cityName);
        return obj("nation", "中国", "province", c.get("province").getAsString(), "city", cityName,
                "district", p.get("district").getAsString(), "name", "中国," + c.get("province").getAsString() + "," + cityName);
    }

    private JsonObject addressComponent(JsonObject p) {
        JsonObject c = adInfo(p);
        c.remove("name");
        return ShopServer.with(c, "street", p.has("street") ? p.get("street").getAsString() : "", "street_number", "");
    }

    /** Reverse lookup: the address of the nearest place and the places within 30 km, one page at a time. */
    private JsonObject reverse(ShopServer.Req r) {
        String[] ll = r.str("location").split(",");
        double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim());
        List<JsonObject> near = places();
        near.sort(Comparator.comparingDouble(p -> distance(p, lat, lng)));
        JsonObject nearest = near.get(0);
        near.removeIf(p -> distance(p, lat, lng) > 30);
        int size = 10, index = 1;
        for (String opt : r.opt("poi_options", "").split(";")) {
            if (opt.startsWith("page_size=")) size = Math.max(1, Integer.parseInt(opt.substring(10)));
            if (opt.startsWith("page_index=")) index = Math.max(1, Integer.parseInt(opt.substring(11)));
        }
        JsonObject result = obj("location", obj("lat", lat, "lng", lng),
                "address", nearest.get("address").getAsString(),
                "formatted_addresses", obj("recommend", nearest.get("title").getAsString()),
                "address_component", addressComponent(nearest), "ad_info", adInfo(nearest), "poi_count", near.size());
        int from = (index - 1) * size;
        if ("1".equals(r.opt("get_poi"))) {
            JsonArray pois = new JsonArray();
            for (JsonObject p : near.subList(Math.min(from, near.size()), Math.min(near.size(), from + size))) {
                pois.add(obj("id", p.get("id").getAsString(), "title", p.get("title").getAsString(),
                        "address", p.get("address").getAsString(), "category", "房产小区", "location", latLng(p),
                        "_distance", Math.round(distance(p, lat, lng) * 1000), "ad_info", adInfo(p)));
            }
            result.add("pois", pois);
        }
        return obj("status", 0, "message", "query ok", "request_id", Orders.digest(r.str("location")).substring(0, 16), "result", result);
    }

    /** Address lookup: a place named in the address text, else its city, else a place at that address. */
    private JsonObject geocode(ShopServer.Req r) {
        String address = r.str("address");
        JsonObject found = null;
        for (JsonObject p : places()) if (address.contains(p.get("title").getAsString())) found = p;
        for (JsonElement e : st.cities) {
            JsonObject c = e.getAsJsonObject();
            if (found == null && address.contains(c.get("name").getAsString().replace("市", ""))) {
                found = obj("title", c.get("name").getAsString(), "city", c.get("name").getAsString(),
                        "district", c.get("district").getAsString(), "lat", c.get("lat").getAsDouble(), "lng", c.get("lng").getAsDouble());
            }
        }
        for (JsonObject p : places()) if (found == null && p.get("address").getAsString().contains(address)) found = p;
        if (found == null) return error(347, "查询无结果");
        return obj("status", 0, "message", "query ok", "result", obj("title", found.get("title").getAsString(),
                "location", latLng(found), "address_components", addressComponent(found), "ad_info", adInfo(found),
                "similarity", 0.8, "deviation", 1000, "reliability", 7, "level", found.has("street") ? 11 : 4));
    }

    /** Places whose title or address holds the keyword, those in the region first. */
    private JsonObject suggestion(ShopServer.Req r) {
        String keyword = r.opt("keyword");
        if (keyword == null) return error(310, "请求参数信息有误");
        String region = r.opt("region", "").replace("市", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : places()) {
            if (p.get("title").getAsString().contains(keyword) || p.get("address").getAsString().contains(keyword)) found.add(p);
        }
        found.sort(Comparator.comparingInt(p -> !region.isEmpty() && p.get("city").getAsString().startsWith(region) ? 0 : 1));
        JsonArray data = new JsonArray();
        for (JsonObject p : found) {
            JsonObject ad = adInfo(p);
            data.add(obj("id", p.get("id").getAsString(), "title", p.get("title").getAsString(),
                    "address", p.get("address").getAsString(), "province", ad.get("province").getAsString(),
                    "city", ad.get("city").getAsString(), "district", ad.get("district").getAsString(),
                    "type", 0, "location", latLng(p)));
        }
        return obj("status", 0, "message", "query ok", "count", data.size(), "data", data);
    }

    // ---- WeChat sign-in ----

    private Object accessToken(ShopServer.Req r) {
        String code = r.opt("code", "");
        if (!r.opt("appid", "").equals(st.rules.get("wxAppId").getAsString())) return obj("errcode", 40013, "errmsg", "invalid appid");
        if (!r.opt("secret", "").equals(st.rules.get("wxAppSecret").getAsString())) return obj("errcode", 40125, "errmsg", "invalid appsecret");
        // Any well-formed code is accepted and can be used again here: each use issues a new token
        // but keeps the same openid. Real WeChat codes work once and expire soon after they are
        // issued.
        if (!code.matches("[A-Za-z0-9_-]{6,64}")) return obj("errcode", 40029, "errmsg", "invalid code");
        String id = Orders.digest("wx-user:" + code);
        State.WxToken t = new State.WxToken();
        t.accessToken = "at" + Orders.digest("token:" + code + st.wxTokens.size()).substring(0, 40);
        t.refreshToken = "rt" + Orders.digest("refresh:" + t.accessToken).substring(0, 40);
        t.openid = "o" + id.substring(0, 27);
        t.unionid = "u" + id.substring(27, 54);
        t.nickname = "微信用户" + id.substring(0, 4).toUpperCase();
        t.sex = Character.digit(id.charAt(5), 16) % 2 + 1;
        t.headimgurl = r.baseUrl() + "upload/wx/" + t.openid + ".png";
        st.wxTokens.put(t.accessToken, t);
        return obj("access_token", t.accessToken, "expires_in", 7200, "refresh_token", t.refreshToken,
                "openid", t.openid, "scope", r.opt("scope", "snsapi_userinfo"), "unionid", t.unionid);
    }

    private Object userInfo(ShopServer.Req r) {
        State.WxToken t = st.wxTokens.get(r.opt("access_token", ""));
        if (t == null) return obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
        if (!t.openid.equals(r.opt("openid"))) return obj("errcode", 40003, "errmsg", "invalid openid");
        // Province and city are fixed here for every user, unlike WeChat, which returns the values
        // from the signed-in user's own profile.
        return obj("openid", t.openid, "nickname", t.nickname, "sex", t.sex, "province", "广东", "city", "东莞",
                "country", "中国", "headimgurl", t.headimgurl, "privilege", new JsonArray(), "unionid", t.unionid);
    }
}
