// Stand-in backend (see BackendServer): search (suggestions, autocomplete, search by kind), lip-colour
// search from a photo, and the personal-colour diagnoses (questions, photo), computed from search.json's
// data and the products/brands/users of core.json and the reviews of product.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class SearchApi {

    static void register(BackendServer s) {
        // 추천 검색어: 가장 많이 검색된 3개 + 추천 태그
        s.get("/api/v4/research/suggest.do", req -> {
            List<Map.Entry<String, JsonElement>> counts = new ArrayList<>(s.data.getAsJsonObject("searchCounts").entrySet());
            counts.sort((a, b) -> b.getValue().getAsInt() - a.getValue().getAsInt());
            JsonArray popular = new JsonArray();
            for (int i = 0; i < Math.min(3, counts.size()); i++) popular.add(counts.get(i).getKey());
            JsonObject reply = new JsonObject();
            reply.add("popularKeywords", popular);
            reply.add("searchTags", s.data.get("searchTags"));
            reply.add("weeklyLipsCategories", s.data.get("weeklyLipsCategories"));
            return reply;
        });
        // 자동완성: 이름에 검색어가 든 브랜드, 그 다음 제품/라인 이름과 별칭
        s.get("/api/v4/search/keyword.do", req -> {
            String q = norm(req.query("query"));
            JsonArray data = new JsonArray();
            if (q.isEmpty()) return reply("data", data);
            for (JsonElement b : s.data.getAsJsonArray("brands")) {
                if (norm(CoreApi.str(b.getAsJsonObject(), "brandName")).contains(q)) {
                    JsonObject item = new JsonObject();
                    item.add("brand", brand(s, b.getAsJsonObject()));
                    data.add(item);
                }
            }
            List<String> words = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                for (String w : new String[]{CoreApi.str(p, "productName"), CoreApi.str(p, "lineName")}) {
                    if (norm(w).contains(q) && !words.contains(w)) words.add(w);
                }
            }
            for (String alias : s.data.getAsJsonObject("searchAliases").keySet()) {
                if (norm(alias).contains(q) && !words.contains(alias)) words.add(alias);
            }
            for (String w : words.subList(0, Math.min(10, words.size()))) {
                JsonObject item = new JsonObject();
                item.addProperty("keyword", w);
                data.add(item);
            }
            return reply("data", data);
        });
        // 통합 검색: 종류별 건수, 첫 페이지들, 브랜드, 지정 문구, 인기 제품. 검색어는 인기 검색어 집계에 더한다.
        s.get("/api/v4/search/all.do", req -> {
            String query = req.query("query") == null ? "" : req.query("query").trim();
            if (query.isEmpty()) return new BackendServer.Status(400, BackendServer.result("F", "검색어를 입력해 주세요."));
            JsonObject counts = s.data.getAsJsonObject("searchCounts");
            counts.addProperty(query, counts.has(query) ? counts.get(query).getAsInt() + 1 : 1);
            String q = norm(query);
            List<JsonObject> products = products(s, query, "score");
            List<JsonObject> reviews = talks(s, req, REVIEWS, query);
            List<JsonObject> talks = talks(s, req, FREE_TALKS, query);
            JsonObject reply = new JsonObject();
            reply.addProperty("productCount", String.valueOf(products.size()));
            reply.addProperty("reviewCount", String.valueOf(reviews.size()));
            reply.addProperty("talkCount", String.valueOf(talks.size()));
            reply.addProperty("castCount", String.valueOf(casts(s, query).size()));
            reply.add("products", CoreApi.paged(products, 1, 10));
            reply.add("reviews", CoreApi.paged(reviews, 1, 10));
            reply.add("talks", CoreApi.paged(talks, 1, 10));
            JsonArray brands = new JsonArray();
            for (JsonElement b : s.data.getAsJsonArray("brands")) {
                if (norm(CoreApi.str(b.getAsJsonObject(), "brandName")).contains(q)) brands.add(brand(s, b.getAsJsonObject()));
            }
            reply.add("brands", brands);
            JsonArray texts = new JsonArray();
            for (JsonElement t : s.data.getAsJsonArray("searchKeywordTexts")) {
                if (query.equals(CoreApi.str(t.getAsJsonObject(), "keyword"))) {
                    JsonObject text = new JsonObject();
                    text.add("text", t.getAsJsonObject().get("text"));
                    texts.add(text);
                }
            }
            reply.add("keywordTexts", texts);
            JsonArray popular = new JsonArray();
            products(s, "", "score").stream().limit(5).forEach(popular::add);
            reply.add("popularProducts", popular);
            return reply;
        });
        s.get("/api/v4/search/products.do", req -> CoreApi.paged(products(s, req.query("query"), req.query("sort")),
                req.queryInt("page", 1), req.queryInt("size", 10)));
        s.get("/api/v4/search/reviews.do", req -> CoreApi.paged(sortTalks(talks(s, req, REVIEWS, req.query("query")), req.query("sort")),
                req.queryInt("page", 1), req.queryInt("size", 10)));
        s.get("/api/v4/search/talks.do", req -> CoreApi.paged(sortTalks(talks(s, req, FREE_TALKS, req.query("query")), req.query("sort")),
                req.queryInt("page", 1), req.queryInt("size", 10)));

        // 사진으로 립컬러 찾기: 첫 요청은 사진(uploaded_file)에서 색을 뽑고, 이후 요청은 historyId 로 조건을 바꿔 다시 찾는다.
        s.post("/api/v4/research/photopick.do", req -> photoPick(s, req));

        // 문진 진단
        s.get("/api/skin/examination/questions.do", req -> {
            JsonArray questions = new JsonArray();
            for (JsonElement q : s.data.getAsJsonArray("skinQuestions")) questions.add(question(q.getAsJsonObject()));
            JsonObject reply = new JsonObject();
            reply.addProperty("hasMore", "Y");
            reply.add("questions", questions);
            return reply;
        });
        s.post("/api/skin/examination/submit.do", req -> submitExamination(s, req));

        // 사진 진단
        s.get("/api/skin/photo/init.do", req -> {
            JsonObject group = new JsonObject();
            group.addProperty("groupCode", UUID.randomUUID().toString());
            JsonObject u = CoreApi.user(s, req);
            group.addProperty("userNo", u == null ? "" : CoreApi.str(u, "userNo"));
            group.add("frames", new JsonArray());
            s.data.getAsJsonArray("skinDiagnoses").add(group);
            JsonObject reply = new JsonObject();
            reply.addProperty("completedYn", "Y");
            reply.add("groupCode", group.get("groupCode"));
            return reply;
        });
        s.post("/api/skin/photo/analyze.do", req -> analyzePhoto(s, req));
        // 웹 화면: 항목을 누르면 화면의 "android" 브리지를 부른다
        s.get("/mobile/v4/research/colorpick.do", req -> {
            StringBuilder html = new StringBuilder("<html><body><h1>컬러칩</h1><ul>");
            for (JsonElement e : s.data.getAsJsonArray("products")) {
                JsonObject p = CoreApi.product(s, CoreApi.str(e.getAsJsonObject(), "productCode"));
                html.append("<li style=\"background:#").append(esc(CoreApi.str(p, "color"))).append("\" onclick=\"android.onProduct('")
                        .append(esc(CoreApi.str(p, "productCode"))).append("')\">").append(esc(CoreApi.str(p, "brandName") + " " + CoreApi.str(p, "productName"))).append("</li>");
            }
            return html.append("</ul></body></html>").toString();
        });
        s.get("/mobile/v4/brands.do", req -> {
            StringBuilder html = new StringBuilder("<html><body><h1>브랜드</h1><ul>");
            for (JsonElement e : s.data.getAsJsonArray("brands")) {
                JsonObject b = brand(s, e.getAsJsonObject());
                html.append("<li onclick=\"android.onBrand('").append(esc(CoreApi.str(b, "brandCode"))).append("','").append(esc(CoreApi.str(b, "brandName")))
                        .append("')\">").append(esc(CoreApi.str(b, "brandName"))).append(" (").append(CoreApi.str(b, "productCount")).append(")</li>");
            }
            return html.append("</ul></body></html>").toString();
        });
        s.get("/mobile/brand/{code}.do", req -> {
            JsonObject b = CoreApi.find(s.data.getAsJsonArray("brands"), "brandCode", req.path("code"));
            if (b == null) return new BackendServer.Status(404, BackendServer.result("F", "브랜드가 없습니다."));
            StringBuilder html = new StringBuilder("<html><body onload=\"android.onAppVersion()\"><h1>").append(esc(CoreApi.str(b, "brandName")))
                    .append("</h1><p>").append(esc(CoreApi.str(b, "brandDesc"))).append("</p><ul>");
            for (JsonObject p : products(s, CoreApi.str(b, "brandName"), "score")) {
                html.append("<li onclick=\"android.onProduct('").append(esc(CoreApi.str(p, "productCode"))).append("')\">").append(esc(CoreApi.str(p, "productName"))).append("</li>");
            }
            return html.append("</ul><a onclick=\"android.onBrandList()\">전체 브랜드</a></body></html>").toString();
        });
        s.get("/mobile/v4/search/casts.do", req -> {
            StringBuilder html = new StringBuilder("<html><body><ul>");
            for (JsonObject c : casts(s, req.query("query"))) {
                html.append("<li onclick=\"android.onDetail('").append(esc(CoreApi.str(c, "magazineNo"))).append("')\">").append(esc(CoreApi.str(c, "title"))).append("</li>");
            }
            return html.append("</ul></body></html>").toString();
        });
        s.get("/mobile/v4/my/myPersonalColor.do", req -> {
            JsonObject u = CoreApi.user(s, req);
            StringBuilder html = new StringBuilder("<html><body><script>var bridge={callback:{onPersonalColorRefresh:function(){location.reload();}}};</script><h1>");
            html.append(u == null || CoreApi.str(u, "personalColorName").isEmpty() ? "아직 진단 전이에요" : esc(CoreApi.str(u, "personalColorName")));
            html.append("</h1><button onclick=\"android.onSkinExamination()\">문진으로 진단</button><button onclick=\"android.onSkinPhoto()\">사진으로 진단</button>")
                    .append("<button onclick=\"android.onSkinPhotoColorCard()\">컬러카드로 진단</button><ul>");
            if (u != null) {
                for (JsonObject p : products(s, CoreApi.str(u, "personalColor"), "score")) {
                    html.append("<li onclick=\"android.onProduct('").append(esc(CoreApi.str(p, "productCode"))).append("')\">").append(esc(CoreApi.str(p, "productName"))).append("</li>");
                }
            }
            return html.append("</ul></body></html>").toString();
        });
        s.get("/api/v2/my/guessMyPersonalColorInfo.do", req -> {
            JsonObject u = CoreApi.user(s, req);
            if (u == null) return MyApi.LOGGED_OUT;
            JsonObject reply = BackendServer.result("S", "success");
            reply.add("personalColor", u.get("personalColor"));
            reply.add("personalColorName", u.get("personalColorName"));
            return reply;
        });
    }

    // ---- search ----

    static String norm(String text) {
        return text == null ? "" : text.replace(" ", "").toLowerCase(Locale.ROOT);
    }

    /** Text for an HTML page (also inside a quoted JS argument). */
    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    static JsonObject reply(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static JsonObject brand(BackendServer s, JsonObject b) {
        JsonObject out = b.deepCopy();
        int count = 0;
        for (JsonElement p : s.data.getAsJsonArray("products")) {
            if (CoreApi.str(b, "brandCode").equals(CoreApi.str(p.getAsJsonObject(), "brandCode"))) count++;
        }
        out.addProperty("productCount", String.valueOf(count));
        out.addProperty("detailUrl", "/mobile/brand/" + CoreApi.str(b, "brandCode") + ".do");
        return out;
    }

    /** How well a product matches the query: name 3, brand 2, alias/category 1, no match 0. An empty query matches all. */
    static int match(BackendServer s, JsonObject p, String query) {
        String q = norm(query);
        if (q.isEmpty()) return 1;
        if (norm(CoreApi.str(p, "productName")).contains(q) || norm(CoreApi.str(p, "lineName")).contains(q)) return 3;
        if (norm(CoreApi.str(p, "brandName")).contains(q) || norm(CoreApi.str(p, "productTypeName")).contains(q)) return 2;
        List<String> tags = new ArrayList<>();
        JsonObject aliases = s.data.getAsJsonObject("searchAliases");
        if (aliases.has(query.trim())) aliases.getAsJsonArray(query.trim()).forEach(e -> tags.add(e.getAsString()));
        tags.add(query.trim().toUpperCase(Locale.ROOT));
        for (JsonElement c : p.getAsJsonArray("categories")) if (tags.contains(c.getAsString())) return 1;
        return 0;
    }

    static double num(JsonObject o, String key) {
        String v = CoreApi.str(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** Products matching the query, in the sort's order (score: popular, accuracy, review, lowprice, highprice; the pouch search says price_asc, price_des). */
    static List<JsonObject> products(BackendServer s, String query, String sort) {
        List<JsonObject> out = new ArrayList<>();
        Map<JsonObject, Integer> scores = new LinkedHashMap<>();
        for (JsonElement e : s.data.getAsJsonArray("products")) {
            JsonObject p = CoreApi.product(s, CoreApi.str(e.getAsJsonObject(), "productCode"));
            int m = match(s, p, query);
            if (m > 0) {
                out.add(p);
                scores.put(p, m);
            }
        }
        Comparator<JsonObject> popular = Comparator.comparingDouble(p -> -(num(p, "rating") * 100 + num(p, "reviewCount") - num(p, "weeklyRank")));
        switch (sort == null ? "score" : sort) {
            case "accuracy": out.sort(Comparator.<JsonObject>comparingInt(p -> -scores.get(p)).thenComparing(popular)); break;
            case "review": out.sort(Comparator.comparingDouble(p -> -num(p, "reviewCount"))); break;
            case "lowprice": case "price_asc": out.sort(Comparator.comparingDouble(p -> num(p, "price"))); break;
            case "highprice": case "price_des": out.sort(Comparator.comparingDouble(p -> -num(p, "price"))); break;
            default: out.sort(popular);
        }
        return out;
    }

    /** The articles of a kind: reviews (product.json, shaped by TalkApi.review) or free talks (talk.json, TalkApi.freeTalk). */
    static final String REVIEWS = "reviews";
    static final String FREE_TALKS = "talk_freetalks";

    /** The articles of a kind whose title, text, tags or product match the query, as TalkV4 reads them. */
    static List<JsonObject> talks(BackendServer s, BackendServer.Request req, String kind, String query) {
        List<JsonObject> out = new ArrayList<>();
        if (!s.data.has(kind)) return out;
        String q = norm(query);
        JsonObject me = CoreApi.user(s, req);
        for (JsonElement e : s.data.getAsJsonArray(kind)) {
            JsonObject t = REVIEWS.equals(kind) ? TalkApi.review(s, e.getAsJsonObject(), me) : TalkApi.freeTalk(s, e.getAsJsonObject(), me);
            StringBuilder text = new StringBuilder();
            for (String k : new String[]{"title", "header", "good", "bad", "contents", "tip"}) text.append(CoreApi.str(t, k));
            if (t.has("tags")) t.getAsJsonArray("tags").forEach(x -> text.append(x.getAsString()));
            JsonObject product = t.has("product") && t.get("product").isJsonObject() ? t.getAsJsonObject("product") : null;
            if (product != null) text.append(CoreApi.str(product, "productName")).append(CoreApi.str(product, "brandName"));
            if (!q.isEmpty() && !norm(text.toString()).contains(q)) continue;
            out.add(t);
        }
        return out;
    }

    /** score: most liked; latest: newest first; manyreply: most comments; latestreply and accuracy keep data order. */
    static List<JsonObject> sortTalks(List<JsonObject> talks, String sort) {
        switch (sort == null ? "score" : sort) {
            case "latest": talks.sort(Comparator.comparing((JsonObject t) -> CoreApi.str(t, "createTimeStr")).reversed()); break;
            case "manyreply": talks.sort(Comparator.comparingDouble(t -> -num(t, "commentCount"))); break;
            case "score": talks.sort(Comparator.comparingDouble(t -> -num(t, "likeCount"))); break;
            default: break;
        }
        return talks;
    }

    static List<JsonObject> casts(BackendServer s, String query) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject main = s.data.getAsJsonObject("main");
        if (main == null || !main.has("casts")) return out;
        for (JsonElement c : main.getAsJsonArray("casts")) {
            JsonObject cast = c.getAsJsonObject();
            if (norm(CoreApi.str(cast, "title") + CoreApi.str(cast, "seriesName")).contains(norm(query))) out.add(cast);
        }
        return out;
    }

    // ---- lip colour from a photo ----

    static Object photoPick(BackendServer s, BackendServer.Request req) throws Exception {
        Map<String, byte[]> form = multipart(req);
        JsonObject history;
        if (form.containsKey("uploaded_file")) {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(form.get("uploaded_file")));
            if (img == null) return new BackendServer.Status(400, BackendServer.result("F", "이미지를 읽을 수 없습니다."));
            history = new JsonObject();
            history.addProperty("historyId", UUID.randomUUID().toString());
            JsonArray colors = new JsonArray();
            lipColors(img).forEach(colors::add);
            history.add("colors", colors);
            history.addProperty("color", colors.size() > 0 ? colors.get(0).getAsString() : "");
            history.addProperty("sort", "accuracy");
            // 질감/펄은 처음엔 모두 고른 상태
            history.addProperty("glossy", "1,2,3,4");
            history.addProperty("pearl", "1,2,3");
            s.data.getAsJsonArray("searchPhotoHistory").add(history);
        } else {
            history = CoreApi.find(s.data.getAsJsonArray("searchPhotoHistory"), "historyId", text(form, "historyId"));
            if (history == null) return new BackendServer.Status(400, BackendServer.result("F", "검색 기록이 없습니다."));
            for (String k : new String[]{"color", "glossy", "pearl", "sort"}) {
                if (!text(form, k).isEmpty()) history.addProperty(k, text(form, k));
            }
        }
        int page = text(form, "page").isEmpty() ? 1 : Integer.parseInt(text(form, "page"));
        int size = text(form, "size").isEmpty() ? 10 : Integer.parseInt(text(form, "size"));
        JsonObject reply = history.deepCopy();
        JsonObject paged = CoreApi.paged(colorMatches(s, history), page, size);
        reply.add("page", paged.get("page"));
        reply.add("data", paged.get("data"));
        return reply;
    }

    /** Products close to history's colour (distance below 120), with the chosen surfaces and pearls, in its sort order. */
    static List<JsonObject> colorMatches(BackendServer s, JsonObject history) {
        List<JsonObject> out = new ArrayList<>();
        String color = CoreApi.str(history, "color");
        if (color.isEmpty()) return out;
        List<String> glossy = Arrays.asList(CoreApi.str(history, "glossy").split(","));
        List<String> pearl = Arrays.asList(CoreApi.str(history, "pearl").split(","));
        JsonObject surfaceCodes = s.data.getAsJsonObject("searchSurfaceCodes");
        JsonObject pearlCodes = s.data.getAsJsonObject("searchPearlCodes");
        Map<JsonObject, Double> distance = new LinkedHashMap<>();
        for (JsonElement e : s.data.getAsJsonArray("products")) {
            JsonObject p = CoreApi.product(s, CoreApi.str(e.getAsJsonObject(), "productCode"));
            String surface = null, pearlCode = "1";
            for (JsonElement c : p.getAsJsonArray("categories")) {
                if (surfaceCodes.has(c.getAsString())) surface = surfaceCodes.get(c.getAsString()).getAsString();
                if (pearlCodes.has(c.getAsString())) pearlCode = pearlCodes.get(c.getAsString()).getAsString();
            }
            if (surface != null && !glossy.contains(surface)) continue;
            if (!pearl.contains(pearlCode)) continue;
            double d = colorDistance(color, CoreApi.str(p, "color"));
            if (d < 120) {
                out.add(p);
                distance.put(p, d);
            }
        }
        String sort = CoreApi.str(history, "sort");
        if ("accuracy".equals(sort) || sort.isEmpty()) out.sort(Comparator.comparingDouble(distance::get));
        else out = new ArrayList<>(products(s, "", sort).stream().filter(p -> distance.keySet().stream()
                .anyMatch(q -> CoreApi.str(q, "productCode").equals(CoreApi.str(p, "productCode")))).toList());
        return out;
    }

    static double colorDistance(String a, String b) {
        int x = Integer.parseInt(a, 16), y = Integer.parseInt(b, 16);
        int dr = (x >> 16 & 255) - (y >> 16 & 255), dg = (x >> 8 & 255) - (y >> 8 & 255), db = (x & 255) - (y & 255);
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }

    /** Up to 3 lip colours of a photo: its reddish pixels grouped by colour (rounded to 32 steps), most frequent first, as hex. */
    static List<String> lipColors(BufferedImage img) {
        Map<Integer, long[]> groups = new LinkedHashMap<>();
        for (int y = 0; y < img.getHeight(); y += 2) {
            for (int x = 0; x < img.getWidth(); x += 2) {
                int rgb = img.getRGB(x, y);
                int r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
                if (r < 80 || r < g + 30 || r < b) continue; // 입술색: 붉은 기가 있는 화소만
                int key = (r / 32) << 10 | (g / 32) << 5 | (b / 32);
                long[] sum = groups.computeIfAbsent(key, k -> new long[4]);
                sum[0] += r;
                sum[1] += g;
                sum[2] += b;
                sum[3]++;
            }
        }
        List<long[]> sorted = new ArrayList<>(groups.values());
        sorted.sort((a, b) -> Long.compare(b[3], a[3]));
        List<String> out = new ArrayList<>();
        for (long[] g : sorted.subList(0, Math.min(3, sorted.size()))) {
            out.add(String.format("%02X%02X%02X", g[0] / g[3], g[1] / g[3], g[2] / g[3]));
        }
        return out;
    }

    // ---- personal colour diagnoses ----

    /** A question as TextDiagnosisQuestion reads it (without the scoring fields). */
    static JsonObject question(JsonObject q) {
        JsonObject out = new JsonObject();
        out.add("id", q.get("id"));
        out.add("question", q.get("question"));
        JsonArray exams = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("exams")) {
            JsonObject exam = e.getAsJsonObject().deepCopy();
            exam.remove("points");
            exams.add(exam);
        }
        out.add("exams", exams);
        return out;
    }

    /** Sums the answers' points per axis by the rule in search.json; a tie asks that axis's tie question, else the result is stored. */
    static Object submitExamination(BackendServer s, BackendServer.Request req) {
        JsonArray submits = req.json().getAsJsonArray("submits");
        List<JsonObject> questions = new ArrayList<>();
        s.data.getAsJsonArray("skinQuestions").forEach(q -> questions.add(q.getAsJsonObject()));
        s.data.getAsJsonObject("skinTieQuestions").entrySet().forEach(e -> questions.add(e.getValue().getAsJsonObject()));
        Map<String, Integer> points = new LinkedHashMap<>();
        points.put("tone", 0);
        points.put("depth", 0);
        List<String> answered = new ArrayList<>();
        for (JsonElement e : submits) {
            JsonObject submit = e.getAsJsonObject();
            JsonObject q = find(questions, "id", CoreApi.str(submit, "questionId"));
            JsonObject exam = q == null ? null : CoreApi.find(q.getAsJsonArray("exams"), "id", CoreApi.str(submit, "examId"));
            if (exam == null) return new BackendServer.Status(400, BackendServer.result("F", "답하지 않은 질문이 있습니다."));
            points.merge(CoreApi.str(q, "axis"), exam.get("points").getAsInt(), Integer::sum);
            answered.add(CoreApi.str(q, "id"));
        }
        JsonObject reply = new JsonObject();
        for (String axis : points.keySet()) {
            JsonObject tie = s.data.getAsJsonObject("skinTieQuestions").getAsJsonObject(axis);
            if (points.get(axis) == 0 && !answered.contains(CoreApi.str(tie, "id"))) {
                JsonArray more = new JsonArray();
                more.add(question(tie));
                reply.addProperty("hasMore", "Y");
                reply.add("questions", more);
                return reply;
            }
        }
        JsonObject result = result(s, points.get("tone") > 0 ? "warm" : "cool", points.get("depth") > 0 ? "light" : "deep");
        JsonObject diagnosis = result.deepCopy();
        diagnosis.addProperty("kind", "text");
        diagnosis.add("submits", submits);
        store(s, CoreApi.user(s, req), diagnosis);
        reply.addProperty("hasMore", "N");
        reply.add("questions", new JsonArray());
        reply.addProperty("personalColor", CoreApi.str(result, "personalColor"));
        reply.addProperty("personalColorName", CoreApi.str(result, "personalColorName"));
        return reply;
    }

    static JsonObject find(List<JsonObject> items, String key, String value) {
        for (JsonObject o : items) if (value.equals(CoreApi.str(o, key))) return o;
        return null;
    }

    static JsonObject result(BackendServer s, String tone, String depth) {
        for (JsonElement r : s.data.getAsJsonObject("skinResultRule").getAsJsonArray("results")) {
            JsonObject o = r.getAsJsonObject();
            if (tone.equals(CoreApi.str(o, "tone")) && depth.equals(CoreApi.str(o, "depth"))) return o;
        }
        throw new IllegalStateException("no rule for " + tone + "/" + depth);
    }

    /** Keeps the diagnosis and, for a signed-in user, sets it as the user's personal colour. */
    static void store(BackendServer s, JsonObject user, JsonObject diagnosis) {
        if (user != null) {
            diagnosis.addProperty("userNo", CoreApi.str(user, "userNo"));
            user.add("personalColor", diagnosis.get("personalColor"));
            user.add("personalColorName", diagnosis.get("personalColorName"));
        }
        s.data.getAsJsonArray("skinDiagnoses").add(diagnosis);
    }

    /** One frame of a photo diagnosis: too dark/bright frames fail (SK03/SK04); after enough frames the tone comes from their average skin colour. */
    static Object analyzePhoto(BackendServer s, BackendServer.Request req) throws Exception {
        Map<String, byte[]> form = multipart(req);
        JsonObject rule = s.data.getAsJsonObject("skinResultRule");
        JsonObject group = CoreApi.find(s.data.getAsJsonArray("skinDiagnoses"), "groupCode", text(form, "groupCode"));
        if (group == null) return new BackendServer.Status(400, BackendServer.result("F", "진단을 다시 시작해 주세요."));
        BufferedImage img = form.containsKey("photo") ? ImageIO.read(new ByteArrayInputStream(form.get("photo"))) : null;
        if (img == null) return new BackendServer.Status(400, BackendServer.result("SK02", "사진을 읽을 수 없습니다."));
        // 가운데 절반 영역(얼굴 가이드 안)의 평균 색
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = img.getHeight() / 4; y < img.getHeight() * 3 / 4; y++) {
            for (int x = img.getWidth() / 4; x < img.getWidth() * 3 / 4; x++) {
                int rgb = img.getRGB(x, y);
                r += rgb >> 16 & 255;
                g += rgb >> 8 & 255;
                b += rgb & 255;
                n++;
            }
        }
        double lum = (0.299 * r + 0.587 * g + 0.114 * b) / n;
        if (lum < rule.get("photoTooDarkBelow").getAsDouble()) return new BackendServer.Status(400, BackendServer.result("SK03", "너무 어둡습니다."));
        if (lum > rule.get("photoTooBrightAbove").getAsDouble()) return new BackendServer.Status(400, BackendServer.result("SK04", "너무 밝습니다."));
        JsonArray frame = new JsonArray();
        frame.add(r / n);
        frame.add(g / n);
        frame.add(b / n);
        group.getAsJsonArray("frames").add(frame);
        group.addProperty("colorCardYn", text(form, "colorCardYn"));
        JsonObject reply = new JsonObject();
        reply.addProperty("colorCardYn", text(form, "colorCardYn"));
        JsonArray frames = group.getAsJsonArray("frames");
        if (frames.size() < rule.get("photoFramesNeeded").getAsInt() || group.has("personalColor")) {
            reply.addProperty("completedYn", group.has("personalColor") ? "Y" : "N");
            return reply;
        }
        double ar = 0, ag = 0, ab = 0;
        for (JsonElement f : frames) {
            ar += f.getAsJsonArray().get(0).getAsDouble();
            ag += f.getAsJsonArray().get(1).getAsDouble();
            ab += f.getAsJsonArray().get(2).getAsDouble();
        }
        ar /= frames.size();
        ag /= frames.size();
        ab /= frames.size();
        String tone = ar - ab > rule.get("photoWarmAbove").getAsDouble() ? "warm" : "cool";
        String depth = 0.299 * ar + 0.587 * ag + 0.114 * ab > rule.get("photoLightAbove").getAsDouble() ? "light" : "deep";
        JsonObject result = result(s, tone, depth);
        group.add("personalColor", result.get("personalColor"));
        group.add("personalColorName", result.get("personalColorName"));
        group.addProperty("kind", "photo");
        JsonObject user = CoreApi.user(s, req);
        if (user != null) {
            user.add("personalColor", result.get("personalColor"));
            user.add("personalColorName", result.get("personalColorName"));
        }
        reply.addProperty("completedYn", "Y");
        return reply;
    }

    // ---- multipart/form-data ----

    static String text(Map<String, byte[]> form, String name) {
        return form.containsKey(name) ? new String(form.get(name), StandardCharsets.UTF_8) : "";
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, byte[]> multipart(BackendServer.Request req) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = req.header("Content-Type");
        if (type == null || !type.contains("boundary=")) return parts;
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = req.body;
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, headerEnd);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                parts.put(name, Arrays.copyOfRange(body, headerEnd + 4, next - 2));
            }
            pos = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
