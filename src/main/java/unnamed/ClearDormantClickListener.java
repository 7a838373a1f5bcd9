/*
 * Sends the clear-dormant request from the dormant screen. It builds a JSON object with the user
 * id under "username" and the user token under "password". Gson serialises the object, and the
 * result is sent as an application/json body through NetworkHelper's "callClearDormantV4" call.
 * The activity's SNS type is passed with the request.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.ui.activity.login.DormantActivity;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.ralvotro.mpm.IMQAMpmAgent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Click handler on the dormant-account screen that asks the server to clear the dormant state,
 * reusing DormantClearResponseCallback for the reply.
 */
public class ClearDormantClickListener implements View.OnClickListener {
    public final DormantActivity dormantActivity;

    public ClearDormantClickListener(DormantActivity dormantActivity) {
        this.dormantActivity = dormantActivity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/login/DormantActivity$2", "onClick");
        JsonObject json = new JsonObject();
        json.addProperty("username", DormantActivity.getUserId(dormantActivity));
        // The "password" field carries the stored user token returned by getUserToken, not a typed
        // password.
        json.addProperty("password", DormantActivity.getUserToken(dormantActivity));
        String postData = new GsonBuilder().create().toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), postData);
        // The callback gets this listener, so it can reach dormantActivity when the reply arrives.
        // The request is asynchronous, and the end event below fires before any reply.
        NetworkHelper.getInstance().connect("callClearDormantV4", new DormantClearResponseCallback(this), DormantActivity.getSnsType(dormantActivity), body);
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/login/DormantActivity$2", "onClick");
    }
}
