// Stand-in backend (see BackendServer): talk writing — draft check, brands, products to evaluate,
// rating questions, media upload (stored and served back), drafts, and posting / editing
// evaluations and tips (into "reviews", read by the review lists) and free talks (into
// "talk_freetalks").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.CoreApi.find;
import static backend.CoreApi.str;

/**
 * Serves the talk-writing routes, keeping posted articles, drafts and upload records in the
 * server's shared data arrays. Uploaded bytes go into the static FILES map, which the upload route
 * fills and the /upload/attach route reads back by the same name. register takes one of three
 * paths: an edit changes the caller's own article in place, a draft save reuses the draft named by
 * articleNo or creates one in write_drafts, and a post removes any matching draft and keeps its
 * number, otherwise drawing a fresh one. nextNo scans the kind's articles and all drafts for
 * numbers with the kind's prefix and returns one past the largest, never below 101, so with R105
 * stored a new review gets R106, and with none it gets R101. A new target is appended to its store
 * only after TEXT_FIELDS, LIST_FIELDS and medias are copied in. medias swaps in stored file urls
 * by fileGroupId and uses the main file as the thumbnail when no thumbnail record matches.
 */
public class WriteApi {
    /** Uploaded file bytes by file name ("<fileGroupId>.jpg|.mp4"), served at /upload/attach/{name}. */
    static final Map<String, byte[]> FILES = new HashMap<>();

    /** TalkWriteV4 fields kept on a draft or an article as they come. */
    static final String[] TEXT_FIELDS = {"articleSubType", "good", "bad", "header", "title", "userRating", "productCode"};
    static final String[] LIST_FIELDS = {"ratingItems", "articlePersonalColors", "tags", "relationProducts"};

    static void register(BackendServer s) {
        // 임시저장 글 확인: 로그인한 사용자의 review(평가/팁) 또는 talk(자유톡) 임시저장 글
        s.get("/api/v4/{kind}/temp/check.do", req -> {
            JsonObject user = CoreApi.user(s, req);
            JsonArray data = new JsonArray();
            if (user != null) {
                for (JsonObject d : drafts(s, str(user, "userNo"), req.path("kind"))) {
                    JsonObject t = new JsonObject();
                    t.addProperty("articleNo", str(d, "articleNo"));
                    t.addProperty("articleType", "talk".equals(str(d, "kind")) ? "T" : "R");
                    t.addProperty("articleSubType", str(d, "articleSubType"));
                    t.addProperty("productCode", str(d, "productCode"));
                    data.add(t);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            return reply;
        });

        // 브랜드 목록 (상품 수 포함)
        s.get("/api/brand/list.do", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("brands")) {
                JsonObject b = e.getAsJsonObject();
                int count = 0;
                for (JsonElement p : s.data.getAsJsonArray("products")) {
                    if (str(b, "brandCode").equals(str(p.getAsJsonObject(), "brandCode"))) count++;
                }
                JsonObject item = new JsonObject();
                item.addProperty("brandCode", str(b, "brandCode"));
                item.addProperty("brandName", str(b, "brandName"));
                item.addProperty("brandLogo", str(b, "brandCircleImageUrl"));
                item.addProperty("brandLogoCircle", str(b, "brandCircleImageUrl"));
                item.addProperty("productCnt", String.valueOf(count));
                item.addProperty("newYn", str(b, "newBrandYn"));
                list.add(item);
            }
            return list;
        });

        // 평가 가능 상품: 내 파우치와 찜한 상품 중 아직 평가하지 않은 것
        s.get("/api/v4/review/possible/products.do", req -> {
            JsonObject user = CoreApi.user(s, req);
            if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
            String userNo = str(user, "userNo");
            List<String> codes = new ArrayList<>();
            for (String store : new String[]{"webPouch", "productFavs"}) {
                if (!s.data.has(store)) continue;
                for (JsonElement e : s.data.getAsJsonArray(store)) {
                    JsonObject o = e.getAsJsonObject();
                    if (userNo.equals(str(o, "userNo")) && !codes.contains(str(o, "productCode"))) codes.add(str(o, "productCode"));
                }
            }
            List<JsonObject> products = new ArrayList<>();
            for (String code : codes) {
                JsonObject p = CoreApi.product(s, code);
                if (p == null || reviewed(s, userNo, code)) continue;
                p.addProperty("myReviewYn", "N");
                products.add(p);
            }
            return CoreApi.paged(products, 1, Math.max(1, products.size()));
        });

        // 항목별 설문 질문 (상품 종류별)
        s.get("/api/v4/review/ratingItems.do", req -> {
            JsonObject set = find(s.data.getAsJsonArray("write_ratingItems"), "productType", req.query("productType"));
            if (set == null) set = s.data.getAsJsonArray("write_ratingItems").get(0).getAsJsonObject();
            JsonObject reply = new JsonObject();
            reply.add("data", set.get("items").deepCopy());
            return reply;
        });

        // 임시저장 / 수정 데이터 (tempYn, modYn 이 없으면 상세 조회이므로 다음 처리기로 넘긴다)
        for (String kind : new String[]{"review", "talk"}) {
            s.get("/api/v4/" + kind + "/{no}.do", req -> {
                if (req.query("tempYn") == null && req.query("modYn") == null) return BackendServer.PASS;
                JsonObject user = CoreApi.user(s, req);
                if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
                JsonObject source = "Y".equals(req.query("tempYn"))
                        ? draft(s, str(user, "userNo"), kind, req.path("no"))
                        : own(articles(s, kind), str(user, "userNo"), req.path("no"));
                if (source == null) return new BackendServer.Status(404, BackendServer.result("F", "글이 없습니다."));
                return talkWrite(s, source);
            });
            s.post("/api/v4/" + kind + ".do", req -> register(s, req, kind, false));
            s.post("/api/v4/" + kind + "/modify.do", req -> register(s, req, kind, true));
        }

        // 미디어 업로드: 파일을 보관하고 fileGroupId 를 돌려준다
        s.post("/api/attach/{type}/upload.do", req -> {
            JsonObject user = CoreApi.user(s, req);
            if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
            Map<String, byte[]> parts = SearchApi.multipart(req);
            JsonArray reply = new JsonArray();
            for (Map.Entry<String, byte[]> part : parts.entrySet()) {
                if (!part.getKey().startsWith("uploaded_file")) continue;
                JsonArray attachments = s.data.getAsJsonArray("write_attachments");
                String id = "F" + (attachments.size() + 1);
                String name = id + (parts.containsKey("hasAudio") ? ".mp4" : ".jpg");
                FILES.put(name, part.getValue());
                JsonObject a = new JsonObject();
                a.addProperty("fileGroupId", id);
                a.addProperty("fileUrl", "/upload/attach/" + name);
                a.addProperty("uploadType", req.path("type"));
                a.addProperty("userNo", str(user, "userNo"));
                a.addProperty("size", part.getValue().length);
                for (String k : new String[]{"width", "height", "hasAudio"}) {
                    if (parts.containsKey(k)) a.addProperty(k, new String(parts.get(k), java.nio.charset.StandardCharsets.UTF_8));
                }
                attachments.add(a);
                reply.add(a.deepCopy());
            }
            if (reply.size() == 0) return new BackendServer.Status(400, BackendServer.result("F", "파일이 없습니다."));
            return reply;
        });
        s.get("/upload/attach/{name}", req -> {
            byte[] bytes = FILES.get(req.path("name"));
            return bytes == null ? new BackendServer.Status(404, BackendServer.result("F", "파일이 없습니다.")) : bytes;
        });
    }

