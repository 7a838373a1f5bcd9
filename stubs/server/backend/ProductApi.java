// Stand-in backend (see BackendServer): the product area's endpoints — artist colours, trend lips
// (main, vote, reaction, vote medias), product detail, product favourites, review/tip likes and
// scraps, and the review/tip lists of a product — computed from product.json and core.json's
// products, brands and users (pouch marks from WebApi's store).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.CoreApi.find;
import static backend.CoreApi.str;

public class ProductApi {
    static final String[] REACTIONS = {"F", "C", "E"};

    static void register(BackendServer s) {
        s.get("/api/v4/main/artistColors.do", req -> {
            List<JsonElement> all = new ArrayList<>();
            s.data.getAsJsonArray("artistColors").forEach(all::add);
            return CoreApi.paged(all, req.queryInt("page", 1), req.queryInt("size", Math.max(1, all.size())));
        });

        // 트렌드립: 사용자별 투표/반응 상태와 저장된 투표/반응으로 센 개수를 붙여 돌려줌
        s.get("/api/trendlip/{no}.do", req -> {
            JsonObject tl = find(s.data.getAsJsonArray("trendlips"), "trendlipNo", req.path("no"));
            if (tl == null) return new BackendServer.Status(404, BackendServer.result("F", "트렌드립이 없습니다."));
            JsonObject user = CoreApi.user(s, req);
            JsonObject out = tl.deepCopy();
            for (JsonElement st : out.getAsJsonArray("steps")) {
                for (JsonElement l : st.getAsJsonObject().getAsJsonArray("timeLines")) {
                    JsonObject line = l.getAsJsonObject();
                    if ("S".equals(str(line, "lineType"))) surveyState(s, line, user);
                }
            }
            return out;
        });
        s.post("/api/trendlip/survey/{surveyNo}/vote.do", req -> {
            JsonObject user = CoreApi.user(s, req);
            if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
            JsonObject survey = survey(s, req.path("surveyNo"));
            if (survey == null) return new BackendServer.Status(404, BackendServer.result("F", "설문이 없습니다."));
            if (survey.get("surveyRemainDay").getAsInt() < 0) return new BackendServer.Status(403, BackendServer.result("F", "종료된 투표입니다."));
            if (vote(s, str(user, "userNo"), str(survey, "surveyNo")) != null) return new BackendServer.Status(403, BackendServer.result("F", "이미 투표하셨습니다."));
            JsonObject body = req.json();
            JsonArray items = new JsonArray();
            for (String no : str(body, "surveyItemNos").split(",")) {
                if (no.trim().isEmpty()) continue;
                if (find(survey.getAsJsonArray("surveyItems"), "itemNo", no.trim()) == null) return new BackendServer.Status(403, BackendServer.result("F", "없는 항목입니다."));
                items.add(no.trim());
            }
            if (items.size() == 0) return new BackendServer.Status(403, BackendServer.result("F", "선택한 항목이 없습니다."));
            if (items.size() > Integer.parseInt(str(survey, "surveySelectMax"))) return new BackendServer.Status(403, BackendServer.result("F", "선택 개수를 넘었습니다."));
            JsonObject v = new JsonObject();
            v.addProperty("userNo", str(user, "userNo"));
            v.addProperty("surveyNo", str(survey, "surveyNo"));
            v.add("itemNos", items);
            v.addProperty("comment", str(body, "comment"));
            s.data.getAsJsonArray("surveyVotes").add(v);
            return "\"S\"";
        });
        s.post("/api/trendlip/survey/{surveyNo}/reaction.do", req -> {
            JsonObject user = CoreApi.user(s, req);
            if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
            String surveyNo = req.path("surveyNo");
            if (survey(s, surveyNo) == null) return new BackendServer.Status(404, BackendServer.result("F", "설문이 없습니다."));
            String type = str(req.json(), "reactionType");
            if (!List.of(REACTIONS).contains(type)) return new BackendServer.Status(403, BackendServer.result("F", "반응 종류가 없습니다."));
            if (reactionCount(s, surveyNo, type, str(user, "userNo")) == 0) {
                JsonObject r = new JsonObject();
                r.addProperty("userNo", str(user, "userNo"));
                r.addProperty("surveyNo", surveyNo);
                r.addProperty("reactionType", type);
                s.data.getAsJsonArray("surveyReactions").add(r);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("reactionType", type);
            reply.addProperty("favCount", String.valueOf(reactionCount(s, surveyNo, "F", null)));
            reply.addProperty("coolCount", String.valueOf(reactionCount(s, surveyNo, "C", null)));
            reply.addProperty("expectCount", String.valueOf(reactionCount(s, surveyNo, "E", null)));
            return reply;
        });
        s.get("/api/trendlip/survey/{surveyNo}/{itemNo}/medias.do", req -> {
            JsonArray medias = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("surveyMedias")) {
                JsonObject m = e.getAsJsonObject();
                if (req.path("surveyNo").equals(str(m, "surveyNo")) && req.path("itemNo").equals(str(m, "itemNo"))) medias.add(m);
            }
            return medias;
        });

        s.get("/api/v4/product.do", req -> {
            String code = req.query("productCode");
            JsonObject detail = productDetail(s, code, CoreApi.user(s, req));
            return detail == null ? new BackendServer.Status(404, BackendServer.result("F", "제품이 없습니다.")) : detail;
        });
        s.get("/api/v4/product/{code}/fav.do", req -> productFav(s, req, true));
        s.get("/api/v4/product/{code}/fav/delete.do", req -> productFav(s, req, false));

        s.get("/api/v4/review/{no}/like.do", req -> mark(s, req, "reviewLikes", true));
        s.get("/api/v4/review/{no}/like/delete.do", req -> mark(s, req, "reviewLikes", false));
        s.get("/api/v4/review/{no}/fav.do", req -> mark(s, req, "reviewFavs", true));
        s.get("/api/v4/review/{no}/fav/delete.do", req -> mark(s, req, "reviewFavs", false));

        // 평가(R)/팁(T) 목록: 제품 코드로 거르고 최신 글부터 쪽 단위로
        s.get("/api/v4/reviews.do", req -> {
            JsonObject user = CoreApi.user(s, req);
            String subType = req.query("articleSubType");
            String productCode = req.query("productCode");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("reviews")) {
                JsonObject r = e.getAsJsonObject();
                if (subType != null && !subType.isEmpty() && !subType.equals(str(r, "articleSubType"))) continue;
                if (productCode != null && !productCode.isEmpty() && !productCode.equals(str(r, "productCode"))) continue;
                list.add(0, article(s, r, user));
            }
            return CoreApi.paged(list, req.queryInt("page", 1), req.queryInt("size", 10));
        });
    }

    static JsonObject survey(BackendServer s, String surveyNo) {
        for (JsonElement t : s.data.getAsJsonArray("trendlips")) {
            for (JsonElement st : t.getAsJsonObject().getAsJsonArray("steps")) {
                JsonObject line = find(st.getAsJsonObject().getAsJsonArray("timeLines"), "surveyNo", surveyNo);
                if (line != null) return line;
            }
        }
        return null;
    }

    static JsonObject vote(BackendServer s, String userNo, String surveyNo) {
        for (JsonElement e : s.data.getAsJsonArray("surveyVotes")) {
            JsonObject v = e.getAsJsonObject();
            if (userNo.equals(str(v, "userNo")) && surveyNo.equals(str(v, "surveyNo"))) return v;
        }
        return null;
    }

    /** Reactions of one type on a survey, of one user (or of all when userNo is null). */
    static int reactionCount(BackendServer s, String surveyNo, String type, String userNo) {
        int n = 0;
        for (JsonElement e : s.data.getAsJsonArray("surveyReactions")) {
            JsonObject r = e.getAsJsonObject();
            if (surveyNo.equals(str(r, "surveyNo")) && type.equals(str(r, "reactionType")) && (userNo == null || userNo.equals(str(r, "userNo")))) n++;
        }
        return n;
    }

    static void surveyState(BackendServer s, JsonObject line, JsonObject user) {
        String surveyNo = str(line, "surveyNo");
        String userNo = user == null ? "" : str(user, "userNo");
        JsonObject mine = user == null ? null : vote(s, userNo, surveyNo);
        int voters = 0;
        for (JsonElement e : s.data.getAsJsonArray("surveyVotes")) if (surveyNo.equals(str(e.getAsJsonObject(), "surveyNo"))) voters++;
        line.addProperty("surveyVotedCount", String.valueOf(voters));
        line.addProperty("surveyMyVotedYn", mine == null ? "N" : "Y");
        if (mine != null) line.addProperty("surveyComment", str(mine, "comment"));
        for (JsonElement i : line.getAsJsonArray("surveyItems")) {
            JsonObject item = i.getAsJsonObject();
            item.addProperty("selectedYn", mine != null && mine.getAsJsonArray("itemNos").contains(item.get("itemNo")) ? "Y" : "N");
        }
        String[][] keys = {{"F", "surveyFavCount", "surveyFavYn"}, {"C", "surveyCoolCount", "surveyCoolYn"}, {"E", "surveyExpectCount", "surveyExpectYn"}};
        for (String[] k : keys) {
            line.addProperty(k[1], String.valueOf(reactionCount(s, surveyNo, k[0], null)));
            line.addProperty(k[2], user != null && reactionCount(s, surveyNo, k[0], userNo) > 0 ? "Y" : "N");
        }
    }

    static boolean marked(BackendServer s, String store, String key, String value, String userNo) {
        for (JsonElement e : s.data.getAsJsonArray(store)) {
            JsonObject o = e.getAsJsonObject();
            if (userNo.equals(str(o, "userNo")) && value.equals(str(o, key))) return true;
        }
        return false;
    }

    static int markCount(BackendServer s, String store, String key, String value) {
        int n = 0;
        for (JsonElement e : s.data.getAsJsonArray(store)) if (value.equals(str(e.getAsJsonObject(), key))) n++;
        return n;
    }

    static void setMark(BackendServer s, String store, String key, String value, String userNo, boolean on) {
        JsonArray all = s.data.getAsJsonArray(store);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (userNo.equals(str(o, "userNo")) && value.equals(str(o, key))) all.remove(i);
        }
        if (on) {
            JsonObject o = new JsonObject();
            o.addProperty("userNo", userNo);
            o.addProperty(key, value);
            all.add(o);
        }
    }

    static Object productFav(BackendServer s, BackendServer.Request req, boolean add) {
        JsonObject user = CoreApi.user(s, req);
        if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
        String code = req.path("code");
        if (find(s.data.getAsJsonArray("products"), "productCode", code) == null) return BackendServer.result("F", "제품이 없습니다.");
        setMark(s, "productFavs", "productCode", code, str(user, "userNo"), add);
        return BackendServer.result("S", add ? "찜했습니다." : "찜을 해제했습니다.");
    }

    /** Like or scrap of a review/tip: TalkInteractionResult {code, message, likeCount}. */
    static Object mark(BackendServer s, BackendServer.Request req, String store, boolean on) {
        JsonObject user = CoreApi.user(s, req);
        if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
        String no = req.path("no");
        if (find(s.data.getAsJsonArray("reviews"), "articleNo", no) == null) return BackendServer.result("F", "게시물이 없습니다.");
        setMark(s, store, "articleNo", no, str(user, "userNo"), on);
        JsonObject reply = BackendServer.result("S", "success");
        reply.addProperty("likeCount", String.valueOf(markCount(s, "reviewLikes", "articleNo", no)));
        return reply;
    }

    static JsonObject writer(BackendServer s, String userNo) {
        JsonObject u = find(s.data.getAsJsonArray("users"), "userNo", userNo);
        if (u == null && s.data.has("myUsers")) u = find(s.data.getAsJsonArray("myUsers"), "userNo", userNo);
        return u;
    }

    /** A review or tip as TalkV4/ProductReviewV4 read it, with the viewer's like/scrap marks and counts from the stores. */
    static JsonObject article(BackendServer s, JsonObject r, JsonObject user) {
        JsonObject a = r.deepCopy();
        String no = str(r, "articleNo");
        JsonObject w = writer(s, str(r, "userNo"));
        a.addProperty("userNickname", str(w, "nickname"));
        a.addProperty("userProfileImageUrl", str(w, "profileUrl"));
        a.addProperty("userPersonalColor", str(w, "personalColor"));
        a.addProperty("userPersonalColorName", str(w, "personalColorName"));
        a.add("product", CoreApi.product(s, str(r, "productCode")));
        a.addProperty("likeCount", String.valueOf(markCount(s, "reviewLikes", "articleNo", no)));
        String userNo = user == null ? "" : str(user, "userNo");
        a.addProperty("likeYn", user != null && marked(s, "reviewLikes", "articleNo", no, userNo) ? "Y" : "N");
        a.addProperty("favYn", user != null && marked(s, "reviewFavs", "articleNo", no, userNo) ? "Y" : "N");
        a.addProperty("relationProductCount", "0");
        return a;
    }

    /** ProductDetailV4Object: the product, its brand, rating summary from its reviews, latest review and tip, and related products. */
    static JsonObject productDetail(BackendServer s, String code, JsonObject user) {
        JsonObject p = CoreApi.product(s, code);
        if (p == null) return null;
        String userNo = user == null ? "" : str(user, "userNo");
        JsonObject d = p.deepCopy();
        JsonObject info = find(s.data.getAsJsonArray("productInfos"), "productCode", code);
        for (String k : new String[]{"capacity", "lineDesc", "glossy", "pearl"}) d.addProperty(k, str(info, k));
        d.add("tags", info == null ? new JsonArray() : info.get("tags"));
        d.add("ratingItems", info == null ? new JsonArray() : info.get("ratingItems"));

        JsonObject brand = find(s.data.getAsJsonArray("brands"), "brandCode", str(p, "brandCode"));
        JsonObject b = new JsonObject();
        for (String k : new String[]{"brandCode", "brandName", "eventYn", "newProductYn", "newBrandYn"}) b.add(k, brand.get(k));
        b.add("brandImageUrl", brand.get("brandCircleImageUrl"));
        d.add("brand", b);
        d.add("brandImageUrl", brand.get("brandCircleImageUrl"));

        // 평점 요약은 이 제품의 평가(R)에서 계산
        int[] counts = new int[6];
        int total = 0, sum = 0, rated = 0;
        JsonObject latestReview = null, latestTip = null;
        JsonArray reviewMedias = new JsonArray();
        boolean myReview = false;
        for (JsonElement e : s.data.getAsJsonArray("reviews")) {
            JsonObject r = e.getAsJsonObject();
            if (!code.equals(str(r, "productCode"))) continue;
            if ("R".equals(str(r, "articleSubType"))) {
                try {
                    int score = Math.max(1, Math.min(5, (int) Math.round(Double.parseDouble(str(r, "userRating")))));
                    counts[score]++;
                    sum += score;
                    rated++;
                } catch (NumberFormatException notRated) {
                    // 평점 없는 평가는 개수에만 들어감
                }
                total++;
                latestReview = r;
                if (r.has("medias")) r.getAsJsonArray("medias").forEach(reviewMedias::add);
                if (userNo.equals(str(r, "userNo"))) myReview = true;
            } else {
                latestTip = r;
            }
        }
        d.addProperty("reviewCount", String.valueOf(total));
        d.addProperty("rating", rated == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.1f", (double) sum / rated));
        for (int i = 1; i <= 5; i++) d.addProperty("rating" + i + "Count", String.valueOf(counts[i]));
        d.add("reviewMedias", reviewMedias);
        d.add("review", latestReview == null ? null : article(s, latestReview, user));
        d.add("beautyTip", latestTip == null ? null : article(s, latestTip, user));
        d.addProperty("myReviewYn", myReview ? "Y" : "N");
        d.addProperty("myPouchYn", user != null && WebApi.inPouch(s, userNo, code) != null ? "Y" : "N");
        d.addProperty("favYn", user != null && marked(s, "productFavs", "productCode", code, userNo) ? "Y" : "N");
        d.add("videos", new JsonArray());

        // 같은 라인 / 비슷한(같은 퍼스널컬러, 다른 라인) / 같은 브랜드 다른 라인 추천
        JsonArray sameLine = new JsonArray(), similar = new JsonArray(), suggest = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("products")) {
            JsonObject o = CoreApi.product(s, str(e.getAsJsonObject(), "productCode"));
            if (str(o, "lineCode").equals(str(p, "lineCode"))) {
                sameLine.add(o);
                continue;
            }
            boolean sharesColour = false;
            for (JsonElement c : o.getAsJsonArray("productPersonalColors")) sharesColour |= p.getAsJsonArray("productPersonalColors").contains(c);
            if (sharesColour) similar.add(o);
            if (str(o, "brandCode").equals(str(p, "brandCode"))) suggest.add(o);
        }
        d.add("sameLineProducts", sameLine);
        d.add("similarProducts", similar);
        d.addProperty("similarProductCount", String.valueOf(similar.size()));
        d.add("suggestProducts", suggest);
        return d;
    }
}
