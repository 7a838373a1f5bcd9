// Stand-in backend (see BackendServer): My page, profile picture, alarms, colour chips, follows,
// blocks, consents, push settings and sign-out, kept per user in my.json's data (users: core.json).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MyApi {
    static final BackendServer.Status LOGGED_OUT = new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));

    static void register(BackendServer s) {
        s.get("/api/v2/my/my.do", req -> {
            JsonObject u = CoreApi.user(s, req);
            return u == null ? LOGGED_OUT : myInfo(s, u);
        });
        s.post("/api/v2/my/user.do", req -> {
            JsonObject u = CoreApi.user(s, req);
            if (u == null) return LOGGED_OUT;
            JsonObject body = req.json();
            for (String k : new String[]{"nickname", "statusMessage", "instagramUrl", "youtubeUrl", "facebookUrl", "nblogUrl"}) {
                if (body.has(k)) u.add(k, body.get(k));
            }
            return BackendServer.GSON.toJson("S");
        });
        s.post("/api/v4/profile/upload.do", req -> {
            JsonObject u = CoreApi.user(s, req);
            if (u == null) return LOGGED_OUT;
            if (!req.text().contains("name=\"uploaded_file\"")) return new BackendServer.Status(400, BackendServer.result("F", "no uploaded_file"));
            String url = "/upload/profile/" + CoreApi.str(u, "userNo") + "-" + req.body.length + ".jpg";
            u.addProperty("profileUrl", url);
            return BackendServer.GSON.toJson(url);
        });
        s.get("/api/profile/delete.do", req -> {
            JsonObject u = CoreApi.user(s, req);
            if (u == null) return LOGGED_OUT;
            u.addProperty("profileUrl", "");
            return BackendServer.GSON.toJson("S");
        });

        // 알림: the list marks what it returns as read; the count is the unread ones.
        s.get("/api/alarm.do", req -> {
            JsonObject u = CoreApi.user(s, req);
            if (u == null) return LOGGED_OUT;
            List<JsonObject> mine = mine(s, "myAlarms", u);
            JsonObject page = CoreApi.paged(mine, req.queryInt("page", 1), 20);
            for (JsonElement a : page.getAsJsonArray("data")) a.getAsJsonObject().addProperty("readYn", "Y");
            return page;
        });
        s.get("/api/v4/alarm/count.do", req -> {
            JsonObject u = CoreApi.user(s, req);
            if (u == null) return LOGGED_OUT;
            int unread = 0;
            for (JsonObject a : mine(s, "myAlarms", u)) if (!"Y".equals(CoreApi.str(a, "readYn"))) unread++;
            JsonObject reply = new JsonObject();
            reply.addProperty("alarmCount", unread);
            return reply;
        });

        s.post("/api/v4/user/delMyColorChip.do", req -> {
            JsonObject u = CoreApi.user(s, req);
            if (u == null) return LOGGED_OUT;
            String color = CoreApi.str(req.json(), "color");
            for (JsonObject c : mine(s, "myColorChips", u)) {
                if (c.get("color").getAsString().equalsIgnoreCase(color.replace("#", ""))) {
                    s.data.getAsJsonArray("myColorChips").remove(c);
                    return BackendServer.result("S", "컬러칩이 삭제되었습니다.");
                }
            }
            return BackendServer.result("F", "컬러칩이 없습니다.");
        });

        // 팔로우: each answers the number of follows from the user to followingUserNo (0 or 1).
        s.get("/api/v2/follow-check.do", req -> {
            JsonObject u = CoreApi.user(s, req);
            return u == null ? 0 : follow(s, u, req.query("followingUserNo")) == null ? 0 : 1;
        });
        s.get("/api/v2/follow-insert.do", req -> {
            JsonObject u = CoreApi.user(s, req);
            if (u == null) return LOGGED_OUT;
            String other = req.query("followingUserNo");
            if (user(s, other) == null) return new BackendServer.Status(400, 0);
            if (follow(s, u, other) == null) {
                JsonObject f = new JsonObject();
                f.addProperty("userNo", CoreApi.str(u, "userNo"));
                f.addProperty("followingUserNo", other);
                s.data.getAsJsonArray("myFollows").add(f);
            }
            return 1;
        });
        s.get("/api/v2/follow-delete.do", req -> {
            JsonObject u = CoreApi.user(s, req);
            if (u == null) return LOGGED_OUT;
            JsonObject f = follow(s, u, req.query("followingUserNo"));
            if (f != null) s.data.getAsJsonArray("myFollows").remove(f);
            return 0;
        });

        // 차단: blockYn Y adds, N removes.
        s.post("/api/user/block.do", req -> {
            JsonObject u = CoreApi.user(s, req);
            if (u == null) return LOGGED_OUT;
            JsonObject body = req.json();
            String other = CoreApi.str(body, "blockUserNo");
            JsonObject found = null;
            for (JsonObject b : mine(s, "myBlocks", u)) if (other.equals(CoreApi.str(b, "blockUserNo"))) found = b;
            if ("Y".equals(CoreApi.str(body, "blockYn"))) {
                if (user(s, other) == null) return BackendServer.result("F", "사용자가 없습니다.");
                if (found == null) {
                    JsonObject b = new JsonObject();
                    b.addProperty("userNo", CoreApi.str(u, "userNo"));
                    b.addProperty("blockUserNo", other);
                    b.addProperty("blockReason", CoreApi.str(body, "blockReason"));
                    s.data.getAsJsonArray("myBlocks").add(b);
                }
                return BackendServer.result("S", "차단되었습니다.");
            }
            if (found != null) s.data.getAsJsonArray("myBlocks").remove(found);
            return BackendServer.result("S", "차단이 해제되었습니다.");
        });
        s.post("/api/user/blockList.do", req -> {
            JsonObject u = CoreApi.user(s, req);
            if (u == null) return LOGGED_OUT;
            JsonArray data = new JsonArray();
            for (JsonObject b : mine(s, "myBlocks", u)) {
                JsonObject other = user(s, CoreApi.str(b, "blockUserNo"));
                JsonObject item = new JsonObject();
                item.addProperty("no", CoreApi.str(b, "blockUserNo"));
                item.addProperty("nickname", CoreApi.str(other, "nickname"));
                item.addProperty("profile", CoreApi.str(other, "profileUrl"));
                item.add("personalColor", other == null ? null : other.get("personalColor"));
                item.addProperty("userId", CoreApi.str(u, "email"));
                item.addProperty("blockUserId", CoreApi.str(other, "email"));
                item.addProperty("blockReason", CoreApi.str(b, "blockReason"));
                data.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            return reply;
        });

        s.get("/api/v4/user/signout.do", req -> {
            JsonObject u = CoreApi.user(s, req);
            if (u == null) return LOGGED_OUT;
            u.addProperty("loginToken", "");
            u.remove("earlierTokens");
            return BackendServer.result("S", "로그아웃 되었습니다.");
        });

        // 동의: {receive: Y|N}
        s.post("/api/v4/user/agree/privacy.do", req -> agree(s, req, "sensitiveYn", "민감정보 수집 및 이용 동의가 "));
        s.post("/api/v4/user/agree/marketing.do", req -> agree(s, req, "agreement4Yn", "이벤트 및 혜택 알림 수신 동의가 "));
        s.post("/api/v4/user/agree/push.do", req -> agree(s, req, "pushSendYn", "알림 수신 동의가 "));

        s.get("/api/v3/user/push/type.do", req -> {
            JsonObject u = CoreApi.user(s, req);
            if (u == null) return LOGGED_OUT;
            JsonObject p = push(s, u);
            JsonObject reply = new JsonObject();
            reply.add("etiquettePushSendYn", p.get("etiquettePushSendYn"));
            reply.addProperty("pushSendYn", CoreApi.str(u, "pushSendYn"));
            reply.add("pushRecvTypes", p.get("pushRecvTypes"));
            return reply;
        });
        s.post("/api/v3/user/push/type.do", req -> {
            JsonObject u = CoreApi.user(s, req);
            if (u == null) return LOGGED_OUT;
            JsonArray types = push(s, u).getAsJsonArray("pushRecvTypes");
            for (JsonElement e : req.json().getAsJsonArray("pushRecvTypes")) {
                JsonObject t = CoreApi.find(types, "pushType", CoreApi.str(e.getAsJsonObject(), "pushType"));
                if (t == null) types.add(e); else t.add("pushYn", e.getAsJsonObject().get("pushYn"));
            }
            return BackendServer.result("S", "success");
        });
        s.post("/api/v3/user/push/etiquette.do", req -> {
            JsonObject u = CoreApi.user(s, req);
            if (u == null) return LOGGED_OUT;
            push(s, u).addProperty("etiquettePushSendYn", CoreApi.str(req.json(), "etiquettePushSendYn"));
            return BackendServer.result("S", "success");
        });
    }

    static Object agree(BackendServer s, BackendServer.Request req, String field, String what) {
        JsonObject u = CoreApi.user(s, req);
        if (u == null) return LOGGED_OUT;
        String receive = "Y".equals(CoreApi.str(req.json(), "receive")) ? "Y" : "N";
        if ("sensitiveYn".equals(field)) push(s, u).addProperty(field, receive);
        else u.addProperty(field, receive);
        return BackendServer.result("S", what + ("Y".equals(receive) ? "완료되었습니다." : "해지되었습니다."));
    }

    /** My page summary (vo.MyInfo) of the user, counted from the data. */
    static JsonObject myInfo(BackendServer s, JsonObject u) {
        JsonObject info = new JsonObject();
        info.addProperty("no", CoreApi.str(u, "userNo"));
        info.addProperty("email", CoreApi.str(u, "email"));
        info.addProperty("nickname", CoreApi.str(u, "nickname"));
        info.addProperty("profile", CoreApi.str(u, "profileUrl"));
        info.addProperty("statusMessage", CoreApi.str(u, "statusMessage"));
        info.addProperty("personalColor", CoreApi.str(u, "personalColor"));
        info.addProperty("colorName", CoreApi.str(u, "personalColorName"));
        for (String k : new String[]{"instagramUrl", "youtubeUrl", "facebookUrl", "nblogUrl"}) info.addProperty(k, CoreApi.str(u, k));
        int unread = 0;
        for (JsonObject a : mine(s, "myAlarms", u)) if (!"Y".equals(CoreApi.str(a, "readYn"))) unread++;
        info.addProperty("alarmCount", unread);
        return info;
    }

    /** A user of core.json's users or of my.json's other users. */
    static JsonObject user(BackendServer s, String userNo) {
        JsonObject u = CoreApi.find(s.data.getAsJsonArray("users"), "userNo", userNo);
        return u != null ? u : CoreApi.find(s.data.getAsJsonArray("myUsers"), "userNo", userNo);
    }

    /** The entries of a my.json list that belong to the user. */
    static List<JsonObject> mine(BackendServer s, String key, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray(key)) {
            if (CoreApi.str(u, "userNo").equals(CoreApi.str(e.getAsJsonObject(), "userNo"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonObject follow(BackendServer s, JsonObject u, String other) {
        for (JsonObject f : mine(s, "myFollows", u)) if (CoreApi.str(f, "followingUserNo").equals(other)) return f;
        return null;
    }

    /** The user's push settings, made with everything off on first use. */
    static JsonObject push(BackendServer s, JsonObject u) {
        List<JsonObject> mine = mine(s, "myPushSettings", u);
        if (!mine.isEmpty()) return mine.get(0);
        JsonObject p = new JsonObject();
        p.addProperty("userNo", CoreApi.str(u, "userNo"));
        p.addProperty("etiquettePushSendYn", "N");
        p.addProperty("sensitiveYn", "N");
        JsonArray types = new JsonArray();
        for (String t : new String[]{"A", "C", "FW", "FI"}) {
            JsonObject o = new JsonObject();
            o.addProperty("pushType", t);
            o.addProperty("pushYn", "N");
            types.add(o);
        }
        p.add("pushRecvTypes", types);
        s.data.getAsJsonArray("myPushSettings").add(p);
        return p;
    }
}
