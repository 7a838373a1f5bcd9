// Stand-in backend (see BackendServer): the account endpoints of log in / sign up — sign-up (e-mail and
// SNS), e-mail and nickname checks, find / change / postpone / temporary password, release dormant,
// withdraw, the terms list and the terms pages. Accounts live in the same "users" array that CoreApi's sign-in reads;
// an account's "state" (dormant, locked, old_password, temp_password, blocked, withdrawn) drives the codes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

public class LoginApi {
    static final String TEMP_PASSWORD_CHARS = "abcdefghijkmnpqrstuvwxyz23456789";
    static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer s) {
        s.post("/api/v4/user/{type}/signup.do", req -> signUp(s, req.path("type"), req.json()));
        s.get("/api/v4/user/{type}/check/email.do", req -> {
            String email = req.query("email");
            if (email == null || email.trim().isEmpty()) return BackendServer.result("F", "이메일을 입력해 주세요.");
            return activeByEmail(s, email.trim()) != null
                    ? BackendServer.result("U02", "이미 가입된 이메일입니다.")
                    : BackendServer.result("S", "사용할 수 있는 이메일입니다.");
        });
        s.get("/api/v4/user/{type}/check/nickname.do", req -> {
            String nickname = req.query("nickname");
            if (nickname == null || nickname.trim().isEmpty()) return BackendServer.result("F", "닉네임을 입력해 주세요.");
            return nicknameTaken(s, nickname.trim())
                    ? BackendServer.result("C03", "이미 사용 중인 닉네임입니다.")
                    : BackendServer.result("S", "사용할 수 있는 닉네임입니다.");
        });
        s.post("/api/v4/user/find/password.do", req -> findPassword(s, req.json()));
        s.post("/api/v4/user/password.do", req -> {
            JsonObject user = CoreApi.user(s, req);
            if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
            JsonObject body = req.json();
            if (!CoreApi.str(body, "password").equals(CoreApi.str(user, "passwordHash"))) {
                return BackendServer.result("U04", "현재 비밀번호가 일치하지 않습니다.");
            }
            String newPassword = CoreApi.str(body, "newPassword");
            if (newPassword.isEmpty()) return BackendServer.result("F", "새 비밀번호를 입력해 주세요.");
            user.addProperty("passwordHash", newPassword);
            clearPasswordState(user);
            return BackendServer.result("S", "비밀번호가 변경되었습니다.");
        });
        s.post("/api/v4/user/passwordtime.do", req -> {
            JsonObject user = CoreApi.user(s, req);
            if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
            if ("old_password".equals(CoreApi.str(user, "state"))) user.addProperty("state", "");
            user.addProperty("passwordTime", String.valueOf(System.currentTimeMillis()));
            return BackendServer.result("S", "다음에 변경하기로 했습니다.");
        });
        s.post("/api/v4/user/{type}/release/dormant.do", req -> {
            JsonObject body = req.json();
            JsonObject user = byUsername(s, CoreApi.str(body, "username"));
            if (user == null) return BackendServer.result("U01", "가입되지 않은 계정입니다.");
            String password = CoreApi.str(body, "password");
            // e-mail accounts send the password hash; SNS accounts send their raw SNS token here.
            if (!password.equals(CoreApi.str(user, "passwordHash")) && !CoreApi.hash(password).equals(CoreApi.str(user, "passwordHash"))) {
                return BackendServer.result("F", "계정 정보가 일치하지 않습니다.");
            }
            if (!"dormant".equals(CoreApi.str(user, "state"))) return BackendServer.result("U11", "이미 휴면 해제된 계정입니다.");
            user.addProperty("state", "");
            return BackendServer.result("S", "휴면 상태가 해제되었습니다.");
        });
        s.post("/api/v4/user/withdraw.do", req -> {
            JsonObject user = CoreApi.user(s, req);
            if (user == null) return new BackendServer.Status(401, BackendServer.result("F", "로그인이 필요합니다."));
            user.addProperty("state", "withdrawn");
            user.addProperty("withdrawReason", CoreApi.str(req.json(), "reason"));
            user.addProperty("loginToken", "");
            user.remove("earlierTokens");
            return BackendServer.result("S", "탈퇴되었습니다.");
        });
        s.get("/api/user/terms.do", req -> s.data.getAsJsonArray("login_terms"));
        // A term's page (TermsFragment loads HOST + its url): its title and text, plainly.
        s.get("/mobile/terms/{type}.do", req -> {
            JsonObject term = CoreApi.find(s.data.getAsJsonArray("login_terms"), "type", req.path("type"));
            if (term == null) return BackendServer.PASS;
            return "<html><body><h1>" + CoreApi.str(term, "title") + "</h1><p>" + CoreApi.str(term, "contents") + "</p></body></html>";
        });
    }

    /** username / password come hashed as the app sends them; the account keeps them as they came. */
    static Object signUp(BackendServer s, String type, JsonObject body) throws Exception {
        String username = CoreApi.str(body, "username");
        String password = CoreApi.str(body, "password");
        String email = CoreApi.str(body, "email").trim();
        String nickname = CoreApi.str(body, "nickname").trim();
        if (username.isEmpty() || password.isEmpty()) return BackendServer.result("F", "계정 정보가 없습니다.");
        if (nickname.isEmpty()) return BackendServer.result("F", "닉네임을 입력해 주세요.");
        JsonObject existing = byUsername(s, username);
        if (existing != null && !"withdrawn".equals(CoreApi.str(existing, "state"))) {
            return BackendServer.result("U02", "이미 가입된 계정입니다.");
        }
        if (!email.isEmpty() && "ct".equals(type) && activeByEmail(s, email) != null) {
            return BackendServer.result("U02", "이미 가입된 이메일입니다.");
        }
        if (nicknameTaken(s, nickname)) return BackendServer.result("C03", "이미 사용 중인 닉네임입니다.");

        JsonArray users = s.data.getAsJsonArray("users");
        int userNo = 0;
        // Numbered past every member: my.json's members (myUsers) write, like, vote and follow too.
        JsonArray members = users.deepCopy();
        members.addAll(s.data.getAsJsonArray("myUsers"));
        for (JsonElement e : members) {
            userNo = Math.max(userNo, Integer.parseInt(CoreApi.str(e.getAsJsonObject(), "userNo")));
        }
        JsonObject user = new JsonObject();
        user.addProperty("userNo", String.valueOf(userNo + 1));
        user.addProperty("email", email);
        user.addProperty("usernameHash", username);
        // The app stores Base64(loginId) as user_id: loginId is what username is the Base64 of.
        user.addProperty("loginId", new String(Base64.getDecoder().decode(username), StandardCharsets.UTF_8));
        user.addProperty("loginType", type);
        user.addProperty("passwordHash", password);
        user.addProperty("nickname", nickname);
        user.addProperty("state", "");
        user.addProperty("birthday", CoreApi.str(body, "birthday"));
        user.addProperty("pushSendYn", "Y");
        for (String k : new String[]{"agreement1Yn", "agreement2Yn", "agreement3Yn", "agreement4Yn"}) {
            user.addProperty(k, CoreApi.str(body, k));
        }
        user.addProperty("profileUrl", "");
        user.addProperty("personalColor", "");
        user.addProperty("personalColorName", "");
        user.addProperty("loginToken", "");
        user.addProperty("timeStamp", "");
        users.add(user);

        JsonObject u = new JsonObject();
        for (String k : new String[]{"userNo", "nickname", "birthday", "email", "loginType"}) u.add(k, user.get(k));
        JsonObject reply = BackendServer.result("S", "회원가입이 완료되었습니다.");
        reply.add("user", u);
        return reply;
    }

    /** Issues a temporary password for an e-mail account and "mails" it (kept in login_mails). */
    static Object findPassword(BackendServer s, JsonObject body) throws Exception {
        String email = CoreApi.str(body, "email").trim();
        JsonObject user = activeByEmail(s, email);
        if (user == null || !"ct".equals(CoreApi.str(user, "loginType").isEmpty() ? "ct" : CoreApi.str(user, "loginType"))) {
            return BackendServer.result("U01", "가입되지 않은 이메일입니다.");
        }
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < 8; i++) temp.append(TEMP_PASSWORD_CHARS.charAt(RANDOM.nextInt(TEMP_PASSWORD_CHARS.length())));
        temp.append(RANDOM.nextInt(90) + 10);
        user.addProperty("passwordHash", CoreApi.hash(temp.toString()));
        user.addProperty("state", "temp_password");
        JsonObject mail = new JsonObject();
        mail.addProperty("email", email);
        mail.addProperty("tempPassword", temp.toString());
        s.data.getAsJsonArray("login_mails").add(mail);
        return BackendServer.result("S", "임시 비밀번호를 보냈습니다.");
    }

    static void clearPasswordState(JsonObject user) {
        String state = CoreApi.str(user, "state");
        if ("old_password".equals(state) || "temp_password".equals(state) || "locked".equals(state)) user.addProperty("state", "");
        user.addProperty("passwordTime", String.valueOf(System.currentTimeMillis()));
    }

    /** The account a sign-in username (as the app sends it) names, as CoreApi's sign-in finds it (last match). */
    static JsonObject byUsername(BackendServer s, String username) throws Exception {
        JsonObject found = null;
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            String key = CoreApi.str(u, "usernameHash").isEmpty() ? CoreApi.hash(CoreApi.str(u, "email")) : CoreApi.str(u, "usernameHash");
            if (username.equals(key)) found = u;
        }
        return found;
    }

    static JsonObject activeByEmail(BackendServer s, String email) {
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (email.equalsIgnoreCase(CoreApi.str(u, "email")) && !"withdrawn".equals(CoreApi.str(u, "state"))) return u;
        }
        return null;
    }

    static boolean nicknameTaken(BackendServer s, String nickname) {
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (nickname.equals(CoreApi.str(u, "nickname")) && !"withdrawn".equals(CoreApi.str(u, "state"))) return true;
        }
        return false;
    }
}
