/*
 * Stand-in for the app's backend API (not the real service). Used by the tests and by the start
 * command: a small in-memory HTTP server on 127.0.0.1 answering every endpoint the app calls, in the
 * envelope the app parses, from seed.json and what the app posts.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ApiServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4c+YMAATMAmU5mmUsAAAAAElFTkSuQmCC");

    /** The new version's package the version info offers (bytes of a stand-in file). */
    static final byte[] APK = apk();
    /** A one-page blank PDF, for the course files ("h5/...pdf"). */
    static final byte[] PDF = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);

    private static byte[] apk() {
        byte[] b = new byte[64 * 1024];
        for (int i = 0; i < b.length; i++) b[i] = (byte) (i * 31);
        return b;
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Route(String method, String[] segs, Handler h) {
    }

    /** A business error: answered with its code as the HTTP status (400, 401, 404) and in meta.retCode/errorMessages,
     *  the form both the Gson path's ErrorHandler and ApiRequestListener read from the error's response. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply sent as-is, without the envelope (the ID-photo vendor's own format). */
    record Raw(JsonObject body) {
    }

    /** A reply of plain bytes (the video service's files). */
    record Bytes(String type, byte[] body) {
    }

    private final HttpServer http;
    private final Map<String, Handler> exact = new HashMap<>();
    private final List<Route> wild = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    final String base;
    final JsonObject seed;
    final Map<String, List<JsonObject>> db = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    private int seq = 100000;
    /** The code the video service's chat-replay lookup answers with (200: the lesson's record). */
    int chatBackCode = 200;

    public static ApiServer start() {
        try {
            return new ApiServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("@/", base);
            seed = JsonParser.parseString(text).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0
                    && e.getValue().getAsJsonArray().get(0).isJsonObject()) {
                List<JsonObject> list = c(e.getKey());
                e.getValue().getAsJsonArray().forEach(x -> list.add(x.getAsJsonObject().deepCopy()));
            }
        }
        UserApi.register(this);
        CourseApi.register(this);
        QuestionApi.register(this);
        CommunityApi.register(this);
        OrderApi.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer s = start();
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- test hooks ----

    /** The last SMS code issued to this phone by captcha/generateCaptcha, or null. */
    public synchronized String lastCaptcha(String phone) {
        return captchas.get(phone);
    }

    /** Creates or finds the user of this phone and returns a fresh access token for it. */
    public synchronized String login(String phone) {
        return issueToken(userByPhone(phone, true));
    }

    /** Sets the stored password (plain; the app's encrypted form is decrypted before comparing). */
    public synchronized void setPassword(String phone, String password) {
        userByPhone(phone, true).addProperty("password", password);
    }

    /** Ships a paid order with this tracking number. */
    public synchronized void ship(int tradeId, String mailCode) {
        put(byId("trades", tradeId), "status", OrderApi.SHIPPED, "mailCode", mailCode);
    }

    /** Marks goods as bought for the user of this phone: access checks then answer yes, the user's unpaid
     *  orders of those goods turn paid, and bought courses join the study plan. goodsId 0 grants the whole
     *  goodsType (3 question-bank membership, 5 customized packs, 8 exam points, 9 video VIP). Each grant is kept
     *  with its time ("grants"), from which a course's term runs. */
    public synchronized void grantAccess(String phone, int goodsType, int goodsId) {
        JsonObject u = userByPhone(phone, true);
        u.getAsJsonArray("grants").add(goodsType + ":" + goodsId);
        add("grants", o("uid", num(u, "id"), "goodsType", goodsType, "goodsId", goodsId));
        if ((goodsType == 1 || goodsType == 2) && goodsId > 0) CourseApi.addPlan(this, num(u, "id"), goodsId, goodsType);
        for (JsonObject t : c("trades")) {
            if (num(t, "uid") == num(u, "id") && num(t, "goodsType") == goodsType && num(t, "status") == OrderApi.UNPAID
                    && (goodsId == 0 || String.valueOf(goodsId).equals(str(t, "goodsId")))) {
                put(t, "status", OrderApi.PAID, "payTime", ms());
            }
        }
    }

    public synchronized void grantAccess(String phone, int goodsType) {
        grantAccess(phone, goodsType, 0);
    }

    /** Takes back what grantAccess gave (the term has ended): access checks answer no again. */
    public synchronized void revokeAccess(String phone, int goodsType, int goodsId) {
        userByPhone(phone, true).getAsJsonArray("grants").remove(new com.google.gson.JsonPrimitive(goodsType + ":" + goodsId));
    }

    /** Puts this live lesson on air: it started a minute ago, so the chapter lists give it status 1 (live). Day, time
     *  and start are set as CourseApi.register sets them from the seed. */
    public synchronized void putOnAir(int taskId) {
        long start = ms() - 60000;
        JsonObject t = CourseApi.taskById(this, String.valueOf(taskId))[1];
        t.addProperty("liveDay", day(start));
        t.addProperty("time", new SimpleDateFormat("HH:mm").format(new Date(start)));
        t.addProperty("startTime", str(t, "liveDay") + " " + str(t, "time"));
    }

    /** Issues a redeem code for these goods (goodsId 0: the whole goodsType); activating it grants them once. */
    public synchronized void issueRedeemCode(String code, String name, int goodsType, int goodsId) {
        add("redeemCodes", o("code", code, "name", name, "goodsType", goodsType, "goodsId", goodsId));
    }

    /** Sets the identity chosen after login (1 vet-licence exam, 2 clinical), so login skips the choice screen. */
    public synchronized void setIdentity(String phone, int userType) {
        userByPhone(phone, true).addProperty("userType", userType);
    }

    /** Adds points (may be negative) to the user's balance, with a line in the points history. */
    public synchronized void addPoints(String phone, int points) {
        UserApi.points(this, userByPhone(phone, true), points, "测试调整");
    }

    /** Publishes a new app version, answered by dict/query-app-version/android (isMandatory 1 when forced). */
    public synchronized void publishVersion(String version, String content, boolean mandatory) {
        JsonObject v = seed.getAsJsonObject("version");
        put(v, "version", version, "content", content, "isMandatory", mandatory ? 1 : 0);
    }

    /** The user id of this phone, or -1. */
    public synchronized int userId(String phone) {
        JsonObject u = userByPhone(phone, false);
        return u == null ? -1 : num(u, "id");
    }

    /** Makes the chat-replay lookup answer with this failure code in the video service's own form (200: normally again). */
    public synchronized void answerChatBack(int code) {
        chatBackCode = code;
    }

    /** The stored items of a collection (e.g. "notes", "posts", "addresses", "trades"), as JSON. */
    public synchronized String dump(String collection) {
        return GSON.toJson(a(c(collection)));
    }

    // ---- users, tokens, access ----

    JsonObject userByPhone(String phone, boolean create) {
        for (JsonObject u : c("users")) {
            if (phone.equals(str(u, "phone"))) return u;
        }
        if (!create) return null;
        int id = id();
        JsonObject u = o("id", id, "phone", phone, "nickname", "学员" + phone.substring(Math.max(0, phone.length() - 4)),
                "icon", base + "img/user.png", "sex", 0, "userType", 0, "points", 100, "grants", new JsonArray(),
                "isNew", true, "createTime", System.currentTimeMillis(), "medalIcon", "", "career", "", "locationOne", "",
                "locationTwo", "", "locationThree", "", "signPush", true, "commentLikePush", true, "commentReplyPush", true);
        c("users").add(u);
        return u;
    }

    String issueToken(JsonObject u) {
        String t = UUID.randomUUID().toString();
        tokens.put(t, num(u, "id"));
        return t;
    }

    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(phone, code);
        return code;
    }

    boolean access(JsonObject u, int goodsType, int goodsId) {
        if (u == null) return false;
        for (JsonElement g : u.getAsJsonArray("grants")) {
            String s = g.getAsString();
            if (s.equals(goodsType + ":" + goodsId) || s.equals(goodsType + ":0")) return true;
        }
        return false;
    }

    JsonObject user(int id) {
        return find("users", x -> num(x, "id") == id);
    }

    // ---- state helpers ----

    List<JsonObject> c(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    List<JsonObject> mine(String coll, int uid) {
        return where(coll, x -> num(x, "uid") == uid);
    }

    List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        return c(coll).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject find(String coll, Predicate<JsonObject> p) {
        return c(coll).stream().filter(p).findFirst().orElse(null);
    }

    JsonObject byId(String coll, Object id) {
        String s = String.valueOf(id);
        return find(coll, x -> s.equals(str(x, "id")));
    }

    JsonObject must(String coll, Object id) {
        JsonObject x = byId(coll, id);
        if (x == null) throw fail("内容不存在或已删除");
        return x;
    }

    JsonObject add(String coll, JsonObject item) {
        if (!item.has("id")) item.addProperty("id", id());
        if (!item.has("createTime")) item.addProperty("createTime", System.currentTimeMillis());
        c(coll).add(item);
        return item;
    }

    synchronized int id() {
        return ++seq;
    }

    // ---- JSON helpers ----

    static final long FAR = 4102444800000L;

    static long ms() {
        return System.currentTimeMillis();
    }

    static String today() {
        return day(ms());
    }

    /** Adds the given keys and values to o and returns it. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(j(x));
        return a;
    }

    static JsonArray a(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(j(x));
        return a;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) return a(c);
        return new JsonPrimitive(String.valueOf(v));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String sz(JsonObject o, String k) {
        String s = str(o, k);
        return s == null ? "" : s;
    }

    static int num(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static float fl(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return s == null || s.isEmpty() ? 0 : Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String k) {
        String s = str(o, k);
        return "true".equals(s) || "1".equals(s);
    }

    static boolean yes(String v) {
        return "true".equals(v) || "1".equals(v);
    }

    static List<JsonObject> objs(JsonElement arr) {
        List<JsonObject> l = new ArrayList<>();
        if (arr != null && arr.isJsonArray()) arr.getAsJsonArray().forEach(x -> l.add(x.getAsJsonObject()));
        return l;
    }

    static List<String> strs(JsonElement arr) {
        List<String> l = new ArrayList<>();
        if (arr != null && arr.isJsonArray()) arr.getAsJsonArray().forEach(x -> l.add(x.isJsonPrimitive() ? x.getAsString() : x.toString()));
        return l;
    }

    /** Splits "1,2,3" (or a JSON array text) into its parts. */
    static List<String> split(String s) {
        List<String> l = new ArrayList<>();
        if (s == null) return l;
        for (String p : s.replaceAll("[\\[\\]\"\\s]", "").split(",")) if (!p.isEmpty()) l.add(p);
        return l;
    }

    static JsonObject pageOf(List<? extends JsonElement> all, int current, int size) {
        current = Math.max(1, current);
        size = size <= 0 ? 10 : size;
        int from = Math.min(all.size(), (current - 1) * size), to = Math.min(all.size(), from + size);
        return o("records", a(all.subList(from, to)), "total", all.size(), "size", size, "current", current,
                "pages", (all.size() + size - 1) / size, "searchCount", true);
    }

    static JsonObject page(List<? extends JsonElement> all, Req r) {
        return pageOf(all, r.i("current", 1), r.i("size", 10));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static ApiError fail(String msg) {
        return new ApiError(400, msg);
    }

    // ---- routing ----

    void on(String method, String path, Handler h) {
        if (path.contains("*")) wild.add(new Route(method, path.split("/"), h));
        else exact.put(method + " " + path, h);
    }

    private Handler match(Req r) {
        Handler h = exact.get(r.method + " " + r.path);
        if (h != null) return h;
        String[] segs = r.path.split("/");
        for (Route rt : wild) {
            if (!rt.method.equals(r.method) || rt.segs.length != segs.length) continue;
            List<String> ids = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                if (rt.segs[i].equals("*")) ids.add(segs[i]);
                else ok = rt.segs[i].equals(segs[i]);
            }
            if (ok) {
                r.ids = ids;
                return rt.h;
            }
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).replaceAll("^/+|/+$", "");
            byte[] in = ex.getRequestBody().readAllBytes();
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", PNG);
                return;
            }
            if (path.startsWith("apk/")) {
                send(ex, 200, "application/vnd.android.package-archive", APK);
                return;
            }
            if (path.startsWith("h5/") && path.endsWith(".pdf")) {
                send(ex, 200, "application/pdf", PDF);
                return;
            }
            if (path.startsWith("h5/")) {
                String html = "<html><head><title>" + path.substring(3) + "</title></head><body><h1>" + path.substring(3)
                        + "</h1><p>Stand-in page.</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            int status = 200;
            JsonObject meta = o("retCode", 200, "errorMessages", null, "friendlyMsg", null, "encrypt", false,
                    "timestamp", now(), "path", "/" + path, "filterExcluded", false);
            JsonElement data;
            try {
                Req r = new Req(this, ex.getRequestMethod().toUpperCase(), path, ex.getRequestURI().getRawQuery(),
                        new String(in, StandardCharsets.UTF_8), ex.getRequestHeaders().getFirst("Authorization"));
                Handler h = match(r);
                if (h == null) throw new ApiError(404, "接口不存在: /" + path);
                Object res;
                synchronized (this) {
                    res = h.handle(r);
                }
                if (res instanceof Bytes b) {
                    send(ex, 200, b.type(), b.body());
                    return;
                }
                if (res instanceof Raw raw) {
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(raw.body()).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                JsonObject d = res instanceof JsonObject jo ? jo : o("result", j(res));
                if (d.size() == 0) d.addProperty("done", true);
                data = d;
            } catch (NumberFormatException e) {
                status = 400;
                put(meta, "retCode", 400, "errorMessages", "参数格式错误", "friendlyMsg", "参数格式错误");
                data = new JsonObject();
            } catch (ApiError e) {
                status = e.code;
                put(meta, "retCode", e.code, "errorMessages", e.getMessage(), "friendlyMsg", e.code == 401 ? "Unauthorized" : e.getMessage());
                data = new JsonObject();
            } catch (Exception e) {
                status = 500;
                put(meta, "retCode", 500, "errorMessages", String.valueOf(e));
                data = new JsonObject();
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(o("meta", meta, "data", data)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // connection dropped by the client
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: its parameters come from the query string, a form body or a JSON object body. */
    static class Req {
        final ApiServer s;
        final String method, path;
        final Map<String, String> p = new LinkedHashMap<>();
        JsonElement body;
        List<String> ids = List.of();
        String token;

        Req(ApiServer s, String method, String path, String query, String text, String auth) {
            this.s = s;
            this.method = method;
            this.path = path;
            parseForm(query);
            String t = text.trim();
            if (t.startsWith("{") || t.startsWith("[")) {
                try {
                    body = JsonParser.parseString(t);
                } catch (RuntimeException e) {
                    throw fail("请求格式错误");
                }
                if (body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        if (!v.isJsonNull()) p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else {
                parseForm(t);
            }
            if (auth != null && auth.startsWith("Bearer ")) token = auth.substring(7).trim();
            else if (p.containsKey("access_token")) token = p.get("access_token");
        }

        private void parseForm(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                if (!k.isEmpty()) p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        String p(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        String p(String k, String def) {
            String v = p(k);
            return v == null ? def : v;
        }

        int i(String k, int def) {
            String v = p(k);
            try {
                return v == null ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw fail("参数 " + k + " 格式错误");
            }
        }

        String need(String k) {
            String v = p(k);
            if (v == null) throw fail("参数 " + k + " 不能为空");
            return v;
        }

        int needInt(String k) {
            need(k);
            return i(k, 0);
        }

        /** The n-th id segment of the path (the '*' parts of the route). */
        String id(int n) {
            return ids.get(n);
        }

        int idInt(int n) {
            try {
                return Integer.parseInt(ids.get(n));
            } catch (NumberFormatException e) {
                throw fail("参数格式错误");
            }
        }

        JsonObject userOrNull() {
            Integer id = token == null ? null : s.tokens.get(token);
            return id == null ? null : s.user(id);
        }

        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new ApiError(401, "Unauthorized");
            return u;
        }

        int uid() {
            return num(user(), "id");
        }
    }
}
