/*
 * Handles the first alarm page's network response. It parses the alarms with the activity's Gson,
 * stores them and a total count on the activity, and builds a fresh NoticeAdapter for the
 * RecyclerView. The adapter's click and load-more listeners are given this callback, and they
 * reach the activity through it.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.my.AlarmListActivity;
import com.alvobex.colortailor.ui.activity.my.adapter.NoticeAdapter;
import com.alvobex.colortailor.vo.Alarm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * First alarm page: {"data":[Alarm...], "page":{"totalCount":n}}. Builds the list's adapter with the
 * click and load-more listeners; totalCount is kept for the load-more check.
 */
public class AlarmListCallback implements IResponseRetrofitCallBack {
    public final AlarmListActivity activity;

    public AlarmListCallback(AlarmListActivity alarmListActivity) {
        this.activity = alarmListActivity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // On failure, only the progress indicator is hidden.
        this.activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Hides the progress indicator before any parsing, so it also goes away when parsing
        // throws.
        this.activity.progressOFF();
        // A failed response or a null body leaves the list unchanged.
        if (response.isSuccessful() && response.body() != null) {
            JSONObject json = new JSONObject(response.body().toString());
            ArrayList<Alarm> alarms = new ArrayList<>();
            // Throws a JSONException out of onResponse when "data" is missing or is not an array.
            JSONArray alarmArray = json.getJSONArray("data");
            for (int i = 0; i < alarmArray.length(); i++) {
                alarms.add(AlarmListActivity.getGson(activity).fromJson(alarmArray.get(i).toString(), Alarm.class));
            }
            JSONObject page = json.optJSONObject("page");
            // Stores page.totalCount when a page object is present; optInt gives 0 if totalCount
            // is absent. Without a page object, it stores the count loaded, for example 12 for 12
            // alarms.
            AlarmListActivity.setLastRequestedPage(activity, page != null ? page.optInt("totalCount") : alarms.size());
            AlarmListActivity.setAlarms(activity, alarms);

            NoticeAdapter adapter = new NoticeAdapter(activity, alarms, AlarmListActivity.getRecyclerView(activity));
            adapter.setOnItemClickListener(new NoticeAlarmClickListener(this));
            adapter.setOnLoadMoreListener(new AlarmLoadMoreListener(this));
            AlarmListActivity.setAdapter(activity, adapter);
            // Each first-page response replaces the adapter, which drops any items loaded earlier.
            AlarmListActivity.getRecyclerView(activity).setAdapter(adapter);
        }
    }
}