    /** Posts (or saves as draft, or edits) an evaluation / tip ("review") or a free talk ("talk"). */
    static Object register(BackendServer s, BackendServer.Request req, String kind, boolean modify) {
        JsonObject user = CoreApi.user(s, req);
        if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
        String userNo = str(user, "userNo");
        JsonObject body = req.json();
        // An evaluation (R) is about a product; a tip (T) and a free talk need none.
        if ("review".equals(kind) && "R".equals(str(body, "articleSubType")) && str(body, "productCode").isEmpty()) {
            return new BackendServer.Status(400, BackendServer.result("F", "상품이 없습니다."));
        }
        String articleNo = str(body, "articleNo");
        JsonObject target;
        JsonArray store = null; // where a new target goes once it is filled in
        if (modify) {
            target = own(articles(s, kind), userNo, articleNo);
            if (target == null) return new BackendServer.Status(404, BackendServer.result("F", "글이 없습니다."));
        } else if ("Y".equals(str(body, "tempYn"))) {
            // 임시저장: 이어 쓰던 임시저장 글이면 그 글을, 아니면 새 임시저장 글을 쓴다
            target = draft(s, userNo, kind, articleNo);
            if (target == null) {
                target = new JsonObject();
                target.addProperty("articleNo", nextNo(s, kind));
                target.addProperty("kind", kind);
                target.addProperty("userNo", userNo);
                store = s.data.getAsJsonArray("write_drafts");
            }
        } else {
            // 등록: 임시저장 글에서 이어 쓴 글이면 그 임시저장 글을 지우고 같은 번호로 올린다
            JsonObject d = draft(s, userNo, kind, articleNo);
            if (d != null) s.data.getAsJsonArray("write_drafts").remove(d);
            target = new JsonObject();
            target.addProperty("articleNo", d != null ? articleNo : nextNo(s, kind));
            target.addProperty("articleType", kind);
            target.addProperty("userNo", userNo);
            target.addProperty("createTimeStr", new SimpleDateFormat("yyyy.MM.dd").format(new Date()));
            target.addProperty("readCount", "0");
            target.addProperty("commentCount", "0");
            store = articles(s, kind);
        }
        for (String f : TEXT_FIELDS) {
            if (body.has(f) && !body.get(f).isJsonNull()) target.addProperty(f, str(body, f));
        }
        for (String f : LIST_FIELDS) {
            target.add(f, body.has(f) && body.get(f).isJsonArray() ? body.get(f).deepCopy() : new JsonArray());
        }
        target.add("medias", medias(s, body));
        if (store != null) store.add(target);
        JsonObject reply = BackendServer.result("S", "success");
        reply.addProperty("articleNo", str(target, "articleNo"));
        return reply;
    }

