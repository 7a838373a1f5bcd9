/*
 * Loads the next page of the alarm list. A successful reply's "data" array is turned into Alarm
 * objects with the activity's Gson and appended to the activity's adapter. A failed call only
 * turns the progress dialog off.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.my.AlarmListActivity;
import com.alvobex.colortailor.vo.Alarm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AlarmListLoadMoreCallback implements IResponseRetrofitCallBack {
    public final AlarmListActivity activity;

    public AlarmListLoadMoreCallback(AlarmListActivity alarmListActivity) {
		this.activity = alarmListActivity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // An unsuccessful HTTP reply adds nothing, and the body is parsed as JSON only after this
        // check.
        if (response.isSuccessful()) {
            JSONObject json = new JSONObject(response.body().toString());
            ArrayList<Alarm> notices = new ArrayList<>();
            // A missing "data" key makes org.json's getJSONArray throw JSONException, which this
            // method passes on to its caller.
            JSONArray noticeArray = json.getJSONArray("data");
            if (noticeArray != null && noticeArray.length() > 0) {
                for (int i = 0; i < noticeArray.length(); i++) {
                    // Each element is written back to a string and read by Gson, so its keys map
                    // onto Alarm's fields by Gson's naming rules.
                    notices.add(AlarmListActivity.getGson(this.activity).fromJson(noticeArray.get(i).toString(), Alarm.class));
                }
            }
            AlarmListActivity.getAdapter(this.activity).addItem(notices);
        }
    }
}
