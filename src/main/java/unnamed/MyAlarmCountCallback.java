/*
 * Retrofit callback that reads an alarm count from a JSON body and selects MyActivity's imgPush
 * view when the count is above zero, clearing the selection otherwise.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.my.MyActivity;
import com.google.gson.JsonObject;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Marks the alarm icon as selected while there are unread alarms ({"alarmCount": n}).
 */
public class MyAlarmCountCallback implements IResponseRetrofitCallBack {

    public final MyActivity activity;

    public MyAlarmCountCallback(MyActivity activity) {
        this.activity = activity;
    }

    /**
     * A transport failure leaves the icon in whatever state it had.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        try {
            if (response.isSuccessful() && response.body() != null) {
                JsonObject json = (JsonObject) response.body();
                // A missing alarmCount key counts as 0, so the icon is deselected; a non-numeric
                // value throws and is only logged below.
                int count = json.has("alarmCount") ? json.get("alarmCount").getAsInt() : 0;
                activity.imgPush.setSelected(count > 0);
            }
        } catch (Exception e) {
            NetworkLog.e(e.toString());
        }
    }
}
