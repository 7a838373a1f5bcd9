// Stand-in backend (see BackendServer): Home's own endpoints — the line (event) banners, the notice
// and event popups, the weekly hot lips per tab, and the Brightcove stand-in's video catalog — computed
// from core.json's banners and products and home.json's popups and videos.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static backend.CoreApi.str;

public class HomeApi {
    static void register(BackendServer s) {
        // 라인 배너: 요청한 위치(또는 ALL)에 걸리고 오늘이 노출 기간 안인 배너
        s.get("/api/v3/eventBanners.do", req -> {
            String location = req.query("locationType");
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            JsonArray banners = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("eventBanners")) {
                JsonObject b = e.getAsJsonObject();
                boolean here = location == null || location.isEmpty() || "ALL".equals(location)
                        || "ALL".equals(str(b, "locationType")) || location.equals(str(b, "locationType"));
                if (here && str(b, "showStartTime").compareTo(today) <= 0 && today.compareTo(str(b, "showEndTime")) <= 0) {
                    banners.add(b);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("data", banners);
            return reply;
        });
        // 팝업: N 공지, E 이벤트. 열린(openYn=Y) 것 중 오늘이 기간 안인 것만
        s.get("/api/main/popup/{type}.do", req -> {
            String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
            JsonArray popups = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("homePopups")) {
                JsonObject p = e.getAsJsonObject();
                if (req.path("type").equals(str(p, "popupType")) && "Y".equals(str(p, "openYn"))
                        && str(p, "startTime").compareTo(today) <= 0 && today.compareTo(str(p, "endTime")) <= 0) {
                    popups.add(p);
                }
            }
            return BackendServer.ok(popups);
        });
        // 주간 인기 립: 상위 분류(종류/광택/퍼스널컬러)의 분류 코드가 붙은 상품을 주간 순위대로, 쪽 단위로
        s.get("/api/v4/main/weeklyLips.do", req -> {
            String parent = req.query("parentCategoryCode");
            String category = req.query("categoryCode");
            List<String> codes = new ArrayList<>();
            for (JsonElement g : s.data.getAsJsonArray("weeklyLipsCategories")) {
                if (parent == null || parent.isEmpty() || parent.equals(str(g.getAsJsonObject(), "parentCategoryCode"))) {
                    for (JsonElement c : g.getAsJsonObject().getAsJsonArray("categories")) codes.add(str(c.getAsJsonObject(), "categoryCode"));
                }
            }
            if (category != null && !category.isEmpty()) {
                codes.retainAll(List.of(category));
            }
            List<JsonObject> products = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                for (JsonElement c : p.getAsJsonArray("categories")) {
                    if (codes.contains(c.getAsString())) {
                        products.add(CoreApi.product(s, str(p, "productCode")));
                        break;
                    }
                }
            }
            products.sort(Comparator.comparingInt(p -> p.get("weeklyRank").getAsInt()));
            JsonObject reply = CoreApi.paged(products, req.queryInt("page", 1), req.queryInt("size", 10));
            reply.addProperty("parentCategoryCode", parent);
            reply.addProperty("categoryCode", category);
            return reply;
        });
        // 브라이트코브 카탈로그(Catalog stand-in 이 묻는 곳): 영상 id -> 이 서버의 클립 주소, 모르는 id 는 404
        s.get("/brightcove/videos/{videoId}", req -> {
            JsonObject video = CoreApi.find(s.data.getAsJsonArray("brightcoveVideos"), "videoId", req.path("videoId"));
            return video == null ? BackendServer.PASS : video;
        });
    }
}
