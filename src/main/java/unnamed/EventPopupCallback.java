/*
 * Reads the event popup list from the response and shows one NoticePopupDialog for each popup that
 * is not currently hidden. Each popup's stored preference, keyed by popupId, is checked with
 * NoticePopupCallback.isHidden. A failure is only logged.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.vo.PopList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 이벤트 팝업 목록 응답: "다시 보지 않기" 로 저장된 기간이 지나지 않은 팝업을 빼고 띄운다.
 */
public class EventPopupCallback implements IResponseRetrofitCallBack {
    public final HomeActivity activity;

    public EventPopupCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // A finishing activity is skipped, so no dialogs are attached to a closing screen.
        if (!response.isSuccessful() || response.body() == null || activity.isFinishing()) {
            return;
        }
        // The body's toString() is parsed as JSON. A missing or non-array "data" gives null and
        // ends the method.
        JSONArray popups = new JSONObject(response.body().toString()).optJSONArray("data");
        if (popups == null) {
            return;
        }
        for (int i = 0; i < popups.length(); i++) {
            // An element that is not a JSON object throws JSONException, which leaves this method
            // and skips the remaining popups.
            JSONObject p = popups.getJSONObject(i);
            // optString returns an empty string for any missing key, so PopList never gets null
            // fields from here.
            PopList data = new PopList(p.optString("popupId"), p.optString("popupType"), p.optString("title"), p.optString("content"),
                    p.optString("startTime"), p.optString("endTime"), p.optString("showYn"), p.optString("showTerm"), p.optString("linkType"),
                    p.optString("linkUrl"), p.optString("moveBtnNm"), p.optString("popupFileId"), p.optString("openYn"), p.optString("fileId"));
            if (NoticePopupCallback.isHidden(activity.preference.getData(data.getPopupId()))) {
                continue;
            }
            // Each remaining popup gets its own dialog, so several can open one after another.
            new NoticePopupDialog(activity, data).show();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // String.valueOf turns a null message into the text null.
        NetworkLog.e(String.valueOf(t.getMessage()));
    }
}
