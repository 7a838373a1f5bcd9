/*
 * Handles the reply to an evaluation talk detail request. A successful reply with a body is stored
 * on the activity as its talk data and bound to the screen. Every other outcome ends with the
 * activity finishing.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.TalkV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.vo.ResultData;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class BeautyTalkEvaluationCallback implements IResponseRetrofitCallBack {
    public final BeautyTalkEvaluationDetailActivity activity;

    public BeautyTalkEvaluationCallback(BeautyTalkEvaluationDetailActivity beautyTalkEvaluationDetailActivity) {
        this.activity = beautyTalkEvaluationDetailActivity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A network failure closes the screen without any message.
        this.activity.finish();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            this.activity.talkData = (TalkV4) response.body();
            this.activity.bindTalk(this.activity.talkData);
            return;
        }
        // The error body is parsed, and only the D02 code shows the deleted-talk message. Parse
        // failures are printed and swallowed, so finish() is still reached.
        try {
            ResultData parseJSON = ResponseJsonParser.parseJSON(response.errorBody().string());
            if (AppConstants.ERROR_CODE_D02.equals(parseJSON.getCode())) {
                this.activity.showToast(this.activity.getString(R.string.talk_delete_popup_description));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.activity.finish();
    }
}
