// Stand-in backend (see BackendServer): the web screens' native calls — event and notice comments
// (write, reply, edit, delete, like, report, photo attach) and the pouch (my pouch list, add and
// remove; product search and keyword suggestions are SearchApi's) — stored in web.json's state and
// core.json's products.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves the comment and pouch routes by reading and changing JSON arrays in the server's shared
 * data object. Every handler that changes state first looks up the caller through CoreApi.user and
 * answers 401 with an F result when there is none. Comments are found through comment(), which
 * ignores comments of the other type and any whose delYn is not "N". Deleting therefore only sets
 * delYn to "Y", and the comment then drops out of later lookups, counts and lists. After an add,
 * edit, delete or like, commentResult recounts the article's live comments and the comment's
 * likes, while commentList nests live comments one level deep: each top-level comment (empty
 * parentNo) carries the comments whose parentNo is its number. modifyComment and deleteComment
 * treat ownComment's answer as an error reply when it is not a JSON object or has a code property,
 * and a pouch entry is one userNo and productCode pair, added only when missing and removed only
 * when present.
 */
public class WebApi {
    static final String[] COMMENT_TYPES = {"event", "notice"};

    static void register(BackendServer s) {
        for (String type : COMMENT_TYPES) {
            s.get("/api/v4/" + type + "/{no}/comments.do", req -> commentList(s, req, type, req.path("no")));
            s.post("/api/v4/" + type + "/{no}/comment.do", req -> addComment(s, req, type, req.path("no")));
            s.post("/api/v3/" + type + "/{no}/comment.do", req -> addComment(s, req, type, req.path("no")));
            s.post("/api/v4/" + type + "/{no}/comment/{c}/modify.do", req -> modifyComment(s, req, type, req.path("c")));
            s.post("/api/" + type + "/commentNew/{c}.do", req -> modifyComment(s, req, type, req.path("c")));
            s.get("/api/v4/" + type + "/{no}/comment/{c}/delete.do", req -> deleteComment(s, req, type, req.path("c")));
            s.get("/api/v3/" + type + "/comment/{c}/delete.do", req -> deleteComment(s, req, type, req.path("c")));
            s.get("/api/v4/" + type + "/{no}/comment/{c}/fav.do", req -> likeComment(s, req, type, req.path("c"), true));
            s.get("/api/v4/" + type + "/{no}/comment/{c}/fav/delete.do", req -> likeComment(s, req, type, req.path("c"), false));
        }
        s.post("/api/comment/{no}/reportUser.do", req -> {
            JsonObject user = CoreApi.user(s, req);
            if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
            JsonObject comment = CoreApi.find(s.data.getAsJsonArray("webComments"), "commentNo", req.path("no"));
            if (comment == null) return BackendServer.result("F", "댓글이 없습니다.");
            JsonObject report = new JsonObject();
            report.addProperty("commentNo", req.path("no"));
            report.addProperty("userNo", CoreApi.str(user, "userNo"));
            report.addProperty("reason", CoreApi.str(req.json(), "reason"));
            s.data.getAsJsonArray("webCommentReports").add(report);
            return BackendServer.result("S", "신고되었습니다.");
        });
        s.post("/api/attach/event/upload.do", req -> {
            JsonObject user = CoreApi.user(s, req);
            if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
            JsonArray attachments = s.data.getAsJsonArray("webAttachments");
            String url = "/upload/event/" + (attachments.size() + 1) + ".jpg";
            JsonObject a = new JsonObject();
            a.addProperty("userNo", CoreApi.str(user, "userNo"));
            a.addProperty("url", url);
            a.addProperty("size", req.body == null ? 0 : req.body.length);
            attachments.add(a);
            return url;
        });

        s.get("/api/v2/my/fav/products.do", req -> {
            JsonObject user = CoreApi.user(s, req);
            if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("webPouch")) {
                JsonObject p = e.getAsJsonObject();
                if (!CoreApi.str(p, "userNo").equals(CoreApi.str(user, "userNo"))) continue;
                JsonObject product = CoreApi.find(s.data.getAsJsonArray("products"), "productCode", CoreApi.str(p, "productCode"));
                if (product != null) mine.add(pouchProduct(s, product, user));
            }
            int page = req.queryInt("page", 1);
            return CoreApi.paged(mine, page < 1 ? 1 : page, 20);
        });
        s.get("/api/v4/product/{code}/pouch.do", req -> pouch(s, req, true));
        s.get("/api/v4/product/{code}/pouch/delete.do", req -> pouch(s, req, false));
    }

    /** A product as the pouch lists show it (PouchProduct), with its brand name and the user's pouch mark. */
    static JsonObject pouchProduct(BackendServer s, JsonObject product, JsonObject user) {
        JsonObject p = product.deepCopy();
        JsonObject brand = CoreApi.find(s.data.getAsJsonArray("brands"), "brandCode", CoreApi.str(product, "brandCode"));
        p.addProperty("brandName", CoreApi.str(brand, "brandName"));
        p.addProperty("myPouchYn", user != null && inPouch(s, CoreApi.str(user, "userNo"), CoreApi.str(product, "productCode")) != null ? "Y" : "N");
        return p;
    }

    static JsonObject inPouch(BackendServer s, String userNo, String productCode) {
        for (JsonElement e : s.data.getAsJsonArray("webPouch")) {
            JsonObject p = e.getAsJsonObject();
            if (CoreApi.str(p, "userNo").equals(userNo) && CoreApi.str(p, "productCode").equals(productCode)) return p;
        }
        return null;
    }

    static Object pouch(BackendServer s, BackendServer.Request req, boolean add) {
        JsonObject user = CoreApi.user(s, req);
        if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
        String code = req.path("code");
        if (CoreApi.find(s.data.getAsJsonArray("products"), "productCode", code) == null) return BackendServer.result("F", "제품이 없습니다.");
        JsonObject entry = inPouch(s, CoreApi.str(user, "userNo"), code);
        if (add && entry == null) {
            entry = new JsonObject();
            entry.addProperty("userNo", CoreApi.str(user, "userNo"));
            entry.addProperty("productCode", code);
            s.data.getAsJsonArray("webPouch").add(entry);
        } else if (!add && entry != null) {
            s.data.getAsJsonArray("webPouch").remove(entry);
        }
        return BackendServer.result("S", add ? "파우치에 담았습니다." : "파우치에서 뺐습니다.");
    }

    static boolean articleExists(BackendServer s, String type, String no) {
        return "event".equals(type) ? CoreApi.find(s.data.getAsJsonArray("events"), "eventNo", no) != null
                : CoreApi.find(s.data.getAsJsonArray("notices"), "noticeNo", no) != null;
    }

    static JsonObject comment(BackendServer s, String type, String commentNo) {
        JsonObject c = CoreApi.find(s.data.getAsJsonArray("webComments"), "commentNo", commentNo);
        return c != null && type.equals(CoreApi.str(c, "type")) && "N".equals(CoreApi.str(c, "delYn")) ? c : null;
    }

    /** CommentResult: {code, message, commentCount, favCount}. */
    static JsonObject commentResult(BackendServer s, String type, String articleNo, JsonObject c, String message) {
        int count = 0;
        for (JsonElement e : s.data.getAsJsonArray("webComments")) {
            JsonObject o = e.getAsJsonObject();
            if (type.equals(CoreApi.str(o, "type")) && articleNo.equals(CoreApi.str(o, "articleNo")) && "N".equals(CoreApi.str(o, "delYn"))) count++;
        }
        JsonObject r = BackendServer.result("S", message);
        r.addProperty("commentCount", String.valueOf(count));
        r.addProperty("favCount", c == null ? "0" : String.valueOf(c.getAsJsonArray("favUsers").size()));
        return r;
    }

    static Object addComment(BackendServer s, BackendServer.Request req, String type, String no) {
        JsonObject user = CoreApi.user(s, req);
        if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
        if (!articleExists(s, type, no)) return BackendServer.result("F", "게시물이 없습니다.");
        JsonObject body = req.json();
        String text = CoreApi.str(body, "comments").trim();
        if (text.isEmpty()) return BackendServer.result("F", "댓글을 입력해 주세요.");
        String parentNo = CoreApi.str(body, "parentNo");
        if (!parentNo.isEmpty() && comment(s, type, parentNo) == null) return BackendServer.result("F", "원 댓글이 없습니다.");
        JsonArray all = s.data.getAsJsonArray("webComments");
        int next = 9001;
        for (JsonElement e : all) next = Math.max(next, Integer.parseInt(CoreApi.str(e.getAsJsonObject(), "commentNo")) + 1);
        JsonObject c = new JsonObject();
        c.addProperty("commentNo", String.valueOf(next));
        c.addProperty("type", type);
        c.addProperty("articleNo", no);
        c.addProperty("userNo", CoreApi.str(user, "userNo"));
        c.addProperty("comments", text);
        c.addProperty("parentNo", parentNo);
        c.addProperty("rootParentNo", CoreApi.str(body, "rootParentNo"));
        c.add("favUsers", new JsonArray());
        c.addProperty("delYn", "N");
        c.addProperty("createTime", "2026.12.16");
        all.add(c);
        return commentResult(s, type, no, c, "등록되었습니다.");
    }

    static Object ownComment(BackendServer s, BackendServer.Request req, String type, String commentNo) {
        JsonObject user = CoreApi.user(s, req);
        if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
        JsonObject c = comment(s, type, commentNo);
        if (c == null) return BackendServer.result("F", "댓글이 없습니다.");
        if (!CoreApi.str(c, "userNo").equals(CoreApi.str(user, "userNo"))) return BackendServer.result("F", "본인의 댓글만 고칠 수 있습니다.");
        return c;
    }

    static Object modifyComment(BackendServer s, BackendServer.Request req, String type, String commentNo) {
        Object found = ownComment(s, req, type, commentNo);
        if (!(found instanceof JsonObject) || ((JsonObject) found).has("code")) return found;
        JsonObject c = (JsonObject) found;
        String text = CoreApi.str(req.json(), "comments").trim();
        if (text.isEmpty()) return BackendServer.result("F", "댓글을 입력해 주세요.");
        c.addProperty("comments", text);
        return commentResult(s, type, CoreApi.str(c, "articleNo"), c, "수정되었습니다.");
    }

    static Object deleteComment(BackendServer s, BackendServer.Request req, String type, String commentNo) {
        Object found = ownComment(s, req, type, commentNo);
        if (!(found instanceof JsonObject) || ((JsonObject) found).has("code")) return found;
        JsonObject c = (JsonObject) found;
        c.addProperty("delYn", "Y");
        return commentResult(s, type, CoreApi.str(c, "articleNo"), c, "삭제되었습니다.");
    }

    static Object likeComment(BackendServer s, BackendServer.Request req, String type, String commentNo, boolean like) {
        JsonObject user = CoreApi.user(s, req);
        if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
        JsonObject c = comment(s, type, commentNo);
        if (c == null) return BackendServer.result("F", "댓글이 없습니다.");
        JsonArray fav = c.getAsJsonArray("favUsers");
        JsonElement me = user.get("userNo");
        if (like && !fav.contains(me)) fav.add(me);
        if (!like) fav.remove(me);
        return commentResult(s, type, CoreApi.str(c, "articleNo"), c, like ? "좋아요" : "좋아요 취소");
    }

    /** CommentListV4Object: {data:[top-level comments with their replies as children]}. */
    static Object commentList(BackendServer s, BackendServer.Request req, String type, String no) {
        JsonObject user = CoreApi.user(s, req);
        JsonArray data = new JsonArray();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("webComments")) {
            JsonObject c = e.getAsJsonObject();
            if (type.equals(CoreApi.str(c, "type")) && no.equals(CoreApi.str(c, "articleNo")) && "N".equals(CoreApi.str(c, "delYn"))) all.add(c);
        }
        for (JsonObject c : all) {
            if (!CoreApi.str(c, "parentNo").isEmpty()) continue;
            JsonObject top = shown(s, c, user);
            JsonArray children = new JsonArray();
            for (JsonObject r : all) {
                if (CoreApi.str(c, "commentNo").equals(CoreApi.str(r, "parentNo"))) children.add(shown(s, r, user));
            }
            top.add("children", children);
            data.add(top);
        }
        return BackendServer.ok(data);
    }

    static JsonObject shown(BackendServer s, JsonObject c, JsonObject user) {
        JsonObject o = new JsonObject();
        o.add("commentNo", c.get("commentNo"));
        o.add("contentNo", c.get("articleNo"));
        o.add("userNo", c.get("userNo"));
        JsonObject writer = CoreApi.find(s.data.getAsJsonArray("users"), "userNo", CoreApi.str(c, "userNo"));
        o.addProperty("userNickname", CoreApi.str(writer, "nickname"));
        o.add("comments", c.get("comments"));
        o.add("createTime", c.get("createTime"));
        o.addProperty("favCount", String.valueOf(c.getAsJsonArray("favUsers").size()));
        o.addProperty("favYn", user != null && c.getAsJsonArray("favUsers").contains(user.get("userNo")) ? "Y" : "N");
        o.add("delYn", c.get("delYn"));
        return o;
    }
}
