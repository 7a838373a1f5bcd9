// Stand-in backend (see BackendServer): the talk area — beauty-talk categories and list, free-talk
// list, evaluation / tip / free-talk detail (with comments and the "another review" block), likes
// and scraps of free talks, comments (write, reply, edit, delete, like) on reviews, free talks and
// casts, reports of posts and comments, deleting one's own post, other evaluations of a product,
// a post's media and related products, and the plain cast web pages. Reviews and tips live in
// "reviews" (with their likes / scraps in "reviewLikes" / "reviewFavs", see ProductApi), free talks
// in "talk_freetalks" (both also written by WriteApi), comments in "talk_comments".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.CoreApi.find;
import static backend.CoreApi.str;

public class TalkApi {
    static final String[] COMMENT_KINDS = {"review", "talk", "cast"};

    static void register(BackendServer s) {
        s.get("/api/v4/review/categories.do", req -> {
            JsonObject reply = new JsonObject();
            reply.add("data", s.data.getAsJsonArray("talk_categories").deepCopy());
            return reply;
        });

        // 뷰티톡 목록: 카테고리(제품 종류), 평가(R)/팁(T), 제품으로 거르고 최신 글부터
        s.get("/api/v4/reviews.do", req -> {
            JsonObject user = CoreApi.user(s, req);
            String filter = req.query("filter");
            String subType = req.query("articleSubType");
            String productCode = req.query("productCode");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("reviews")) {
                JsonObject r = e.getAsJsonObject();
                if (!empty(subType) && !subType.equals(str(r, "articleSubType"))) continue;
                if (!empty(productCode) && !productCode.equals(str(r, "productCode"))) continue;
                if (!empty(filter) && !filter.equals(str(CoreApi.product(s, str(r, "productCode")), "productType"))) continue;
                list.add(0, review(s, r, user));
            }
            return CoreApi.paged(list, req.queryInt("page", 1), req.queryInt("size", 10));
        });

