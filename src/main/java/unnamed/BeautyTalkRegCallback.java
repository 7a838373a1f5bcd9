/*
 * Handles the reply to a talk registration request. On a successful response whose code is "S", it
 * sets result code 23347 on the detail activity and goes back. Any other outcome, including
 * onFailure, does nothing.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.TalkRegResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class BeautyTalkRegCallback implements IResponseRetrofitCallBack {
    public final BeautyTalkEvaluationDetailActivity activity;

    public BeautyTalkRegCallback(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable error) {
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            TalkRegResult result = (TalkRegResult)response.body();
            // Only code "S" counts as success, so an HTTP success carrying any other code leaves
            // the screen as it is.
            if ("S".equals(result.getCode())) {
                this.activity.setResult(23347);
                this.activity.onBackPressed();
                return;
            }
        }

    }
}
