/*
 * Loads the terms list for the user-acceptance screen. It parses the response body as a JSON list
 * of string maps and stores it on the activity; failures are ignored.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.login.UserAcceptActivity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class UserAcceptListCallback implements IResponseRetrofitCallBack {

    public final UserAcceptActivity activity;

    public UserAcceptListCallback(UserAcceptActivity userAcceptActivity) {

        this.activity = userAcceptActivity;

    }


    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            // toString of the body is parsed as JSON, so the body must print as JSON text.
            String res = response.body().toString();

            // The anonymous TypeToken subclass keeps the generic element type for Gson at run
            // time.
            Type listType = new TypeToken<ArrayList<Map<String,String>>>() {}.getType();
            UserAcceptActivity.setTerms(activity, UserAcceptActivity.getGson(activity).fromJson(res,listType));
        }
    }

    /**
     * The terms stay as they were.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {

    }
}
