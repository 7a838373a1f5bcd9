/*
 * Handles the media detail response for the talk media screen. A successful response with a body
 * passes its data list to the activity. On any other response, the error body's code decides the
 * outcome: the D02 code goes to the activity's own handler, and every other code closes the
 * activity.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.MediaV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;
import com.alvobex.colortailor.vo.ResultData;

import java.util.ArrayList;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class MediaDetailCallback implements IResponseRetrofitCallBack {
    public final TalkMediaDetailActivity activity;

    public MediaDetailCallback(TalkMediaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.finish();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Any exception while reading the body or parsing the error is logged, and the
        // activity is then closed.
        try {
            if (response.isSuccessful() && response.body() != null) {
                MediaV4Object object = (MediaV4Object) response.body();
                // The data is cast to a raw ArrayList, so any other runtime type throws into the
                // catch and closes the screen.
                activity.setMediaList((ArrayList) object.getData());
            } else {
                // A missing error body or unreadable error JSON throws here and also ends in the
                // catch, which closes the screen.
                ResultData resultData = ResponseJsonParser.parseJSON(response.errorBody().string());
                if (AppConstants.ERROR_CODE_D02.equals(resultData.getCode())) {
                    activity.handleErrorCodeD02();
                } else {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.finish();
        }
    }
}
