/*
 * Routes every request through one synchronized serve method: it gathers query, JSON, form or
 * multipart parameters into a Req, looks the path up in ROUTES (filled by the endpoint classes in
 * the static block), falls back to staticFile, and turns the handler's result into JSON unless it
 * is already a Res. An HttpError becomes a fail body with its own status code, and any other
 * throwable becomes a 500. All handlers share the static db object, so start must run before any
 * request or state helper, and each start replaces db, blobs, labels and the gateway state.
 * Responses are deep-copied before "@/" strings are expanded with the request's Host, so the
 * stored state keeps its relative form. The small helpers read a missing or null object or field
 * as "" or 0, so handlers can chain lookups on absent data without null checks.
 */
package stubserver;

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
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the app's three backend services, which can't be reached here: the main REST API
 * (VmoreApi), the app-admin service (MobileApi: translations, settings, maintenance) and the QR
 * image service (SmartcubeApi). One HttpServer on the loopback serves all three paths. State is
 * kept in memory, starting from seed.json (classpath stubserver/seed.json, else -Dvmore.seed,
 * else stubs/stubserver/seed.json); labels for api/translation.php come from the app's asset
 * src/main/assets/localization_en.json (or -Dvmore.labels). The app is pointed here with
 * -Dvmore.server=https://127.0.0.1:PORT/ (read in app/AppModule.kt); with -Dvmore.tls.keystore
 * (a PKCS12 file, password changeit, made by the build) it serves HTTPS, as the app sends its
 * login token over HTTPS only.
 * Answers follow the app's response models: {"err":0|1,"msg":...,"data":...}; a session endpoint
 * without a known "Authorization: Bearer" token answers 401. Strings starting with "@/" in the
 * state are written out as URLs on this server (images, QR codes, gateway page).
 */
public final class StubServer {
    interface Handler { Object handle(Req r) throws Exception; }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Handler> ROUTES = new HashMap<>();
    public static JsonObject db;                           // the live state, a copy of the seed (tests read it)
    static JsonObject labels = new JsonObject();
    static final Map<String, byte[]> blobs = new HashMap<>(); // uploaded photos and QR images
    private static HttpServer server;

    static {
        Accounts.routes(ROUTES);
        Catalog.routes(ROUTES);
        Shop.routes(ROUTES);
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on " + baseUrl());
    }

