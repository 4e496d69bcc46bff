/*
 * Stand-in for the shop's API server (which can't be had): a plain HTTP server on loopback that
 * answers the app's endpoints from the data file standin-data.json beside this file. It is no copy
 * of the real server; it keeps what the app writes in memory, sends no SMS, charges nothing (every
 * payment answers unpaid) and plays game rounds from the data file.
 *
 * Start: ApiStandInServer.start(0) in a test, then ApiConfig.apiHost = server.baseUrl(); or by hand
 * (README, "Start"): mvn -q -B compile exec:java -Dexec.mainClass=standin.api.ApiStandInServer
 * -Dexec.args=8089. The data file is read from -Dcheersmall.standin.data=PATH, else the class path
 * (/standin/api/standin-data.json), else stubs/standin/api/standin-data.json under the current
 * folder. Each started server holds its own copy of the data.
 *
 * Routing: the request path's tail picks the route. A key of "routes" in the data file matches a
 * path that equals it or ends with "/" + key ("address/add" matches /api/v1/address/add); the
 * longest matching key wins. A route is an object, or an array of objects tried in order, each
 * with an optional "when": {"path": "text the path contains", "param": "a param that is sent"}.
 * Query params, form fields, multipart fields and JSON bodies all land in one string map.
 *
 * How to add or change an endpoint's answer: edit its route in standin-data.json. Fields:
 *   "do":      static (default) | get | list | add | update | delete | toggle
 *   "coll":    the collection (under "collections") that get/list/add/update/delete/toggle use
 *   "need":    params that must be sent and not empty, else the answer is code 400 with a msg
 *   "id":      for get/update/delete: [param names] holding the id (default ["id"]); "key":
 *              the item field they match (default "id"); delete takes comma-separated ids
 *   "filter":  for list: {"param": "field"}: items whose field equals the sent param
 *   "keyword": for list: {"param": ["field", ...]}: items whose fields contain the sent text
 *   "paging":  for list: ["pageParam", "sizeParam", first page number] (default: common names, 1)
 *   "set":     for add/update/toggle: a template merged over the item (after the sent params)
 *   "join":    for add: {"param": "goodsid", "coll": "products"}: copies that item's fields in
 *   "unique":  for add/toggle: fields whose equal values mean "the same item" (add merges, toggle
 *              removes); "sum": a number field that add adds up instead of replacing
 *   "data":    the answer's data (a template); "msg", "code", "status" override the envelope;
 *   "body":    a template for the whole answer, in place of the envelope
 * Templates are JSON; a string "$x" is replaced by a value, and "{{x}}" inside a string by its
 * text: $list (the page), $items (all matched), $total, $pageNo, $pageSize, $hasMore, $item,
 * $item.F, $coll.C (a collection), $first.C, $count.C, $page.C (a page of C), $param.P, $now
 * (millis), $today, $id (a new id), $it / $it.F (inside $each). An object with "$merge": expr
 * starts from that object; {"$each": expr, "$as": template} maps each element.
 * A path with no route answers code 404 and is logged to stderr.
 */