        // 자유톡 목록: 말머리(D/Q/I)로 거르고 최신 글부터
        s.get("/api/v4/talks.do", req -> {
            JsonObject user = CoreApi.user(s, req);
            String subType = req.query("articleSubType");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("talk_freetalks")) {
                JsonObject t = e.getAsJsonObject();
                if (!empty(subType) && !subType.equals(str(t, "articleSubType"))) continue;
                list.add(0, freeTalk(s, t, user));
            }
            return CoreApi.paged(list, req.queryInt("page", 1), req.queryInt("size", 10));
        });

        // 상세 (임시저장/수정 조회는 WriteApi 가 먼저 받는다)
        s.get("/api/v4/review/{no}.do", req -> {
            JsonObject r = find(s.data.getAsJsonArray("reviews"), "articleNo", req.path("no"));
            if (r == null) return deleted();
            bumpRead(r);
            JsonObject user = CoreApi.user(s, req);
            JsonObject out = review(s, r, user);
            out.add("comments", comments(s, user, "review", str(r, "articleNo")));
            if ("R".equals(str(r, "articleSubType"))) {
                List<JsonObject> others = others(s, str(r, "articleNo"), str(r, "productCode"));
                out.addProperty("otherReviewCount", String.valueOf(others.size()));
                if (!others.isEmpty()) out.add("otherReview", review(s, others.get(0), user));
            }
            return out;
        });
        s.get("/api/v4/talk/{no}.do", req -> {
            JsonObject t = find(s.data.getAsJsonArray("talk_freetalks"), "articleNo", req.path("no"));
            if (t == null) return deleted();
            bumpRead(t);
            JsonObject user = CoreApi.user(s, req);
            JsonObject out = freeTalk(s, t, user);
            out.add("comments", comments(s, user, "talk", str(t, "articleNo")));
            return out;
        });

        // 자유톡 좋아요 / 스크랩 (평가·팁은 ProductApi)
        s.get("/api/v4/talk/{no}/like.do", req -> mark(s, req, "talk_freetalkLikes", true));
        s.get("/api/v4/talk/{no}/like/delete.do", req -> mark(s, req, "talk_freetalkLikes", false));
        s.get("/api/v4/talk/{no}/fav.do", req -> mark(s, req, "talk_freetalkFavs", true));
        s.get("/api/v4/talk/{no}/fav/delete.do", req -> mark(s, req, "talk_freetalkFavs", false));

        // 댓글
        for (String kind : COMMENT_KINDS) {
            s.get("/api/v4/" + kind + "/{no}/comments.do", req -> BackendServer.ok(comments(s, CoreApi.user(s, req), kind, req.path("no"))));
            s.post("/api/v4/" + kind + "/{no}/comment.do", req -> addComment(s, req, kind, req.path("no")));
            s.post("/api/v4/" + kind + "/{no}/comment/{c}/modify.do", req -> modifyComment(s, req, kind, req.path("c")));
            s.get("/api/v4/" + kind + "/{no}/comment/{c}/delete.do", req -> deleteComment(s, req, kind, req.path("c")));
            s.get("/api/v4/" + kind + "/{no}/comment/{c}/fav.do", req -> likeComment(s, req, kind, req.path("c"), true));
            s.get("/api/v4/" + kind + "/{no}/comment/{c}/fav/delete.do", req -> likeComment(s, req, kind, req.path("c"), false));
        }

        // 신고: 게시글(작성자), 댓글(댓글 작성자). 다른 화면의 댓글은 다음 처리기로 넘긴다.
        s.post("/api/review/{no}/reportUser.do", req -> report(s, req, "review", s.data.getAsJsonArray("reviews")));
        s.post("/api/talk/{no}/reportUser.do", req -> report(s, req, "talk", s.data.getAsJsonArray("talk_freetalks")));
        s.post("/api/comment/{no}/reportUser.do", req -> {
            JsonObject c = find(s.data.getAsJsonArray("talk_comments"), "commentNo", req.path("no"));
            if (c == null) return BackendServer.PASS;
            JsonObject user = CoreApi.user(s, req);
            if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
            JsonObject r = new JsonObject();
            r.addProperty("commentNo", str(c, "commentNo"));
            r.addProperty("userNo", str(user, "userNo"));
            r.addProperty("blockUserNo", str(req.json(), "blockUserNo"));
            s.data.getAsJsonArray("talk_commentReports").add(r);
            return BackendServer.result("S", "신고되었습니다.");
        });

        // 내 글 삭제
        s.get("/api/v4/review/{no}/delete.do", req -> remove(s, req, s.data.getAsJsonArray("reviews")));
        s.get("/api/v4/talk/{no}/delete.do", req -> remove(s, req, s.data.getAsJsonArray("talk_freetalks")));

        // 같은 제품의 다른 평가
        s.get("/api/v4/review/{articleNo}/other/{productCode}.do", req -> {
            JsonObject user = CoreApi.user(s, req);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : others(s, req.path("articleNo"), req.path("productCode"))) list.add(review(s, r, user));
            return CoreApi.paged(list, req.queryInt("page", 1), req.queryInt("size", 10));
        });

        // 게시글의 미디어 / 관련 제품
        for (String kind : new String[]{"review", "talk"}) {
            s.get("/api/v4/" + kind + "/{no}/medias.do", req -> {
                JsonObject a = find(articles(s, kind), "articleNo", req.path("no"));
                if (a == null) return deleted();
                JsonObject reply = new JsonObject();
                reply.add("data", a.has("medias") ? a.get("medias").deepCopy() : new JsonArray());
                return reply;
            });
            s.get("/api/v4/" + kind + "/{no}/relationProducts.do", req -> {
                JsonObject a = find(articles(s, kind), "articleNo", req.path("no"));
                if (a == null) return deleted();
                JsonObject reply = new JsonObject();
                reply.add("data", relationProducts(s, a));
                return reply;
            });
        }

        // 캐스트 웹 화면: 목록의 항목은 android.onDetail 로, 상세의 댓글은 android.onComment / onPopReply 로 앱을 부른다
        s.get("/mobile/v4/casts.do", req -> {
            StringBuilder html = new StringBuilder("<html><body><ul>");
            for (JsonElement e : casts(s)) {
                JsonObject c = e.getAsJsonObject();
                html.append("<li><a href=\"#\" onclick=\"android.onDetail('").append(str(c, "magazineNo")).append("')\">")
                        .append(str(c, "title")).append("</a></li>");
            }
            return html.append("</ul></body></html>").toString();
        });
        s.get("/mobile/v4/cast.do", req -> {
            JsonObject c = find(casts(s), "magazineNo", req.query("no"));
            if (c == null) return deleted();
            StringBuilder html = new StringBuilder("<html><body><h1>").append(str(c, "title")).append("</h1><ul>");
            for (JsonElement e : comments(s, CoreApi.user(s, req), "cast", str(c, "magazineNo"))) {
                JsonObject o = e.getAsJsonObject();
                html.append("<li>").append(str(o, "userNickname")).append(": ").append(str(o, "comments")).append("</li>");
            }
            return html.append("</ul></body></html>").toString();
        });
    }

    static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    static JsonArray articles(BackendServer s, String kind) {
        return s.data.getAsJsonArray("talk".equals(kind) ? "talk_freetalks" : "reviews");
    }

    static JsonArray casts(BackendServer s) {
        JsonObject main = s.data.has("main") ? s.data.getAsJsonObject("main") : null;
        return main != null && main.has("casts") ? main.getAsJsonArray("casts") : new JsonArray();
    }

    static Object deleted() {
        return new BackendServer.Status(404, BackendServer.result("D02", "삭제된 게시글입니다."));
    }

    static void bumpRead(JsonObject a) {
        int n = str(a, "readCount").isEmpty() ? 0 : Integer.parseInt(str(a, "readCount"));
        a.addProperty("readCount", String.valueOf(n + 1));
    }

    /** A review or tip (ProductApi.article) with its comment count and related-product count. */
    static JsonObject review(BackendServer s, JsonObject r, JsonObject user) {
        JsonObject a = ProductApi.article(s, r, user);
        a.addProperty("commentCount", String.valueOf(commentCount(s, "review", str(r, "articleNo"))));
        a.addProperty("relationProductCount", String.valueOf(relationProducts(s, r).size()));
        return a;
    }

    /** A free talk as TalkV4: its fields, its writer, the viewer's marks and the counts. */
    static JsonObject freeTalk(BackendServer s, JsonObject t, JsonObject user) {
        JsonObject a = t.deepCopy();
        String no = str(t, "articleNo");
        JsonObject w = ProductApi.writer(s, str(t, "userNo"));
        a.addProperty("userNickname", str(w, "nickname"));
        a.addProperty("userProfileImageUrl", str(w, "profileUrl"));
        a.addProperty("userPersonalColor", str(w, "personalColor"));
        a.addProperty("userPersonalColorName", str(w, "personalColorName"));
        String userNo = user == null ? "" : str(user, "userNo");
        a.addProperty("likeCount", String.valueOf(ProductApi.markCount(s, "talk_freetalkLikes", "articleNo", no)));
        a.addProperty("likeYn", user != null && ProductApi.marked(s, "talk_freetalkLikes", "articleNo", no, userNo) ? "Y" : "N");
        a.addProperty("favYn", user != null && ProductApi.marked(s, "talk_freetalkFavs", "articleNo", no, userNo) ? "Y" : "N");
        a.addProperty("commentCount", String.valueOf(commentCount(s, "talk", no)));
        a.add("relationProducts", relationProducts(s, t));
        a.addProperty("relationProductCount", String.valueOf(a.getAsJsonArray("relationProducts").size()));
        return a;
    }

    /** The attached products, as the catalogue has them now. */
    static JsonArray relationProducts(BackendServer s, JsonObject a) {
        JsonArray out = new JsonArray();
        if (!a.has("relationProducts") || !a.get("relationProducts").isJsonArray()) return out;
        for (JsonElement e : a.getAsJsonArray("relationProducts")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject current = CoreApi.product(s, str(p, "productCode"));
            out.add(current != null ? current : p.deepCopy());
        }
        return out;
    }

    /** Evaluations (R) of the product other than articleNo, newest first. */
    static List<JsonObject> others(BackendServer s, String articleNo, String productCode) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("reviews")) {
            JsonObject r = e.getAsJsonObject();
            if ("R".equals(str(r, "articleSubType")) && productCode.equals(str(r, "productCode")) && !articleNo.equals(str(r, "articleNo"))) list.add(0, r);
        }
        return list;
    }

    /** Like or scrap of a free talk: TalkInteractionResult {code, message, likeCount}. */
    static Object mark(BackendServer s, BackendServer.Request req, String store, boolean on) {
        JsonObject user = CoreApi.user(s, req);
        if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
        String no = req.path("no");
        if (find(s.data.getAsJsonArray("talk_freetalks"), "articleNo", no) == null) return BackendServer.result("F", "게시물이 없습니다.");
        ProductApi.setMark(s, store, "articleNo", no, str(user, "userNo"), on);
        JsonObject reply = BackendServer.result("S", "success");
        reply.addProperty("likeCount", String.valueOf(ProductApi.markCount(s, "talk_freetalkLikes", "articleNo", no)));
        return reply;
    }

    static Object report(BackendServer s, BackendServer.Request req, String kind, JsonArray articles) {
        JsonObject user = CoreApi.user(s, req);
        if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
        if (find(articles, "articleNo", req.path("no")) == null) return deleted();
        JsonObject r = new JsonObject();
        r.addProperty("kind", kind);
        r.addProperty("articleNo", req.path("no"));
        r.addProperty("userNo", str(user, "userNo"));
        r.addProperty("blockUserNo", str(req.json(), "blockUserNo"));
        s.data.getAsJsonArray("talk_reports").add(r);
        return BackendServer.result("S", "신고되었습니다.");
    }

    /** Deletes one's own post: TalkRegResult {code, message, articleNo}. */
    static Object remove(BackendServer s, BackendServer.Request req, JsonArray articles) {
        JsonObject user = CoreApi.user(s, req);
        if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
        JsonObject a = find(articles, "articleNo", req.path("no"));
        if (a == null) return deleted();
        if (!str(user, "userNo").equals(str(a, "userNo"))) return new BackendServer.Status(403, BackendServer.result("F", "본인의 글만 지울 수 있습니다."));
        articles.remove(a);
        JsonObject reply = BackendServer.result("S", "삭제되었습니다.");
        reply.addProperty("articleNo", req.path("no"));
        return reply;
    }

    static boolean articleExists(BackendServer s, String kind, String no) {
        return "cast".equals(kind) ? find(casts(s), "magazineNo", no) != null : find(articles(s, kind), "articleNo", no) != null;
    }

    static JsonObject comment(BackendServer s, String kind, String commentNo) {
        JsonObject c = find(s.data.getAsJsonArray("talk_comments"), "commentNo", commentNo);
        return c != null && kind.equals(str(c, "kind")) && "N".equals(str(c, "delYn")) ? c : null;
    }

    static int commentCount(BackendServer s, String kind, String articleNo) {
        int n = 0;
        for (JsonElement e : s.data.getAsJsonArray("talk_comments")) {
            JsonObject c = e.getAsJsonObject();
            if (kind.equals(str(c, "kind")) && articleNo.equals(str(c, "articleNo")) && "N".equals(str(c, "delYn"))) n++;
        }
        return n;
    }

    /** CommentResult: {code, message, commentCount, favCount}. */
    static JsonObject commentResult(BackendServer s, String kind, String articleNo, JsonObject c, String message) {
        JsonObject r = BackendServer.result("S", message);
        r.addProperty("commentCount", String.valueOf(commentCount(s, kind, articleNo)));
        r.addProperty("favCount", c == null ? "0" : String.valueOf(c.getAsJsonArray("favUsers").size()));
        return r;
    }

    /**
     * Body {comments, rootParentNo, parentNo}. A reply hangs under the top-level comment of the
     * numbers it names (either number may be the top-level one), and answers the other.
     */
    static Object addComment(BackendServer s, BackendServer.Request req, String kind, String no) {
        JsonObject user = CoreApi.user(s, req);
        if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
        if (!articleExists(s, kind, no)) return deleted();
        JsonObject body = req.json();
        String text = str(body, "comments").trim();
        if (text.isEmpty()) return BackendServer.result("F", "댓글을 입력해 주세요.");
        String root = "";
        String parent = "";
        for (String n : new String[]{str(body, "rootParentNo"), str(body, "parentNo")}) {
            JsonObject c = n.isEmpty() ? null : find(s.data.getAsJsonArray("talk_comments"), "commentNo", n);
            if (c == null || !no.equals(str(c, "articleNo"))) continue;
            String top = str(c, "rootParentNo").isEmpty() ? n : str(c, "rootParentNo");
            if (root.isEmpty()) root = top;
            if (parent.isEmpty() || !n.equals(top)) parent = n;
        }
        if (!str(body, "rootParentNo").isEmpty() && root.isEmpty()) return BackendServer.result("F", "원 댓글이 없습니다.");
        JsonArray all = s.data.getAsJsonArray("talk_comments");
        int next = 7001;
        for (JsonElement e : all) next = Math.max(next, Integer.parseInt(str(e.getAsJsonObject(), "commentNo")) + 1);
        JsonObject c = new JsonObject();
        c.addProperty("commentNo", String.valueOf(next));
        c.addProperty("kind", kind);
        c.addProperty("articleNo", no);
        c.addProperty("userNo", str(user, "userNo"));
        c.addProperty("comments", text);
        c.addProperty("parentNo", parent);
        c.addProperty("rootParentNo", root);
        c.add("favUsers", new JsonArray());
        c.addProperty("delYn", "N");
        c.addProperty("createTime", new SimpleDateFormat("yyyy.MM.dd").format(new Date()));
        all.add(c);
        return commentResult(s, kind, no, c, "등록되었습니다.");
    }

    static Object ownComment(BackendServer s, BackendServer.Request req, String kind, String commentNo) {
        JsonObject user = CoreApi.user(s, req);
        if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
        JsonObject c = comment(s, kind, commentNo);
        if (c == null) return BackendServer.result("F", "댓글이 없습니다.");
        if (!str(c, "userNo").equals(str(user, "userNo"))) return BackendServer.result("F", "본인의 댓글만 고칠 수 있습니다.");
        return c;
    }

    static Object modifyComment(BackendServer s, BackendServer.Request req, String kind, String commentNo) {
        Object found = ownComment(s, req, kind, commentNo);
        if (!(found instanceof JsonObject) || ((JsonObject) found).has("code")) return found;
        JsonObject c = (JsonObject) found;
        String text = str(req.json(), "comments").trim();
        if (text.isEmpty()) return BackendServer.result("F", "댓글을 입력해 주세요.");
        c.addProperty("comments", text);
        return commentResult(s, kind, str(c, "articleNo"), c, "수정되었습니다.");
    }

    /** The comment is marked deleted; a top-level one with live replies stays listed as deleted. */
    static Object deleteComment(BackendServer s, BackendServer.Request req, String kind, String commentNo) {
        Object found = ownComment(s, req, kind, commentNo);
        if (!(found instanceof JsonObject) || ((JsonObject) found).has("code")) return found;
        JsonObject c = (JsonObject) found;
        c.addProperty("delYn", "Y");
        return commentResult(s, kind, str(c, "articleNo"), c, "삭제되었습니다.");
    }

    static Object likeComment(BackendServer s, BackendServer.Request req, String kind, String commentNo, boolean like) {
        JsonObject user = CoreApi.user(s, req);
        if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
        JsonObject c = comment(s, kind, commentNo);
        if (c == null) return BackendServer.result("F", "댓글이 없습니다.");
        JsonArray fav = c.getAsJsonArray("favUsers");
        JsonElement me = user.get("userNo");
        if (like && !fav.contains(me)) fav.add(me);
        if (!like) fav.remove(me);
        return commentResult(s, kind, str(c, "articleNo"), c, like ? "좋아요" : "좋아요 취소");
    }

    /** CommentV4 list: top-level comments (deleted ones only while they have live replies) with their replies. */
    static JsonArray comments(BackendServer s, JsonObject user, String kind, String no) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("talk_comments")) {
            JsonObject c = e.getAsJsonObject();
            if (kind.equals(str(c, "kind")) && no.equals(str(c, "articleNo"))) all.add(c);
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : all) {
            if (!str(c, "rootParentNo").isEmpty()) continue;
            JsonArray children = new JsonArray();
            for (JsonObject r : all) {
                if (!str(c, "commentNo").equals(str(r, "rootParentNo")) || !"N".equals(str(r, "delYn"))) continue;
                JsonObject child = shown(s, r, user);
                JsonObject parent = find(s.data.getAsJsonArray("talk_comments"), "commentNo", str(r, "parentNo"));
                JsonObject parentWriter = ProductApi.writer(s, str(parent, "userNo"));
                child.add("rootParentNo", r.get("rootParentNo"));
                child.add("parentNo", r.get("parentNo"));
                child.addProperty("parentUserNo", str(parent, "userNo"));
                child.addProperty("parentUserNickname", str(parentWriter, "nickname"));
                children.add(child);
            }
            if (!"N".equals(str(c, "delYn")) && children.size() == 0) continue;
            JsonObject top = shown(s, c, user);
            top.add("children", children);
            data.add(top);
        }
        return data;
    }

    static JsonObject shown(BackendServer s, JsonObject c, JsonObject user) {
        JsonObject o = new JsonObject();
        o.add("commentNo", c.get("commentNo"));
        o.add("contentNo", c.get("articleNo"));
        o.add("userNo", c.get("userNo"));
        JsonObject writer = ProductApi.writer(s, str(c, "userNo"));
        o.addProperty("userNickname", str(writer, "nickname"));
        // 사진이 없는 사용자는 주소를 보내지 않는다 (앱이 기본 이미지를 보여준다)
        if (!str(writer, "profileUrl").isEmpty()) o.addProperty("userProfileImageUrl", str(writer, "profileUrl"));
        o.add("comments", c.get("comments"));
        o.add("createTime", c.get("createTime"));
        o.add("createTimeStr", c.get("createTime"));
        o.addProperty("favCount", String.valueOf(c.getAsJsonArray("favUsers").size()));
        o.addProperty("favYn", user != null && c.getAsJsonArray("favUsers").contains(user.get("userNo")) ? "Y" : "N");
        o.add("delYn", c.get("delYn"));
        return o;
    }
}