    /** The posted medias with their stored files' urls (unsent local fields dropped). */
    static JsonArray medias(BackendServer s, JsonObject body) {
        JsonArray out = new JsonArray();
        if (!body.has("medias") || !body.get("medias").isJsonArray()) return out;
        for (JsonElement e : body.getAsJsonArray("medias")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject media = new JsonObject();
            for (String k : new String[]{"mediaType", "fileGroupId", "thumbnailImageFileGroupId", "width", "height", "hasAudio", "mediaUrl", "thumbnailImageUrl"}) {
                if (m.has(k) && !m.get(k).isJsonNull()) media.addProperty(k, str(m, k));
            }
            JsonObject file = find(s.data.getAsJsonArray("write_attachments"), "fileGroupId", str(m, "fileGroupId"));
            if (file != null) media.addProperty("mediaUrl", str(file, "fileUrl"));
            JsonObject thumb = find(s.data.getAsJsonArray("write_attachments"), "fileGroupId", str(m, "thumbnailImageFileGroupId"));
            if (thumb != null) media.addProperty("thumbnailImageUrl", str(thumb, "fileUrl"));
            else if (file != null) media.addProperty("thumbnailImageUrl", str(file, "fileUrl"));
            media.addProperty("videoEncodedYn", "N");
            out.add(media);
        }
        return out;
    }

    /** A draft or article as TalkWriteV4: its fields plus the product it is about. */
    static JsonObject talkWrite(BackendServer s, JsonObject source) {
        JsonObject w = new JsonObject();
        w.addProperty("articleNo", str(source, "articleNo"));
        for (String f : TEXT_FIELDS) {
            if (source.has(f)) w.addProperty(f, str(source, f));
        }
        for (String f : LIST_FIELDS) {
            w.add(f, source.has(f) ? source.get(f).deepCopy() : new JsonArray());
        }
        w.add("medias", source.has("medias") ? source.get("medias").deepCopy() : new JsonArray());
        if (!str(source, "productCode").isEmpty()) w.add("product", CoreApi.product(s, str(source, "productCode")));
        return w;
    }

    static JsonArray articles(BackendServer s, String kind) {
        String key = "talk".equals(kind) ? "talk_freetalks" : "reviews";
        if (!s.data.has(key)) s.data.add(key, new JsonArray());
        return s.data.getAsJsonArray(key);
    }

    static List<JsonObject> drafts(BackendServer s, String userNo, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("write_drafts")) {
            JsonObject d = e.getAsJsonObject();
            if (userNo.equals(str(d, "userNo")) && kind.equals(str(d, "kind"))) out.add(d);
        }
        return out;
    }

    static JsonObject draft(BackendServer s, String userNo, String kind, String articleNo) {
        if (articleNo == null || articleNo.isEmpty()) return null;
        for (JsonObject d : drafts(s, userNo, kind)) {
            if (articleNo.equals(str(d, "articleNo"))) return d;
        }
        return null;
    }

    static JsonObject own(JsonArray articles, String userNo, String articleNo) {
        JsonObject a = find(articles, "articleNo", articleNo);
        return a != null && userNo.equals(str(a, "userNo")) ? a : null;
    }

    static boolean reviewed(BackendServer s, String userNo, String productCode) {
        for (JsonElement e : articles(s, "review")) {
            JsonObject r = e.getAsJsonObject();
            if (userNo.equals(str(r, "userNo")) && productCode.equals(str(r, "productCode")) && "R".equals(str(r, "articleSubType"))) return true;
        }
        return false;
    }

    /** The next article number of a kind ("R…" for reviews, "T…" for free talks), over articles and drafts. */
    static String nextNo(BackendServer s, String kind) {
        String prefix = "talk".equals(kind) ? "T" : "R";
        int max = 100;
        List<JsonElement> all = new ArrayList<>();
        articles(s, kind).forEach(all::add);
        s.data.getAsJsonArray("write_drafts").forEach(all::add);
        for (JsonElement e : all) {
            String no = str(e.getAsJsonObject(), "articleNo");
            if (no.startsWith(prefix)) {
                try {
                    max = Math.max(max, Integer.parseInt(no.substring(1)));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return prefix + (max + 1);
    }
}
