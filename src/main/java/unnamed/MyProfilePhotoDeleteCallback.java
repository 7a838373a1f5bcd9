/*
 * Callback for the profile photo delete request on MyActivity: the progress indicator is hidden on
 * every outcome, and only a successful response with a body calls notifyProfilePhotoCallback with
 * an empty string.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.my.MyActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Tells the page that the profile picture was deleted.
 */
public class MyProfilePhotoDeleteCallback implements IResponseRetrofitCallBack {

    public final MyActivity activity;

    public MyProfilePhotoDeleteCallback(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Progress is hidden before the body is checked, so an unsuccessful reply still clears it.
        activity.progressOFF();
        try {
            if (response.isSuccessful() && response.body() != null) {
                activity.notifyProfilePhotoCallback("");
            }
        } catch (Exception e) {
            NetworkLog.e(e.toString());
        }
    }
}
