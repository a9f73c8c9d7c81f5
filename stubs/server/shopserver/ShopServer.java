// Part of the stand-in for the shop's server, and for the Tencent map and WeChat web services the
// app also calls, written for this project's tests and start. The core: the HTTP server on
// 127.0.0.1, routing, request parsing (query, form, multipart, JSON), the {state,message,result}
// wrapper, paging, pictures, and loading the seed data from shop-data.json.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class ShopServer {
    static final String CONTEXT = "/shop-api/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** Answers one request; the returned value becomes "result" (or the whole body for raw routes). */
    interface Route {
        Object answer(Req req);
    }

    /** A refused request: answered with HTTP 200 and {"state": state, "message": message}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int state;

        Fail(int state, String message) {
            super(message);
            this.state = state;
        }
    }

    static Fail fail(String message) {
        return new Fail(1, message);
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final State state = new State();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> rawRoutes = new HashMap<>();
    private final byte[] picture = placeholderPng();
    final Catalog catalog;
    final Accounts accounts;
    final Orders orders;

    private ShopServer(int port) throws IOException {
        loadSeed();
        catalog = new Catalog(this);
        accounts = new Accounts(this);
        orders = new Orders(this);
        new Staff(this);
        new Settle(this);
        new Places(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's base URL setting: http://127.0.0.1:PORT/shop-api/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + CONTEXT;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The live state; synchronize on it while reading from another thread. */
    public State state() {
        return state;
    }

    /** The last SMS code issued to this mobile, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (state) {
            return state.smsCodes.get(mobile);
        }
    }

    /**
     * For tests only: marks a WeChat or Alipay payment as done, as the payment service's notice would.
     * Returns false when no such unpaid payment exists.
     */
    public boolean completePayment(String prepayId) {
        synchronized (state) {
            return orders.complete(prepayId);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("shop.port", "8180"));
        ShopServer server = start(port);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- routing ----

    void on(String path, Route route) {
        routes.put(path, route);
    }

    void onRaw(String path, Route route) {
        rawRoutes.put(path, route);
    }

    State st() {
        return state;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8)
                    .replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            synchronized (state) {
                if (path.startsWith(CONTEXT)) {
                    shopApi(ex, path.substring(CONTEXT.length()));
                } else {
                    Route raw = rawRoutes.get(path);
                    if (raw == null) {
                        send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                    } else {
                        Object body;
                        try {
                            body = raw.answer(new Req(this, ex, null));
                        } catch (RuntimeException e) {
                            body = obj("status", 310, "message", "请求参数信息有误: " + e.getMessage());
                        }
                        sendJson(ex, body);
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void shopApi(HttpExchange ex, String rel) throws IOException {
        String pathId = null;
        Route route = routes.get(rel);
        int slash = rel.lastIndexOf('/');
        if (route == null && slash > 0 && rel.substring(slash + 1).matches("\\d+")) {
            route = routes.get(rel.substring(0, slash) + "/{id}");
            pathId = rel.substring(slash + 1);
        }
        if (route == null) {
            if (ex.getRequestMethod().equals("GET") && servesFile(ex, "/" + rel)) return;
            sendJson(ex, wrapper(1, "no such endpoint: " + rel, null));
            return;
        }
        JsonObject body;
        try {
            Req req = new Req(this, ex, pathId);
            body = wrapper(0, "success", GSON.toJsonTree(route.answer(req)));
        } catch (Fail f) {
            body = wrapper(f.state, f.getMessage(), null);
        } catch (RuntimeException e) {
            System.err.println("shop-api " + rel + ": " + e);
            body = wrapper(1, "参数错误: " + e.getMessage(), null);
        }
        sendJson(ex, body);
    }

    private static JsonObject wrapper(int stateCode, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("state", stateCode);
        o.addProperty("message", message);
        if (result != null && !result.isJsonNull()) o.add("result", result);
        return o;
    }

    /** Uploaded pictures, the app's download, and a generated picture for any other file path. */
    private boolean servesFile(HttpExchange ex, String path) throws IOException {
        State.Upload up = state.uploads.get(path);
        if (up != null) {
            send(ex, 200, up.contentType, up.bytes);
            return true;
        }
        String file = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/download/") && file.equals(state.version.get("file").getAsString())) {
            send(ex, 200, "application/vnd.android.package-archive", ("PK stand-in " + file).getBytes(StandardCharsets.UTF_8));
            return true;
        }
        if (file.matches("(?i).+\\.(png|jpe?g|gif|webp|bmp)")) {
            send(ex, 200, "image/png", picture);
            return true;
        }
        return false;
    }

    private static void sendJson(HttpExchange ex, Object body) throws IOException {
        String text = body instanceof String ? (String) body : GSON.toJson(body);
        send(ex, 200, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] placeholderPng() {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, (x + y) % 2 == 0 ? 0xE52B2B : 0xF5F5F5);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- a parsed request ----

    static final class Req {
        final ShopServer server;
        final String method, host, pathId;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, State.Upload> files = new LinkedHashMap<>();
        JsonObject json;

        Req(ShopServer server, HttpExchange ex, String pathId) throws IOException {
            this.server = server;
            this.method = ex.getRequestMethod();
            this.host = ex.getRequestHeaders().getFirst("Host");
            this.pathId = pathId;
            parseQuery(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (type == null || body.length == 0) return;
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (type.startsWith("application/json")) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                json.entrySet().forEach(en -> params.putIfAbsent(en.getKey(),
                        en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString()));
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parseQuery(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, headEnd);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = head.replaceAll("(?s)^.*?\\bname=\"([^\"]*)\".*$", "$1");
                if (head.contains("filename=")) {
                    State.Upload up = new State.Upload();
                    up.name = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    up.contentType = head.matches("(?si).*Content-Type:\\s*([^\\r\\n]+).*")
                            ? head.replaceAll("(?si).*Content-Type:\\s*([^\\r\\n]+).*", "$1").trim() : "application/octet-stream";
                    up.bytes = content;
                    files.put(name, up);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }

        /** A parameter, or null when absent or empty. */
        String opt(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        String opt(String name, String def) {
            String v = opt(name);
            return v == null ? def : v;
        }

        /** A required parameter. */
        String str(String name) {
            String v = opt(name);
            if (v == null) throw fail("缺少参数 " + name);
            return v;
        }

        int integer(String name) {
            return (int) Double.parseDouble(str(name));
        }

        int intOr(String name, int def) {
            String v = opt(name);
            return v == null ? def : (int) Double.parseDouble(v);
        }

        double dbl(String name) {
            return Double.parseDouble(str(name));
        }

        double dblOr(String name, double def) {
            String v = opt(name);
            return v == null ? def : Double.parseDouble(v);
        }

        /** The id in the path (porter/info/{id}) or the "id" parameter. */
        int id() {
            return pathId != null ? Integer.parseInt(pathId) : integer("id");
        }

        /** The logged-in user's id, under any of the names the app uses. */
        int uid() {
            for (String k : new String[]{"usersId", "userId", "usersid"}) {
                String v = opt(k);
                if (v != null) return (int) Double.parseDouble(v);
            }
            throw fail("缺少参数 usersId");
        }

        State.User user() {
            return user(uid());
        }

        State.User user(int id) {
            State.User u = server.state.user(id);
            if (u == null) throw fail("用户不存在");
            return u;
        }

        String baseUrl() {
            return "http://" + (host != null ? host : "127.0.0.1:" + server.port()) + CONTEXT;
        }
    }

    // ---- JSON, paging, time and distance helpers ----

    /** A JSON object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        return with(new JsonObject(), kv);
    }

    /** Adds (or replaces) key/value pairs in a JSON object; null values are left out. */
    static JsonObject with(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String key, Object value) {
        if (value == null) return;
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.add(key, new JsonPrimitive((Number) value));
        else if (value instanceof String) o.addProperty(key, (String) value);
        else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
        else o.add(key, GSON.toJsonTree(value));
    }

    static <T> JsonArray array(List<T> items, Function<T, ? extends JsonElement> view) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(view.apply(t));
        return a;
    }

    /** One page of items in the app's paging shape {currPage,pageSize,totalCount,totalPage,list}. */
    static <T> JsonObject page(Req req, List<T> items, Function<T, ? extends JsonElement> view) {
        int page = Math.max(1, req.intOr("page", 1));
        int limit = req.intOr("limit", 10);
        if (limit <= 0) limit = 10;
        int from = Math.min(items.size(), (page - 1) * limit);
        return obj("currPage", page, "pageSize", limit, "totalCount", items.size(),
                "totalPage", (items.size() + limit - 1) / limit,
                "list", array(items.subList(from, Math.min(items.size(), from + limit)), view));
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String time(LocalDateTime t) {
        return t.format(TIME);
    }

    static LocalDateTime parseTime(String s) {
        return LocalDateTime.parse(s.length() == 10 ? s + " 00:00:00" : s, TIME);
    }

    /** A document number such as DD20240501093000 + id. */
    static String number(String prefix, int id) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", id);
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Ids from "1,2,3," text. */
    static List<Integer> ids(String text) {
        List<Integer> out = new ArrayList<>();
        if (text != null) for (String s : text.split(",")) if (!s.isBlank()) out.add(Integer.parseInt(s.trim()));
        return out;
    }

    // ---- seed ----

    private void loadSeed() {
        JsonObject seed;
        try (InputStream in = ShopServer.class.getResourceAsStream("shop-data.json")) {
            if (in == null) throw new IllegalStateException("shop-data.json is not on the classpath next to ShopServer");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        State s = state;
        s.rules = seed.getAsJsonObject("rules");
        s.vipCard = seed.getAsJsonObject("vipCard");
        s.version = seed.getAsJsonObject("version");
        s.systemParams = seed.getAsJsonArray("systemParams");
        s.agreements = seed.getAsJsonArray("agreements");
        s.rechargeOffers = seed.getAsJsonArray("rechargeOffers");
        s.banners = seed.getAsJsonArray("banners");
        s.warehouses = seed.getAsJsonArray("warehouses");
        s.storeTypes = seed.getAsJsonArray("storeTypes");
        s.workerTypes = seed.getAsJsonArray("workerTypes");
        s.cities = seed.getAsJsonArray("cities");
        s.places = seed.getAsJsonArray("places");
        s.users.addAll(list(seed, "users", State.User.class));
        s.addresses.addAll(list(seed, "addresses", State.Address.class));
        s.coupons.addAll(list(seed, "coupons", State.Coupon.class));
        s.userCoupons.addAll(list(seed, "userCoupons", State.UserCoupon.class));
        s.labels.addAll(list(seed, "labels", State.Label.class));
        s.brands.addAll(list(seed, "brands", State.Brand.class));
        s.stores.addAll(list(seed, "stores", State.Store.class));
        s.workers.addAll(list(seed, "workers", State.Worker.class));
        LocalDateTime start = LocalDateTime.now();
        for (State.User u : s.users) s.seen("user", u.userId);
        for (State.Address a : s.addresses) s.seen("address", a.id);
        for (State.UserCoupon c : s.userCoupons) {
            s.seen("userCoupon", c.id);
            State.Coupon def = State.find(s.coupons, d -> d.id == c.couponsid, "优惠券");
            c.gettime = c.begindate = time(start);
            c.enddate = time(start.plusDays(def.days));
        }
        for (JsonElement e : seed.getAsJsonArray("classes")) {
            State.GoodsClass top = GSON.fromJson(e, State.GoodsClass.class);
            top.levels = 1;
            top.sortorder = s.classes.size() + 1;
            s.classes.add(top);
            for (State.GoodsClass child : top.children) {
                child.pid = top.id;
                child.levels = 2;
                child.sortorder = top.children.indexOf(child) + 1;
                s.classes.add(child);
            }
        }
        for (State.Brand b : s.brands) b.sortorder = b.id;
        for (State.Label l : s.labels) l.sortorder = l.id;
        for (JsonElement e : seed.getAsJsonArray("goods")) s.goods.add(goods(e.getAsJsonObject(), start));
        for (State.Store st : s.stores) {
            s.seen("store", st.id);
            st.applicationNo = "SQ" + start.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", st.id);
            st.createTime = time(start.minusMonths(6));
            st.closeingTime = time(start.plusMonths(6));
            st.certificatesPicture = st.certificatesPicture == null ? "" : st.certificatesPicture;
            for (State.StoreGoods g : st.goods) {
                g.id = s.next("storeGoods");
                g.goodsPicture = "/upload/store/goods/" + g.id + ".png";
                g.createTime = st.createTime;
            }
        }
        for (State.Worker w : s.workers) {
            s.seen("worker", w.id);
            w.applicationNo = "GR" + start.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", w.id);
            w.createTime = time(start.minusMonths(3));
        }
    }

    private static <T> List<T> list(JsonObject seed, String key, Class<T> type) {
        return GSON.fromJson(seed.get(key), TypeToken.getParameterized(List.class, type).getType());
    }

    /** A seed goods entry: specs as [name, value...] rows and skus as {v: "value,value", price, pre, stock}. */
    private State.Goods goods(JsonObject j, LocalDateTime start) {
        State.Goods g = GSON.fromJson(j, State.Goods.class);
        g.skus = new ArrayList<>();
        g.picture = "/upload/goods/" + g.id + ".png";
        g.introduction = g.name + "，正品保障，东莞同城配送。";
        g.createTime = time(start.minusDays(30));
        Map<String, Integer> valueIds = new HashMap<>();
        for (JsonElement row : j.getAsJsonArray("specs")) {
            JsonArray r = row.getAsJsonArray();
            State.SpecTab tab = new State.SpecTab();
            tab.id = state.next("spec");
            tab.name = r.get(0).getAsString();
            for (int i = 1; i < r.size(); i++) {
                int id = state.next("specValue");
                tab.values.put(id, r.get(i).getAsString());
                valueIds.put(tab.name + ":" + r.get(i).getAsString(), id);
            }
            g.specTabs.add(tab);
        }
        JsonArray skus = j.getAsJsonArray("skus");
        for (int i = 0; i < skus.size(); i++) {
            JsonObject k = skus.get(i).getAsJsonObject();
            State.Sku sku = new State.Sku();
            sku.id = g.id * 10 + i + 1;
            sku.goodsId = g.id;
            sku.value = k.get("v").getAsString();
            String[] parts = sku.value.split(",");
            List<String> idList = new ArrayList<>();
            for (int p = 0; p < parts.length; p++) idList.add(String.valueOf(valueIds.get(g.specTabs.get(p).name + ":" + parts[p])));
            sku.valueIds = String.join(",", idList);
            sku.saleprice = k.get("price").getAsLong();
            if (k.has("pre")) {
                sku.ispreferential = 1;
                sku.preferentialprice = k.get("pre").getAsLong();
            } else if (g.offer != null) {
                sku.ispreferential = 1;
                sku.preferentialprice = g.offer.price;
            }
            sku.stock = k.get("stock").getAsInt();
            sku.isdefault = i == 0 ? 1 : 0;
            sku.picture = "/upload/goods/" + g.id + "-" + (i + 1) + ".png";
            g.skus.add(sku);
        }
        // Preferential prices count only while the goods' offer has an end time (SkuUtil.isDiscountGoods);
        // own sku prices run for 30 days.
        if (g.skus.stream().anyMatch(k -> k.ispreferential == 1)) {
            g.offerBegin = time(start);
            g.offerEnd = time(start.plusDays(g.offer == null ? 30 : g.offer.days));
        }
        return g;
    }
}
