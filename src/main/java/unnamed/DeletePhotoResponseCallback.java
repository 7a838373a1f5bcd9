/*
 * Handles the reply to a profile photo delete request. Both outcomes turn the progress indicator
 * off, and only a successful reply with a body clears the shown photo by passing an empty value to
 * notifyProfilePhoto.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class DeletePhotoResponseCallback implements IResponseRetrofitCallBack {
    public final OtherProfileActivity activity;

    public DeletePhotoResponseCallback(OtherProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Placed before the check so the indicator closes even on an error reply.
        activity.progressOFF();
        try {
            if (response.isSuccessful() && response.body() != null) {
                activity.notifyProfilePhoto("");
            }
        } catch (Exception e) {
            NetworkLog.e(e.toString());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressOFF();
    }
}
