/*
 * Takes the notice popup list response, builds one PopList per entry and opens a NoticePopupDialog
 * for each entry except those hidden by a saved setting. Each popup's saved value is read from
 * activity.preference under its popupId and judged by isHidden. A failure only logs its message.
 */
package unnamed;

import android.text.TextUtils;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.vo.PopList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 공지 팝업 목록 응답: "다시 보지 않기" 로 저장된 기간이 지나지 않은 팝업을 빼고 띄운다.
 */
public class NoticePopupCallback implements IResponseRetrofitCallBack {
    public final HomeActivity activity;

    public NoticePopupCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Nothing is shown for a failed or empty response, or when the home screen is already
        // finishing, so no dialog is attached to a closing activity.
        if (!response.isSuccessful() || response.body() == null || activity.isFinishing()) {
            return;
        }
        // The body is parsed from its toString form. A missing or non-array "data" gives null, and
        // then no popup is shown.
        JSONArray popups = new JSONObject(response.body().toString()).optJSONArray("data");
        if (popups == null) {
            return;
        }
        for (int i = 0; i < popups.length(); i++) {
            JSONObject p = popups.getJSONObject(i);
            // optString yields an empty string for absent keys, so missing fields don't throw
            // here.
            PopList data = new PopList(p.optString("popupId"), p.optString("popupType"), p.optString("title"), p.optString("content"),
                    p.optString("startTime"), p.optString("endTime"), p.optString("showYn"), p.optString("showTerm"), p.optString("linkType"),
                    p.optString("linkUrl"), p.optString("moveBtnNm"), p.optString("popupFileId"), p.optString("openYn"), p.optString("fileId"));
            if (isHidden(activity.preference.getData(data.getPopupId()))) {
                continue;
            }
            // Each visible entry gets its own dialog, so one response can open several dialogs.
            new NoticePopupDialog(activity, data).show();
        }
    }

    /**
     * 저장 값 "기간||yyyyMMdd": 기간이 -1 이면 다시 보지 않음, 아니면 저장일부터 기간(일) 동안 숨김.
     */
    public static boolean isHidden(String saved) {
        if (TextUtils.isEmpty(saved) || !saved.contains("||")) {
            return false;
        }
        // The value splits into the period and the saved day. A period of "-1" hides the popup for
        // good, with no date parsing.
        String[] parts = saved.split("\\|\\|");
        if ("-1".equals(parts[0])) {
            return true;
        }
        try {
            Calendar until = Calendar.getInstance();
            until.setTime(new SimpleDateFormat("yyyyMMdd", Locale.KOREA).parse(parts[1]));
            until.add(Calendar.DATE, Integer.parseInt(parts[0]));
            // The end day is the saved day plus the period, formatted as yyyyMMdd, and the popup
            // is hidden while today compares lower. With a period of 3 saved on day D, it stays
            // hidden on D through D+2 and appears again on D+3.
            return ConvertUtils.getToday().compareTo(new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(until.getTime())) < 0;
        } catch (ParseException | NumberFormatException e) {
            // A day or period that can't be parsed shows the popup rather than hiding it.
            return false;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // String.valueOf turns a null message into "null". No popup is shown and nothing is
        // retried.
        NetworkLog.e(String.valueOf(t.getMessage()));
    }
}
