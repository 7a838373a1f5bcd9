// Stand-in backend (see BackendServer): the start's endpoints — version, banned words, sign-in and
// auto sign-in, main data, new lines and weekly brands — computed from core.json's data.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CoreApi {
    /** Account state → the error code sign-in answers with. */
    static final Map<String, String> STATE_CODES = Map.of("dormant", "U10", "locked", "U20", "old_password", "U21",
            "temp_password", "U23", "blocked", "U24", "withdrawn", "D01");

    static void register(BackendServer s) {
        s.get("/api/v2/version.do", req -> {
            JsonObject v = s.data.getAsJsonObject("version");
            JsonObject info = new JsonObject();
            info.add("newest", v.get("newest"));
            info.add("forceUpdate", v.get("forceUpdate"));
            JsonObject popup = new JsonObject();
            popup.add("imageUrl", v.get("imageUrl"));
            JsonObject reply = new JsonObject();
            reply.add("versionInfo", info);
            reply.add("popupInfo", popup);
            return reply;
        });
        s.get("/api/user/banword.do", req -> {
            int revision = req.queryInt("revision", 0);
            JsonArray newer = new JsonArray();
            for (JsonElement w : s.data.getAsJsonArray("banwords")) {
                if (w.getAsJsonObject().get("revision").getAsInt() > revision) newer.add(w);
            }
            return newer;
        });
        s.post("/api/v4/user/{type}/signin.do", req -> signIn(s, req.json()));
        s.post("/api/v4/user/autoSignin.do", req -> {
            JsonObject body = req.json();
            JsonObject user = byToken(s, str(body, "loginToken"));
            if (user == null) {
                return new BackendServer.Status(403, BackendServer.result("F", "로그인 정보가 만료되었습니다."));
            }
            // An account state (change recommended, blocked, withdrawn...) answers its code, without a new token.
            String code = STATE_CODES.get(str(user, "state"));
            if (code != null) return BackendServer.result(code, "계정 상태를 확인해 주세요.");
            return loggedIn(user);
        });
        s.get("/api/v4/main/main.do", req -> main(s));
        s.get("/api/v4/main/newLines.do", req -> {
            List<JsonObject> lines = lines(s, null);
            lines.removeIf(l -> !"Y".equals(str(l, "newYn")));
            return paged(lines, req.queryInt("page", 1), req.queryInt("size", 10));
        });
        s.get("/api/v4/main/brands.do", req -> {
            JsonArray weekly = new JsonArray();
            for (JsonElement b : s.data.getAsJsonArray("brands")) {
                if ("Y".equals(str(b.getAsJsonObject(), "weeklyYn"))) weekly.add(brandWithLines(s, b.getAsJsonObject()));
            }
            JsonObject reply = new JsonObject();
            reply.add("data", weekly);
            return reply;
        });
    }

    /** The signed-in user of a request (by its X-APCT-TOKEN header), or null. */
    public static JsonObject user(BackendServer s, BackendServer.Request req) {
        return byToken(s, req.header("X-APCT-TOKEN"));
    }

    /** The user a token was issued to: their latest, or an earlier one not yet dropped by sign-out or withdrawal. */
    static JsonObject byToken(BackendServer s, String token) {
        if (token == null || token.isEmpty()) return null;
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (token.equals(str(u, "loginToken")) || u.has("earlierTokens") && u.getAsJsonArray("earlierTokens").contains(new JsonPrimitive(token))) return u;
        }
        return null;
    }

    /** username and password come as Base64(SHA-512) of what the user typed, as the app sends them. */
    static Object signIn(BackendServer s, JsonObject body) throws Exception {
        JsonObject user = null;
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(body, "username").equals(str(u, "usernameHash").isEmpty() ? hash(str(u, "email")) : str(u, "usernameHash"))) user = u;
        }
        if (user == null) return BackendServer.result("U01", "가입되지 않은 계정입니다.");
        if (!str(body, "password").equals(str(user, "passwordHash"))) return BackendServer.result("U04", "아이디 또는 비밀번호가 일치하지 않습니다.");
        String code = STATE_CODES.get(str(user, "state"));
        // U21 (change recommended) and U23 (temporary password) still sign in: the app needs their login token.
        if (code != null && !"U21".equals(code) && !"U23".equals(code)) return BackendServer.result(code, "계정 상태를 확인해 주세요.");
        JsonObject reply = loggedIn(user);
        if (code != null) reply.addProperty("code", code);
        return reply;
    }

    /** A fresh login token for the user (the earlier ones stay good), and the LogInV4 reply that carries it. */
    static JsonObject loggedIn(JsonObject user) throws Exception {
        if (!user.has("earlierTokens")) user.add("earlierTokens", new JsonArray());
        user.getAsJsonArray("earlierTokens").add(str(user, "loginToken"));
        user.addProperty("loginToken", UUID.randomUUID().toString());
        user.addProperty("timeStamp", String.valueOf(System.currentTimeMillis()));
        JsonObject u = new JsonObject();
        for (String k : new String[]{"userNo", "nickname", "birthday", "pushSendYn", "agreement2Yn", "agreement4Yn", "profileUrl",
                "personalColor", "personalColorName", "loginToken", "timeStamp"}) {
            u.add(k, user.get(k));
        }
        u.add("username", user.get("email"));
        // loginId: what the app's username is the Base64 of (hex SHA-512 of the e-mail, or the SNS id); it stores Base64(loginId) as user_id.
        u.addProperty("loginId", str(user, "loginId").isEmpty() ? sha512Hex(str(user, "email")) : str(user, "loginId"));
        u.addProperty("loginType", str(user, "loginType").isEmpty() ? "ct" : str(user, "loginType"));
        JsonObject reply = BackendServer.result("S", "success");
        reply.add("user", u);
        return reply;
    }

    static JsonObject main(BackendServer s) {
        JsonObject m = s.data.getAsJsonObject("main");
        JsonObject reply = new JsonObject();
        for (String k : new String[]{"mainBanners", "projectBanner", "artistColor", "casts"}) reply.add(k, m.get(k));
        reply.add("weeklyLipsCategories", s.data.get("weeklyLipsCategories"));
        reply.add("eventBanners", s.data.get("eventBanners"));
        reply.add("events", s.data.get("events"));
        reply.add("notices", s.data.get("notices"));
        JsonObject hot = product(s, str(m, "weeklyHotProductCode"));
        JsonObject weeklyHot = new JsonObject();
        for (String k : new String[]{"productCode", "brandName", "lineName", "productName", "productImageUrl"}) weeklyHot.add(k, hot.get(k));
        reply.add("weeklyHotProduct", weeklyHot);
        reply.add("weeklyReviews", withProducts(s, m.getAsJsonArray("weeklyReviews")));
        reply.add("mainLabels", withProducts(s, m.getAsJsonArray("mainLabels")));
        JsonArray suggest = new JsonArray();
        for (JsonElement code : m.getAsJsonArray("suggestBrandCodes")) {
            suggest.add(brandWithLines(s, find(s.data.getAsJsonArray("brands"), "brandCode", code.getAsString())));
        }
        reply.add("suggestBrands", suggest);
        return reply;
    }

    static JsonArray withProducts(BackendServer s, JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.add("product", product(s, str(item, "productCode")));
            out.add(item);
        }
        return out;
    }

    /** A product as the app's product items read it, with its brand's name. */
    public static JsonObject product(BackendServer s, String code) {
        JsonObject p = find(s.data.getAsJsonArray("products"), "productCode", code);
        if (p == null) return null;
        JsonObject out = p.deepCopy();
        out.addProperty("brandName", str(find(s.data.getAsJsonArray("brands"), "brandCode", str(p, "brandCode")), "brandName"));
        return out;
    }

    /** Products grouped by line (of one brand, or of all when brandCode is null), in data order. */
    public static List<JsonObject> lines(BackendServer s, String brandCode) {
        Map<String, JsonObject> lines = new LinkedHashMap<>();
        for (JsonElement e : s.data.getAsJsonArray("products")) {
            JsonObject p = product(s, str(e.getAsJsonObject(), "productCode"));
            if (brandCode != null && !brandCode.equals(str(p, "brandCode"))) continue;
            JsonObject line = lines.computeIfAbsent(str(p, "lineCode"), k -> {
                JsonObject l = new JsonObject();
                for (String f : new String[]{"brandCode", "brandName", "productType", "productTypeName", "lineCode", "lineName", "price", "productImageUrl"}) l.add(f, p.get(f));
                l.add("colors", new JsonArray());
                l.add("products", new JsonArray());
                l.addProperty("newYn", "N");
                return l;
            });
            line.getAsJsonArray("colors").add(p.get("color"));
            line.getAsJsonArray("products").add(p);
            line.addProperty("colorCount", String.valueOf(line.getAsJsonArray("products").size()));
            if ("Y".equals(str(p, "newYn"))) line.addProperty("newYn", "Y");
        }
        return new ArrayList<>(lines.values());
    }

    static JsonObject brandWithLines(BackendServer s, JsonObject brand) {
        JsonObject b = brand.deepCopy();
        JsonArray lines = new JsonArray();
        lines(s, str(brand, "brandCode")).forEach(lines::add);
        b.add("lines", lines);
        return b;
    }

    /** {page:{totalCount,totalPage,pageNo,pageSize}, data:[the page's items]}. */
    public static JsonObject paged(List<? extends JsonElement> items, int page, int size) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) data.add(items.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("totalCount", String.valueOf(items.size()));
        p.addProperty("totalPage", String.valueOf(Math.max(1, (items.size() + size - 1) / size)));
        p.addProperty("pageNo", String.valueOf(page));
        p.addProperty("pageSize", String.valueOf(size));
        JsonObject reply = new JsonObject();
        reply.add("page", p);
        reply.add("data", data);
        return reply;
    }

    public static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    public static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    /** Base64 of the lower-case hex SHA-512 of text, as the app hashes ids and passwords (Sha512HashUtils + ConvertUtils). */
    public static String hash(String text) throws Exception {
        return Base64.getEncoder().encodeToString(sha512Hex(text).getBytes(StandardCharsets.UTF_8));
    }

    public static String sha512Hex(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