package standin.api;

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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiStandInServer {
    private static final String DATA = "standin/api/standin-data.json";
    private static final String[] PAGE_NAMES = {"page", "pageNo", "pageNum", "pageIndex", "currentPage", "p"};
    private static final String[] SIZE_NAMES = {"pageSize", "page_size", "size", "pagesize", "limit", "rows"};
    private static final Pattern INLINE = Pattern.compile("\\{\\{([^}]+)}}");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject routes;
    private final JsonObject colls;
    private final HttpServer http;
    private final ExecutorService pool;
    private long nextId = 1000;

    private ApiStandInServer(int port, JsonObject data) throws IOException {
        routes = data.getAsJsonObject("routes");
        colls = data.getAsJsonObject("collections");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a server on the loopback port given (0: a free one). */
    public static ApiStandInServer start(int port) {
        try {
            ApiStandInServer s = new ApiStandInServer(port, loadData());
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Serves until the process is stopped (Ctrl-C). */
    public static void main(String[] args) throws InterruptedException {
        ApiStandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API stand-in at " + s.baseUrl() + " (-Dcheersmall.api.host=" + s.baseUrl() + ")");
        Thread.currentThread().join();
    }

    private static JsonObject loadData() throws IOException {
        String path = System.getProperty("cheersmall.standin.data");
        InputStream in = path != null ? Files.newInputStream(new File(path).toPath())
                : ApiStandInServer.class.getClassLoader().getResourceAsStream(DATA);
        if (in == null) in = Files.newInputStream(new File("stubs/" + DATA).toPath());
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---- requests ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonElement answer;
        try {
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseBody(ex, params);
            synchronized (this) {
                answer = answer(path, params);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = envelope(500, 0, "stand-in error: " + e);
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseBody(HttpExchange ex, Map<String, String> params) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(buf);
        String body = buf.toString(StandardCharsets.UTF_8).trim();
        if (body.isEmpty()) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("multipart/")) {
            Matcher m = Pattern.compile("name=\"([^\"]+)\"(; filename=\"([^\"]*)\")?[^\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n(.*?)\\r?\\n--", Pattern.DOTALL).matcher(body);
            while (m.find()) params.put(m.group(1), m.group(3) != null ? m.group(3) : m.group(4));
        } else if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            parseForm(body, params);
        }
    }

    // ---- routing ----

    private JsonElement answer(String path, Map<String, String> params) {
        String p = path.replaceAll("^/+|/+$", "");
        String best = null;
        for (String key : routes.keySet()) {
            if ((p.equals(key) || p.endsWith("/" + key)) && (best == null || key.length() > best.length())) best = key;
        }
        JsonObject route = best == null ? null : pick(routes.get(best), p, params);
        if (route == null) {
            System.err.println("API stand-in: no route for " + path + " " + params.keySet());
            return envelope(404, 0, "no such endpoint: " + path);
        }
        return run(route, params);
    }

    private static JsonObject pick(JsonElement r, String path, Map<String, String> params) {
        if (r.isJsonObject()) return r.getAsJsonObject();
        for (JsonElement e : r.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            JsonObject w = o.getAsJsonObject("when");
            if (w == null || ((!w.has("path") || path.contains(w.get("path").getAsString()))
                    && (!w.has("param") || params.containsKey(w.get("param").getAsString())))) return o;
        }
        return null;
    }

    private JsonObject envelope(int code, int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    /** What one request sees: its params, and what its handler found. */
    private class Ctx {
        final Map<String, String> params;
        JsonArray items = new JsonArray();
        JsonArray page = new JsonArray();
        JsonElement item = JsonNull.INSTANCE;
        JsonElement it = JsonNull.INSTANCE;
        int pageNo = 1, pageSize = 10;

        Ctx(Map<String, String> params) {
            this.params = params;
        }
    }

    private JsonElement run(JsonObject route, Map<String, String> params) {
        for (JsonElement n : arr(route.get("need"))) {
            String v = params.get(n.getAsString());
            if (v == null || v.isEmpty()) return envelope(400, 0, "缺少参数 " + n.getAsString());
        }
        Ctx c = new Ctx(params);
        String kind = str(route.get("do"), "static");
        JsonArray coll = route.has("coll") ? coll(route.get("coll").getAsString()) : new JsonArray();
        switch (kind) {
            case "get":
                c.item = find(coll, route, params);
                if (c.item == null) return envelope(404, 0, "没有找到");
                break;
            case "list":
                for (JsonElement e : coll) if (matches(e.getAsJsonObject(), route, params)) c.items.add(e);
                paging(c, route, c.items);
                break;
            case "add":
                c.item = add(coll, route, c);
                break;
            case "update": {
                JsonObject o = find(coll, route, params);
                if (o == null) return envelope(404, 0, "没有找到");
                merge(o, params, route, c);
                c.item = o;
                break;
            }
            case "delete": {
                String ids = firstParam(route, params);
                String key = str(route.get("key"), "id");
                List<String> gone = ids == null ? List.of() : List.of(ids.split(","));
                for (int i = coll.size() - 1; i >= 0; i--)
                    if (gone.contains(str(coll.get(i).getAsJsonObject().get(key), ""))) c.items.add(coll.remove(i));
                break;
            }
            case "toggle": {
                JsonObject same = same(coll, route, params);
                if (same != null) coll.remove(same);
                else c.item = add(coll, route, c);
                break;
            }
            default:
        }
        if (route.has("body")) return expand(route.get("body"), c);
        JsonObject o = envelope(route.has("code") ? route.get("code").getAsInt() : 200,
                route.has("status") ? route.get("status").getAsInt() : 1, str(route.get("msg"), "success"));
        if (route.has("data")) o.add("data", expand(route.get("data"), c));
        return o;
    }

    private JsonArray coll(String name) {
        if (!colls.has(name)) colls.add(name, new JsonArray());
        return colls.getAsJsonArray(name);
    }

    private static String firstParam(JsonObject route, Map<String, String> params) {
        JsonArray ids = route.has("id") ? arr(route.get("id")) : arr(new JsonPrimitive("id"));
        for (JsonElement n : ids) {
            String v = params.get(n.getAsString());
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    /** The item whose key field equals the id param; the first item when no id is sent; null when none. */
    private static JsonObject find(JsonArray coll, JsonObject route, Map<String, String> params) {
        String id = firstParam(route, params);
        String key = str(route.get("key"), "id");
        for (JsonElement e : coll) {
            if (id == null || id.equals(str(e.getAsJsonObject().get(key), ""))) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean matches(JsonObject o, JsonObject route, Map<String, String> params) {
        if (route.has("filter")) for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("filter").entrySet()) {
            String v = params.get(f.getKey());
            if (v != null && !v.isEmpty() && !v.equals(str(o.get(f.getValue().getAsString()), ""))) return false;
        }
        if (route.has("keyword")) for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("keyword").entrySet()) {
            String v = params.get(f.getKey());
            if (v == null || v.isEmpty()) continue;
            boolean hit = false;
            for (JsonElement field : arr(f.getValue())) hit |= str(o.get(field.getAsString()), "").contains(v);
            if (!hit) return false;
        }
        return true;
    }

    private static void paging(Ctx c, JsonObject route, JsonArray all) {
        JsonArray names = route.has("paging") ? route.getAsJsonArray("paging") : null;
        int first = names != null && names.size() > 2 ? names.get(2).getAsInt() : 1;
        String pv = names != null ? c.params.get(names.get(0).getAsString()) : firstOf(c.params, PAGE_NAMES);
        String sv = names != null ? c.params.get(names.get(1).getAsString()) : firstOf(c.params, SIZE_NAMES);
        c.pageNo = num(pv, first);
        c.pageSize = Math.max(1, num(sv, 10));
        c.page = new JsonArray();
        int from = Math.max(0, c.pageNo - first) * c.pageSize;
        for (int i = from; i < all.size() && i < from + c.pageSize; i++) c.page.add(all.get(i));
    }

    private static String firstOf(Map<String, String> params, String[] names) {
        for (String n : names) if (params.containsKey(n)) return params.get(n);
        return null;
    }

    private JsonObject same(JsonArray coll, JsonObject route, Map<String, String> params) {
        JsonArray unique = arr(route.get("unique"));
        if (unique.size() == 0) return null;
        for (JsonElement e : coll) {
            boolean all = true;
            for (JsonElement f : unique) {
                String n = f.getAsString();
                all &= str(e.getAsJsonObject().get(n), "").equals(params.getOrDefault(n, ""));
            }
            if (all) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject add(JsonArray coll, JsonObject route, Ctx c) {
        JsonObject o = same(coll, route, c.params);
        if (o != null) {
            String sum = str(route.get("sum"), null);
            double was = sum == null ? 0 : num(str(o.get(sum), "0"), 0);
            merge(o, c.params, route, c);
            if (sum != null) o.addProperty(sum, String.valueOf((long) (was + num(c.params.get(sum), 1))));
            return o;
        }
        o = new JsonObject();
        o.addProperty("id", String.valueOf(nextId++));
        merge(o, c.params, route, c);
        if (route.has("join")) {
            JsonObject j = route.getAsJsonObject("join");
            String id = c.params.get(j.get("param").getAsString());
            for (JsonElement e : coll(j.get("coll").getAsString())) {
                JsonObject src = e.getAsJsonObject();
                if (str(src.get(str(j.get("key"), "id")), "").equals(id)) {
                    for (Map.Entry<String, JsonElement> f : src.entrySet()) if (!o.has(f.getKey())) o.add(f.getKey(), f.getValue());
                    break;
                }
            }
        }
        coll.add(o);
        return o;
    }

    private void merge(JsonObject o, Map<String, String> params, JsonObject route, Ctx c) {
        for (Map.Entry<String, String> p : params.entrySet())
            if (!"token".equals(p.getKey()) && (!"id".equals(p.getKey()) || !o.has("id"))) o.addProperty(p.getKey(), p.getValue());
        if (route.has("set")) {
            c.item = o;
            for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("set").entrySet()) o.add(f.getKey(), expand(f.getValue(), c));
        }
    }

    // ---- templates ----

    private JsonElement expand(JsonElement t, Ctx c) {
        if (t.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : t.getAsJsonArray()) a.add(expand(e, c));
            return a;
        }
        if (t.isJsonObject()) {
            JsonObject in = t.getAsJsonObject();
            if (in.has("$each")) {
                JsonArray a = new JsonArray();
                JsonElement saved = c.it;
                for (JsonElement e : arr(expand(in.get("$each"), c))) {
                    c.it = e;
                    a.add(expand(in.get("$as"), c));
                }
                c.it = saved;
                return a;
            }
            JsonObject o = new JsonObject();
            if (in.has("$merge")) {
                JsonElement base = expand(in.get("$merge"), c);
                if (base.isJsonObject()) for (Map.Entry<String, JsonElement> f : base.getAsJsonObject().entrySet()) o.add(f.getKey(), f.getValue());
            }
            for (Map.Entry<String, JsonElement> f : in.entrySet()) if (!f.getKey().equals("$merge")) o.add(f.getKey(), expand(f.getValue(), c));
            return o;
        }
        if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isString()) {
            String s = t.getAsString();
            if (s.startsWith("$") && s.length() > 1) return value(s.substring(1), c);
            if (s.contains("{{")) {
                Matcher m = INLINE.matcher(s);
                StringBuffer b = new StringBuffer();
                while (m.find()) {
                    JsonElement v = value(m.group(1).replaceFirst("^\\$", ""), c);
                    m.appendReplacement(b, Matcher.quoteReplacement(v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString()));
                }
                m.appendTail(b);
                return new JsonPrimitive(b.toString());
            }
        }
        return t;
    }

    private JsonElement value(String expr, Ctx c) {
        int dot = expr.indexOf('.');
        String head = dot < 0 ? expr : expr.substring(0, dot);
        String arg = dot < 0 ? null : expr.substring(dot + 1);
        switch (head) {
            case "list": return c.page;
            case "items": return c.items;
            case "total": return new JsonPrimitive(c.items.size());
            case "pageNo": return new JsonPrimitive(c.pageNo);
            case "pageSize": return new JsonPrimitive(c.pageSize);
            case "hasMore": return new JsonPrimitive(c.pageNo * c.pageSize < c.items.size());
            case "item": return field(c.item, arg);
            case "it": return field(c.it, arg);
            case "coll": return coll(arg);
            case "first": return coll(arg).size() > 0 ? coll(arg).get(0) : JsonNull.INSTANCE;
            case "count": return new JsonPrimitive(coll(arg).size());
            case "page": {
                Ctx p = new Ctx(c.params);
                paging(p, new JsonObject(), coll(arg));
                return p.page;
            }
            case "param": {
                String v = c.params.get(arg);
                return v == null ? JsonNull.INSTANCE : new JsonPrimitive(v);
            }
            case "now": return new JsonPrimitive(System.currentTimeMillis());
            case "today": return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            case "id": return new JsonPrimitive(String.valueOf(nextId++));
            default: return new JsonPrimitive("$" + expr);
        }
    }

    private static JsonElement field(JsonElement e, String name) {
        if (name == null) return e;
        return e != null && e.isJsonObject() && e.getAsJsonObject().has(name) ? e.getAsJsonObject().get(name) : JsonNull.INSTANCE;
    }

    // ---- small helpers ----

    private static JsonArray arr(JsonElement e) {
        if (e == null || e.isJsonNull()) return new JsonArray();
        if (e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static String str(JsonElement e, String dflt) {
        return e == null || e.isJsonNull() ? dflt : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(String s, int dflt) {
        try {
            return s == null ? dflt : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
