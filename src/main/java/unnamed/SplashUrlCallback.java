/*
 * Splash step that handles the banned-word response. A non-empty JSON array is stored. The splash
 * then goes on to the main-data request whether the call succeeded, failed or came back empty.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.SplashActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONException;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Banned words (URLs that may not be posted): a newer list from the server replaces the stored
 * "urls" and its "revision"; then the main data is asked for.
 */
public class SplashUrlCallback implements IResponseRetrofitCallBack {
    public final SplashActivity activity;

    public SplashUrlCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        SplashActivity.requestMainDataFor(this.activity);
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        JsonArray words = (JsonArray) response.body();
        // A failed response, a null array or an empty array leaves the stored list and revision
        // unchanged.
        if (response.isSuccessful() && words != null && words.size() > 0) {
            ArrayList<String> urls = new ArrayList<>();
            String revision = "0";
            for (JsonElement word : words) {
                JsonObject item = word.getAsJsonObject();
                urls.add(item.get("url").getAsString());
                // Each element is read as an object with url and revision members. The stored
                // revision is the last element's value, so elements with revisions "3" then "5"
                // store "5".
                revision = item.get("revision").getAsString();
            }
            SplashActivity.getPreferences(this.activity).setStringArrayPref("urls", urls);
            SplashActivity.getPreferences(this.activity).saveData("revision", revision);
        }
        SplashActivity.requestMainDataFor(this.activity);
    }
}