    /** Starts (or restarts) on 127.0.0.1 with fresh seeded state; port 0 picks a free port. */
    public static int start(int port) throws Exception {
        stop(); // outside the lock: stopping waits for a request being served, which needs the lock
        synchronized (StubServer.class) {
            db = JsonParser.parseString(readSeed()).getAsJsonObject();
            blobs.clear();
            PaymentGateway.reset();
            File lf = new File(System.getProperty("vmore.labels", "src/main/assets/localization_en.json"));
            labels = lf.exists() ? JsonParser.parseString(Files.readString(lf.toPath()))
                    .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("en") : new JsonObject();
            InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
            String keystore = System.getProperty("vmore.tls.keystore");
            if (keystore != null) {
                // HTTPS with the build's self-signed certificate: the app sends its token over HTTPS only
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(keystore)) { ks.load(in, "changeit".toCharArray()); }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, "changeit".toCharArray());
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                HttpsServer https = HttpsServer.create(address, 0);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                server = https;
            } else {
                server = HttpServer.create(address, 0);
            }
            server.createContext("/", StubServer::serve);
            server.start();
            return server.getAddress().getPort();
        }
    }

    public static void stop() {
        HttpServer s;
        synchronized (StubServer.class) { s = server; server = null; }
        if (s != null) s.stop(0); // outside the lock, so a request being served can finish
    }

    public static String baseUrl() {
        return (server instanceof HttpsServer ? "https" : "http") + "://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static String readSeed() throws Exception {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) in = Files.newInputStream(new File(System.getProperty("vmore.seed", "stubs/stubserver/seed.json")).toPath());
        try (InputStream i = in) { return new String(i.readAllBytes(), StandardCharsets.UTF_8); }
    }

    // ---- HTTP plumbing ----

    /** One request: every parameter (query, form, JSON body, multipart text) in p, uploads in files. */
    static final class Req {
        String path, base, token;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        String s(String k) { String v = p.get(k); return v == null ? "" : v; }
        boolean has(String k) { return !s(k).trim().isEmpty(); }
        double d(String k) { try { return Double.parseDouble(s(k).trim()); } catch (NumberFormatException e) { return 0; } }
        int i(String k, int def) { try { return Integer.parseInt(s(k).trim()); } catch (NumberFormatException e) { return def; } }
    }

    static final class Res {
        final int code; final String type; final byte[] body;
        Res(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    static final class HttpError extends RuntimeException {
        final int code;
        HttpError(int code, String msg) { super(msg); this.code = code; }
    }

    private static synchronized void serve(HttpExchange ex) {
        Res res;
        Req r = new Req();
        try {
            r.path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            r.base = (server instanceof HttpsServer ? "https" : "http") + "://" + ex.getRequestHeaders().getFirst("Host") + "/";
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            r.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.contains("json") && body.length > 0) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet())
                    if (e.getValue().isJsonPrimitive()) r.p.put(e.getKey(), e.getValue().getAsString());
            } else if (ct.contains("multipart/form-data")) {
                parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), r);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), r.p);
            }
            Handler h = ROUTES.get(r.path);
            Object out = h != null ? h.handle(r) : staticFile(r);
            res = out instanceof Res ? (Res) out : json(200, (JsonElement) out, r.base);
        } catch (HttpError e) {
            res = json(e.code, fail(e.getMessage()), r.base);
        } catch (Exception | Error e) {
            e.printStackTrace();
            res = json(500, fail("server error: " + e), r.base);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", res.type);
            ex.sendResponseHeaders(res.code, res.body.length == 0 ? -1 : res.body.length);
            if (res.body.length > 0) ex.getResponseBody().write(res.body);
        } catch (Exception ignored) {
        } finally {
            ex.close();
        }
    }

    /** Images named img/NAME.png (a plain placeholder), stored uploads and QR images, the gateway page. */
    private static Object staticFile(Req r) throws Exception {
        if (blobs.containsKey(r.path)) return new Res(200, blobs.get(r.path).length > 0 && blobs.get(r.path)[0] == (byte) 0x89 ? "image/png" : "image/jpeg", blobs.get(r.path));
        if (r.path.startsWith("img/")) return new Res(200, "image/png", Qr.placeholder(r.path));
        if (r.path.equals("gateway/pay")) return PaymentGateway.page(r);
        if (r.path.matches("invoice/[^/]+\\.pdf")) return Shop.invoice(r.path.substring(8, r.path.length() - 4));
        throw new HttpError(404, "not found: " + r.path);
    }

    static Res json(int code, JsonElement e, String base) {
        return new Res(code, "application/json; charset=utf-8", GSON.toJson(expand(e.deepCopy(), base)).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonElement expand(JsonElement e, String base) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(expand(x.getValue(), base));
        else if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, expand(e.getAsJsonArray().get(i), base));
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@/"))
            return new JsonPrimitive(base + e.getAsString().substring(2));
        return e;
    }

    private static void parseForm(String s, Map<String, String> into) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            String data = part.substring(sep + 4).replaceAll("\r\n$", "");
            String name = field(head, "name"), file = field(head, "filename");
            if (name == null) continue;
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (file != null) r.files.put(name, bytes);
            else r.p.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static String field(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---- answers and state helpers shared by the endpoint classes ----

    /** Builds a JSON object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) { JsonArray a = new JsonArray(); for (Object x : (Collection<?>) v) a.add(el(x)); return a; }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject ok(Object data) { return ok("success", data); }
    static JsonObject ok(String msg, Object data) { return o("err", 0, "msg", msg, "data", data); }
    static JsonObject fail(String msg) { return o("err", 1, "msg", msg); }

    /** The logged-in user for this request's token, or 401 (the app then shows its session-expired dialog). */
    static JsonObject user(Req r) {
        JsonObject u = optUser(r);
        if (u == null) throw new HttpError(401, r.token == null ? "Please log in" : "Session expired, please log in again");
        return u;
    }

    static JsonObject optUser(Req r) {
        String id = r.token == null ? null : str(db.getAsJsonObject("sessions"), r.token);
        return id == null || id.isEmpty() ? null : find("users", "id", id);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        try { return Double.parseDouble(str(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    static String money(double v) { return String.format(Locale.US, "%.2f", v); }
    static String today() { return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()); }
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()); }

    /** A date typed as yyyy-MM-dd or dd/MM/yyyy (or dd-MM-yyyy) as yyyy-MM-dd, "" if none. */
    static String isoDate(String s) {
        if (s == null) return "";
        if (s.matches("\\d{4}-\\d{2}-\\d{2}.*")) return s.substring(0, 10);
        if (s.matches("\\d{2}[/-]\\d{2}[/-]\\d{4}.*")) return s.substring(6, 10) + "-" + s.substring(3, 5) + "-" + s.substring(0, 2);
        return "";
    }

    static JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static List<JsonObject> where(String listName, String key, String val) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : objs(list(listName))) if (str(x, key).equals(val)) l.add(x);
        return l;
    }

    static JsonObject find(String listName, String key, String val) {
        List<JsonObject> l = where(listName, key, val);
        return l.isEmpty() ? null : l.get(0);
    }

    /** One page of items; page (1-based) and item_per_page come from the request. */
    static List<JsonObject> page(List<JsonObject> items, Req r, int perPage) {
        int per = r.i("item_per_page", perPage), from = (Math.max(1, r.i("page", 1)) - 1) * per;
        return from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + per)));
    }

    static String nextId(String prefix) {
        int n = db.get("seq").getAsInt() + 1;
        db.addProperty("seq", n);
        return prefix + n;
    }

    /** Moves points in or out of a user's wallet and keeps the statement the wallet history reads. */
    static void walletMove(JsonObject u, String key, double amount, String remark) {
        JsonObject w = u.getAsJsonObject("wallets");
        double bal = num(w, key) + amount;
        w.addProperty(key, money(bal));
        list("wallet_tx").add(o("user", str(u, "id"), "key", key, "amount", (amount >= 0 ? "+" : "") + money(amount),
                "balance", money(bal), "remark", remark, "trans_date", now()));
    }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }
}
