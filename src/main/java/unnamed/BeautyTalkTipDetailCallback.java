/*
 * Handles the reply to a talk detail request for its activity. A successful reply with a body is
 * stored on the activity as TalkV4, and the screen is updated from that stored value. Any other
 * reply has its error body parsed. Error code D02 shows a deleted-talk toast, and then the
 * activity closes. A network failure also closes the activity.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.TalkV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;
import com.alvobex.colortailor.vo.ResultData;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class BeautyTalkTipDetailCallback implements IResponseRetrofitCallBack {
    public final BeautyTalkTipDetailActivity activity;

    public BeautyTalkTipDetailCallback(BeautyTalkTipDetailActivity beautyTalkTipDetailActivity) {
        this.activity = beautyTalkTipDetailActivity;
    }

    public void onResponse(Call call, Response response) throws JSONException {
        // A successful reply with a null body falls through to the error path. Retrofit's
        // errorBody is null for successful replies, so the exception that follows is caught below.
        if (response.isSuccessful() && response.body() != null) {
            BeautyTalkTipDetailActivity.setTalkData(this.activity, (TalkV4) response.body());
            // Reads the talk back through getTalkData, so the update uses what the activity now
            // holds.
            this.activity.updateTalk(BeautyTalkTipDetailActivity.getTalkData(this.activity));
            return;
        }
        // Any failure while reading or parsing the error body is printed and swallowed, so finish
        // below still runs.
        try {
            ResultData resultData = ResponseJsonParser.parseJSON(response.errorBody().string());
            if (AppConstants.ERROR_CODE_D02.equals(resultData.getCode())) {
                this.activity.showToast(this.activity.getString(R.string.talk_delete_popup_description));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after every unsuccessful or empty reply, whether or not a toast was shown.
        this.activity.finish();
    }

    public void onFailure(Call call, Throwable t) {
        this.activity.finish();
    }
}
