/*
 * Stand-in for the shop's API server, which can't be had: a plain HTTP server on loopback that
 * answers the app's endpoints from standin-data.json beside this file. It is no copy of the real
 * server. It keeps what the app writes in memory, sends no SMS (the SMS code is always 123456; a
 * mobile not among the users logs in as a first login), never marks an order or a recharge paid,
 * and answers game rounds with the draws in the data file.
 *
 * Start: in a test, ApiStandInServer server = ApiStandInServer.start(0); then set
 * ApiConfig.apiHost = server.baseUrl(), and server.stop() at the end. By hand (README, "Start"):
 * mvn -q -B compile exec:java -Dexec.mainClass=standin.api.ApiStandInServer -Dexec.args=8089
 * The data is read from -Dcheersmall.standin.data=PATH, else the class path
 * (standin/api/standin-data.json), else stubs/standin/api/standin-data.json under the current
 * folder; "{{base}}" in it becomes the base URL (images under /img/ answer a grey square). Each
 * started server holds its own copy of the data.
 *
 * Routing: the request path's tail picks the route. A key of "routes" matches a path that equals
 * it or ends with "/" + key ("address/add" matches /api/v1/address/add); the longest matching key
 * wins. A route is an object, or an array of objects tried in order, each with an optional
 * "when": {"path": "text in the path"} or {"param": "name"} (sent) or {"param": "name", "is": "v"},
 * and/or {"if": EXPR} (a value, see Templates, that is neither null, empty nor 0: a kept item's state).
 * Query params, form fields (a repeated or "x[]" field joins with ","), multipart fields and
 * JSON bodies (non-string values as JSON text) all land in one map of strings.
 * A "{name}" part of a key stands for one path segment, sent as param name ("tongji/show/{id}").
 *
 * How to add or change an endpoint's answer: edit, or add, its route in standin-data.json, and
 * the items of its collection under "collections". A route's fields:
 *   "do":      static (default) | get | list | add | update | delete
 *   "coll":    the collection that get/list/add/update/delete work on
 *   "need":    params that must be sent, not empty; else the answer is code 400 and a msg
 *   "id":      get/update/delete: the params holding the id (default ["id"]; "1,2" or a JSON
 *              array for several); "key": the item field they match (default "id"). get with no
 *              id sent takes the first item; update with no id, "unique" or "filter" the first item
 *   "filter":  list: {"param": "field"}: items whose field equals the param ("all" passes all);
 *              update/delete with no id sent: the items it passes
 *   "keyword": list: {"param": ["field", ...]}: items with the param's text in one of the fields
 *   "where":   list: a condition (see below) that each listed item must meet
 *   "unwind":  list: an array field: each item counts once per element of it, as a copy with
 *              that element in the array's place (an order's goods one by one)
 *   "within":  list: {"param": p, "field": f, "coll": c, "parent": g}: items whose field f, or
 *              an ancestor of it in c (the item of c whose id is f's value, then its g's, ...),
 *              equals the param (a category and its subcategories)
 *   "paging":  list: ["pageParam", "sizeParam", first page] (default: page/pageNo/pageIndex...,
 *              pageSize/size/limit..., 1)
 *   "sort":    list: {"param": p, "dir": d, "fields": {"value": "field"}}: items in the numeric
 *              order of the field that p's value names, most first for "-field" unless d's value
 *              is "asc", and for d's value "desc" (or "des")
 *   "set":     add/update/delete: templates for fields, set after the sent params (less the
 *              client's common ones, CLIENT_PARAMS) are copied in
 *   "others":  add/update: templates for fields set on every other item of the collection
 *   "join":    add: {"param": p, "coll": c, "key": field, "required": true}: copies in the fields
 *              of c's item whose field equals param p (with required, none found answers 404)
 *   "unique":  add: fields whose equal values make it the same item, which is updated instead
 *              ("sum": a field that adds up); delete with no id: removes the same item
 *   "then":    routes (objects) that also run on the same params, their answers dropped; a then
 *              route's "with": {"p": template} sets param p from this request's answer (item, ...)
 *   "data":    the answer's data; "msg", "code", "status" override the envelope
 *              {"code": 200, "status": 1, "msg": "success"}; "body": the whole answer instead
 * Templates are JSON. A string "$expr" is replaced by the value, "{{expr}}" inside a string by its
 * text. Values: list (the page) items (all matched) total pages pageNo pageSize hasMore, item and
 * item.a.b (the handled item; a number picks an array element), it / it.a (inside $each),
 * coll.C, first.C / first.C.a, count.C, count.C.f=EXPR, has.C.f=EXPR (1 or 0), all.C.f=EXPR, find.C.f=EXPR and
 * find.C.f=EXPR@a.b (an item, or its field), page.C, sum.EXPR*f*g ("0.00"), int.EXPR (a number rounded to a whole
 * one, "505.00" gives "505"), param.p, now, today (today.N: N days on), datetime (now, "yyyy-MM-dd HH:mm"),
 * id, 'text (a literal); A==B (1 or 0); A||B (B when A is null or empty). {"$merge": expr, ...}
 * starts from a copy of that object; {"$each": expr, "$as": template} maps each element to "$it"
 * ("$where": a condition on the element's fields keeps only those that meet it). A condition, there
 * and in count.C.f=EXPR and the like, may also be f!=EXPR, f<EXPR, f<=EXPR, f>EXPR or f>=EXPR (as numbers), f^=EXPR
 * (starts with: a date and time on a day), f~=EXPR (EXPR's text holds f's, not empty: a product
 * title within copied text), or several joined by "&" (the items where all hold).
 * A path with no route answers code 404 and is logged to stderr.
 * Values also: A<B (1 when version A is below version B, dotted numbers: "1.9" below "1.10"; else 0;
 * inside count/has/all/find, < is a condition's).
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
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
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
    /** Every image URL of the data ({{base}}/img/...) answers this plain grey square. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAAAAADhZOFXAAAADklEQVR42mPYAAUMlDEAMKIsAYKJkUQAAAAASUVORK5CYII=");
    /** The client's common params (Utils.withCommonParams), which no item keeps. */
    private static final List<String> CLIENT_PARAMS = List.of("token", "id", "appVersion", "osVersion", "phoneBrand",
            "networkType", "networkOperator", "clientType", "pushId", "channel", "version", "alyimei", "oaid", "uuid", "udid");
    private static final Pattern INLINE = Pattern.compile("\\{\\{([^}]+)}}");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject routes;
    private final JsonObject colls;
    private final HttpServer http;
    private final ExecutorService pool;
    private long nextId = 1000;

    private ApiStandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        JsonObject data = JsonParser.parseString(loadData().replace("{{base}}", baseUrl())).getAsJsonObject();
        routes = data.getAsJsonObject("routes");
        colls = data.getAsJsonObject("collections");
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.createContext("/img/", ex -> {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, PNG.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(PNG);
            }
        });
    }

    /** Starts a server on the loopback port given (0: a free one). */
    public static ApiStandInServer start(int port) {
        try {
            ApiStandInServer s = new ApiStandInServer(port);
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

    private static String loadData() throws IOException {
        String path = System.getProperty("cheersmall.standin.data");
        InputStream in = path != null ? Files.newInputStream(new File(path).toPath())
                : ApiStandInServer.class.getClassLoader().getResourceAsStream(DATA);
        if (in == null) in = Files.newInputStream(new File("stubs/" + DATA).toPath());
        try (InputStream r = in) {
            return new String(r.readAllBytes(), StandardCharsets.UTF_8);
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
            k = URLDecoder.decode(k, StandardCharsets.UTF_8).replaceFirst("\\[\\w*]$", "");
            params.merge(k, URLDecoder.decode(v, StandardCharsets.UTF_8), (a, b) -> a + "," + b);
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
            if ((p.equals(key) || p.endsWith("/" + key) || segments(key, p, null)) && (best == null || key.length() > best.length())) best = key;
        }
        if (best != null) segments(best, p, params);
        JsonObject route = best == null ? null : pick(routes.get(best), p, params);
        if (route == null) {
            System.err.println("API stand-in: no route for " + path + " " + params.keySet());
            return envelope(404, 0, "no such endpoint: " + path);
        }
        return run(route, params);
    }

    /** Whether path p ends with key, each "{name}" of key standing for one segment; puts those into params when given. */
    private static boolean segments(String key, String p, Map<String, String> params) {
        if (!key.contains("{")) return false;
        StringBuilder re = new StringBuilder("(?:.*/)?");
        List<String> names = new ArrayList<>();
        Matcher n = Pattern.compile("\\{(\\w+)}").matcher(key);
        int at = 0;
        while (n.find()) {
            re.append(Pattern.quote(key.substring(at, n.start()))).append("([^/]+)");
            names.add(n.group(1));
            at = n.end();
        }
        Matcher m = Pattern.compile(re.append(Pattern.quote(key.substring(at))).toString()).matcher(p);
        if (!m.matches()) return false;
        for (int i = 0; params != null && i < names.size(); i++) params.put(names.get(i), m.group(i + 1));
        return true;
    }

    private JsonObject pick(JsonElement r, String path, Map<String, String> params) {
        if (r.isJsonObject()) return r.getAsJsonObject();
        for (JsonElement e : r.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            JsonObject w = o.getAsJsonObject("when");
            if (w == null || ((!w.has("path") || path.contains(w.get("path").getAsString()))
                    && (!w.has("param") || (w.has("is") ? w.get("is").getAsString().equals(params.get(w.get("param").getAsString()))
                    : params.containsKey(w.get("param").getAsString())))
                    && (!w.has("if") || !str(value(w.get("if").getAsString(), new Ctx(params)), "").matches("0?")))) return o;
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
                for (JsonElement e : unwind(coll, route)) if (matches(e.getAsJsonObject(), route, params) && (!route.has("where") || holds(e, route.get("where").getAsString(), c))) c.items.add(e);
                sort(route, params, c.items);
                paging(c, route, c.items);
                break;
            case "add":
                c.item = add(coll, route, c);
                if (c.item == null) return envelope(404, 0, "没有找到");
                break;
            case "update":
            case "delete": {
                List<String> ids = ids(firstParam(route, params));
                String key = str(route.get("key"), "id");
                JsonObject sent = new JsonObject();
                merge(sent, params, route, c);
                JsonObject same = same(coll, route, sent);
                for (int i = coll.size() - 1; i >= 0; i--) {
                    JsonObject o = coll.get(i).getAsJsonObject();
                    boolean first = kind.equals("update") && i == 0 && !route.has("id") && !route.has("unique") && !route.has("filter");
                    boolean hit = ids.isEmpty() ? o == same || first || route.has("filter") && matches(o, route, params) : ids.contains(str(o.get(key), ""));
                    if (!hit) continue;
                    c.items.add(o);
                    if (kind.equals("delete")) coll.remove(i);
                    else merge(o, params, route, c);
                    c.item = o;
                }
                if (kind.equals("update") && c.items.size() == 0) return envelope(404, 0, "没有找到");
                break;
            }
            default:
        }
        if (route.has("others")) for (JsonElement e : coll) if (e != c.item)
            for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("others").entrySet()) e.getAsJsonObject().add(f.getKey(), expand(f.getValue(), c));
        for (JsonElement then : arr(route.get("then"))) run(then.getAsJsonObject(), with(then.getAsJsonObject(), params, c));
        if (route.has("body")) return expand(route.get("body"), c);
        JsonObject o = envelope(route.has("code") ? route.get("code").getAsInt() : 200,
                route.has("status") ? route.get("status").getAsInt() : 1, str(route.get("msg"), "success"));
        if (route.has("data")) o.add("data", expand(route.get("data"), c));
        return o;
    }

    /** A "then" route's params: the request's, and its "with" templates worked out on this request. */
    private Map<String, String> with(JsonObject then, Map<String, String> params, Ctx c) {
        if (!then.has("with")) return params;
        Map<String, String> p = new HashMap<>(params);
        for (Map.Entry<String, JsonElement> f : then.getAsJsonObject("with").entrySet()) p.put(f.getKey(), str(expand(f.getValue(), c), ""));
        return p;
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

    /** The ids in a param: one id, "1,2", or a JSON array. */
    private static List<String> ids(String v) {
        List<String> out = new ArrayList<>();
        if (v != null) for (String id : v.split("[\\s,\\[\\]\"]+")) if (!id.isEmpty()) out.add(id);
        return out;
    }

    /** The item whose key field equals the id param; the first item when no id is sent; null when none. */
    private static JsonObject find(JsonArray coll, JsonObject route, Map<String, String> params) {
        List<String> ids = ids(firstParam(route, params));
        String id = ids.isEmpty() ? null : ids.get(0);
        String key = str(route.get("key"), "id");
        for (JsonElement e : coll) {
            if (id == null || id.equals(str(e.getAsJsonObject().get(key), ""))) return e.getAsJsonObject();
        }
        return null;
    }

    private boolean matches(JsonObject o, JsonObject route, Map<String, String> params) {
        if (route.has("filter")) for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("filter").entrySet()) {
            String v = params.get(f.getKey());
            if (v != null && !v.isEmpty() && !v.equals("all") && !v.equals(str(o.get(f.getValue().getAsString()), ""))) return false;
        }
        if (route.has("keyword")) for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("keyword").entrySet()) {
            String v = params.get(f.getKey());
            if (v == null || v.isEmpty()) continue;
            boolean hit = false;
            for (JsonElement field : arr(f.getValue())) hit |= str(o.get(field.getAsString()), "").contains(v);
            if (!hit) return false;
        }
        if (route.has("within")) {
            JsonObject w = route.getAsJsonObject("within");
            String v = params.get(w.get("param").getAsString());
            String at = str(o.get(w.get("field").getAsString()), "");
            for (int depth = 0; v != null && !v.isEmpty() && !v.equals(at); depth++) {
                JsonObject up = at.isEmpty() || depth > 20 ? null : find(coll(w.get("coll").getAsString()), new JsonObject(), Map.of("id", at));
                if (up == null) return false;
                at = str(up.get(w.get("parent").getAsString()), "");
            }
        }
        return true;
    }

    /** list: the items in the numeric order of the field the sort param's value names ("-field": most first unless dir is "asc"; dir "desc"/"des": most first). */
    private static void sort(JsonObject route, Map<String, String> params, JsonArray items) {
        if (!route.has("sort")) return;
        JsonObject sort = route.getAsJsonObject("sort");
        String value = params.get(str(sort.get("param"), ""));
        String field = value == null ? null : str(sort.getAsJsonObject("fields").get(value), null);
        if (field == null) return;
        String dir = params.get(str(sort.get("dir"), ""));
        boolean desc = dir != null && dir.startsWith("des") || field.startsWith("-") && !"asc".equals(dir);
        String name = field.replace("-", "");
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        list.sort((a, b) -> Double.compare(dbl(str(a.getAsJsonObject().get(name), "0")), dbl(str(b.getAsJsonObject().get(name), "0"))));
        if (desc) java.util.Collections.reverse(list);
        for (int i = 0; i < list.size(); i++) items.set(i, list.get(i));
    }

    /** list: each item once per element of its "unwind" array field, a copy with that element in the array's place. */
    private static JsonArray unwind(JsonArray coll, JsonObject route) {
        if (!route.has("unwind")) return coll;
        String f = route.get("unwind").getAsString();
        JsonArray out = new JsonArray();
        for (JsonElement e : coll) for (JsonElement g : arr(e.getAsJsonObject().get(f))) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.add(f, g);
            out.add(o);
        }
        return out;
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

    /** The item of coll whose "unique" fields equal those of o; null when none or no "unique". */
    private static JsonObject same(JsonArray coll, JsonObject route, JsonObject o) {
        JsonArray unique = arr(route.get("unique"));
        for (JsonElement e : unique.size() == 0 ? new JsonArray() : coll) {
            boolean all = true;
            for (JsonElement f : unique) all &= str(e.getAsJsonObject().get(f.getAsString()), "").equals(str(o.get(f.getAsString()), ""));
            if (all) return e.getAsJsonObject();
        }
        return null;
    }

    /** A new item: a new id, the sent params, the joined item's fields, then "set". */
    private JsonObject build(JsonObject route, Ctx c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(nextId++));
        putParams(o, c.params);
        if (route.has("join")) {
            JsonObject j = route.getAsJsonObject("join");
            String id = c.params.get(j.get("param").getAsString());
            boolean found = false;
            for (JsonElement e : coll(j.get("coll").getAsString())) {
                JsonObject src = e.getAsJsonObject();
                if (found || !str(src.get(str(j.get("key"), "id")), "").equals(id)) continue;
                for (Map.Entry<String, JsonElement> f : src.entrySet()) if (!o.has(f.getKey())) o.add(f.getKey(), f.getValue().deepCopy());
                found = true;
            }
            if (!found && j.has("required")) return null;
        }
        c.item = o;
        if (route.has("set")) for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("set").entrySet()) o.add(f.getKey(), expand(f.getValue(), c));
        return o;
    }

    /** Adds a new item, or merges the params into the "unique" same one (adding up "sum"). */
    private JsonObject add(JsonArray coll, JsonObject route, Ctx c) {
        JsonObject o = build(route, c);
        if (o == null) return null;
        JsonObject old = same(coll, route, o);
        if (old == null) {
            coll.add(o);
            return o;
        }
        String sum = str(route.get("sum"), null);
        double was = sum == null ? 0 : num(str(old.get(sum), "0"), 0);
        merge(old, c.params, new JsonObject(), c);
        if (sum != null) old.addProperty(sum, String.valueOf((long) (was + num(c.params.get(sum), 1))));
        merge(old, Map.of(), route, c);
        return old;
    }

    private void merge(JsonObject o, Map<String, String> params, JsonObject route, Ctx c) {
        putParams(o, params);
        c.item = o;
        if (route.has("set")) for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("set").entrySet()) o.add(f.getKey(), expand(f.getValue(), c));
    }

    private static void putParams(JsonObject o, Map<String, String> params) {
        for (Map.Entry<String, String> p : params.entrySet())
            if (!CLIENT_PARAMS.contains(p.getKey())) o.addProperty(p.getKey(), p.getValue());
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
                    if (in.has("$where") && !holds(e, in.get("$where").getAsString(), c)) continue;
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
            if (s.startsWith("$") && s.length() > 1) return value(s.substring(1), c).deepCopy();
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
        int alt = expr.indexOf("||");
        if (alt >= 0) {
            JsonElement v = value(expr.substring(0, alt), c);
            return v.isJsonNull() || (v.isJsonPrimitive() && v.getAsString().isEmpty()) ? value(expr.substring(alt + 2).replaceFirst("^\\$", ""), c) : v;
        }
        int eq = expr.indexOf("==");
        if (eq >= 0) return new JsonPrimitive(str(value(expr.substring(0, eq), c), "")
                .equals(str(value(expr.substring(eq + 2).replaceFirst("^\\$", ""), c), "")) ? 1 : 0);
        int lt = expr.matches("(count|has|all|find)\\..*") ? -1 : expr.indexOf('<');
        if (lt >= 0) return new JsonPrimitive(below(str(value(expr.substring(0, lt), c), ""),
                str(value(expr.substring(lt + 1).replaceFirst("^\\$", ""), c), "")) ? 1 : 0);
        int dot = expr.indexOf('.');
        String head = dot < 0 ? expr : expr.substring(0, dot);
        String arg = dot < 0 ? null : expr.substring(dot + 1);
        switch (head) {
            case "list": return c.page;
            case "items": return c.items;
            case "total": return new JsonPrimitive(c.items.size());
            case "pages": return new JsonPrimitive(Math.max(1, (c.items.size() + c.pageSize - 1) / c.pageSize));
            case "pageNo": return new JsonPrimitive(c.pageNo);
            case "pageSize": return new JsonPrimitive(c.pageSize);
            case "hasMore": return new JsonPrimitive(c.pageNo * c.pageSize < c.items.size());
            case "item": return field(c.item, arg);
            case "it": return field(c.it, arg);
            case "coll": return coll(arg);
            case "first": {
                String[] cf = arg.split("\\.", 2);
                return coll(cf[0]).size() > 0 ? field(coll(cf[0]).get(0), cf.length > 1 ? cf[1] : null) : JsonNull.INSTANCE;
            }
            case "count":
            case "has":
            case "all":
            case "find": {
                // C, or C.F=EXPR: the items of C whose field F equals the value of EXPR; find takes
                // a field path after "@"
                int at = head.equals("find") ? arg.lastIndexOf('@') : -1;
                String path = at < 0 ? null : arg.substring(at + 1);
                if (at >= 0) arg = arg.substring(0, at);
                int is = arg.indexOf('.');
                String name = is < 0 ? arg : arg.substring(0, is);
                String cond = is < 0 ? null : arg.substring(is + 1);
                JsonArray all = new JsonArray();
                for (JsonElement e : coll(name)) {
                    if (cond != null && !holds(e, cond, c)) continue;
                    if (head.equals("find")) return field(e, path);
                    all.add(e);
                }
                if (head.equals("all")) return all;
                return head.equals("find") ? JsonNull.INSTANCE : new JsonPrimitive(head.equals("has") ? Math.min(all.size(), 1) : all.size());
            }
            case "sum": {
                // EXPR*F*G: the sum over the array EXPR of each element's F times G, as "0.00"
                String[] parts = arg.split("\\*");
                double sum = 0;
                for (JsonElement e : arr(value(parts[0], c))) {
                    double v = 1;
                    for (int i = 1; i < parts.length; i++) v *= dbl(str(field(e, parts[i]), "0"));
                    sum += v;
                }
                return new JsonPrimitive(String.format(java.util.Locale.ROOT, "%.2f", sum));
            }
            case "int": return new JsonPrimitive(String.valueOf(Math.round(dbl(str(value(arg, c), "0")))));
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
            case "today": {
                // today, or today.N: N days on
                java.util.Calendar day = java.util.Calendar.getInstance();
                if (arg != null) day.add(java.util.Calendar.DAY_OF_MONTH, Integer.parseInt(arg));
                return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
            }
            case "datetime": return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            case "id": return new JsonPrimitive(String.valueOf(nextId++));
            default: return new JsonPrimitive(expr.startsWith("'") ? expr.substring(1) : "$" + expr);
        }
    }

    /** Whether e meets the condition: f=EXPR, f!=EXPR, f<EXPR, f<=EXPR, f>EXPR or f>=EXPR (as numbers), f^=EXPR (starts with), f~=EXPR (held in), several joined by "&". */
    private boolean holds(JsonElement e, String cond, Ctx c) {
        for (String part : cond.split("&")) {
            Matcher m = Pattern.compile("([^=<>!^~]+)(!=|\\^=|~=|<=|>=|=|<|>)(.*)").matcher(part);
            if (!m.matches()) return false;
            String v = str(field(e, m.group(1)), "");
            String want = str(value(m.group(3).replaceFirst("^\\$", ""), c), "");
            String op = m.group(2);
            if (!(op.equals("=") ? v.equals(want) : op.equals("!=") ? !v.equals(want) : op.equals("^=") ? v.startsWith(want)
                    : op.equals("~=") ? !v.isEmpty() && want.contains(v)
                    : op.equals("<") ? dbl(v) < dbl(want) : op.equals("<=") ? dbl(v) <= dbl(want)
                    : op.equals(">=") ? dbl(v) >= dbl(want) : dbl(v) > dbl(want))) return false;
        }
        return true;
    }

    /** The field at a dotted path ("goods.valid", "goodslist.0.title"); JSON null when absent. */
    private static JsonElement field(JsonElement e, String path) {
        if (path == null) return e;
        for (String name : path.split("\\.")) {
            if (e != null && e.isJsonArray() && name.matches("\\d+")) {
                int i = Integer.parseInt(name);
                e = i < e.getAsJsonArray().size() ? e.getAsJsonArray().get(i) : JsonNull.INSTANCE;
                continue;
            }
            if (e == null || !e.isJsonObject() || !e.getAsJsonObject().has(name)) return JsonNull.INSTANCE;
            e = e.getAsJsonObject().get(name);
        }
        return e;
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

    /** Whether dotted version a is below b, part by part ("1.9" below "1.10"; a part that is no number counts 0). */
    private static boolean below(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Double.compare(i < x.length ? dbl(x[i]) : 0, i < y.length ? dbl(y[i]) : 0);
            if (d != 0) return d < 0;
        }
        return false;
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int num(String s, int dflt) {
        try {
            return s == null ? dflt : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
