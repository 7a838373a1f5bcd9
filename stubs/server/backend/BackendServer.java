// Stand-in for the app's backend (the real server can't be had): a small working replacement on
// the JDK's HttpServer. State lives in memory, seeded from data/*.json; each area's endpoints are
// registered by its *Api class and do the real work on that state.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A reply with its own HTTP status. */
    public static class Status {
        final int code;
        final Object body;

        public Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** A handler's answer meaning "not mine": the next matching route gets the request. */
    public static final Object PASS = new Object();
    static final String[] DATA_FILES = {"core.json", "my.json", "web.json", "home.json", "login.json", "product.json", "search.json", "write.json", "talk.json"};

    private final List<Object[]> routes = new ArrayList<>();
    private final HttpServer http;
    /** All state: the seed data, changed by the requests. */
    public JsonObject data;
    /** Every request seen, "METHOD path", for tests that check what the app called. */
    public final List<String> calls = new ArrayList<>();

    public BackendServer(int port) throws IOException {
        reset();
        CoreApi.register(this);
        LoginApi.register(this);
        // more areas register here
        WriteApi.register(this); // before the areas whose /api/v4/{review|talk}/{no}.do it passes to
        TalkApi.register(this); // before ProductApi (its /api/v4/reviews.do) and WebApi (/api/comment/{no}/reportUser.do, passed on)
        SearchApi.register(this);
        ProductApi.register(this);
        HomeApi.register(this);
        WebApi.register(this);
        MyApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on a free loopback port and points the app at it (NetworkConst reads the setting). */
    public static BackendServer startForApp() throws IOException {
        BackendServer server = new BackendServer(0);
        System.setProperty("colortailor.host", "http://127.0.0.1:" + server.port());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the seed data, dropping every change. */
    public synchronized void reset() {
        data = new JsonObject();
        for (String name : DATA_FILES) {
            InputStream in = BackendServer.class.getResourceAsStream("data/" + name);
            JsonObject part = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : part.entrySet()) data.add(e.getKey(), e.getValue());
        }
        calls.clear();
    }

    public void get(String path, Handler handler) {
        route("GET", path, handler);
    }

    public void post(String path, Handler handler) {
        route("POST", path, handler);
    }

    /** path may hold {name} parts, read back with Request.path(name). */
    public void route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        // Literal paths are tried before paths with {name} parts, so "/a/list.do" wins over "/a/{no}.do".
        routes.add(names.isEmpty() ? (int) routes.stream().filter(r -> ((List<?>) r[2]).isEmpty()).count() : routes.size(),
                new Object[]{method, Pattern.compile(regex.toString()), names, handler});
    }

    private void serve(HttpExchange ex) throws IOException {
        Request req = new Request(ex);
        int code = 404;
        Object body = result("F", "not found: " + req.method + " " + req.path);
        synchronized (this) {
            calls.add(req.method + " " + req.path);
            for (Object[] r : routes) {
                Matcher m = ((Pattern) r[1]).matcher(req.path);
                if (!r[0].equals(req.method) || !m.matches()) continue;
                @SuppressWarnings("unchecked") List<String> names = (List<String>) r[2];
                for (int i = 0; i < names.size(); i++) req.pathParams.put(names.get(i), m.group(i + 1));
                try {
                    body = ((Handler) r[3]).handle(req);
                    if (body == PASS) {
                        body = result("F", "not found: " + req.method + " " + req.path);
                        continue;
                    }
                    code = 200;
                    if (body instanceof Status) {
                        code = ((Status) body).code;
                        body = ((Status) body).body;
                    }
                } catch (Exception e) {
                    code = 500;
                    body = result("F", String.valueOf(e));
                }
                break;
            }
        }
        byte[] out = body instanceof byte[] ? (byte[]) body : (body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The plain {code, message} reply the app's ResponseDataV4 reads. */
    public static JsonObject result(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    /** A {code:"S", message, data} reply. */
    public static JsonObject ok(JsonElement data) {
        JsonObject o = result("S", "success");
        o.add("data", data);
        return o;
    }

    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> pathParams = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final byte[] body;

        Request(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(buf);
            body = buf.toByteArray();
        }

        public String path(String name) {
            return pathParams.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        public int queryInt(String name, int otherwise) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as JSON (or, for a form body, its fields as a JSON object). */
        public JsonObject json() {
            String t = text().trim();
            if (t.startsWith("{")) return JsonParser.parseString(t).getAsJsonObject();
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(t, form);
            JsonObject o = new JsonObject();
            form.forEach(o::addProperty);
            return o;
        }

        static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on http://127.0.0.1:" + s.port());
    }
}
