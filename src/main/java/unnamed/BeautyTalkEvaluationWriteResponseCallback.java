/*
 * Receives the response that loads existing talk data into the evaluation write screen. A
 * successful, non-empty body is stored on the activity and rendered, and any other outcome shows a
 * toast and closes the screen.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.TalkWriteV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

import android.widget.Toast;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class BeautyTalkEvaluationWriteResponseCallback implements IResponseRetrofitCallBack {
    public final BeautyTalkEvaluationWriteActivity activity;

    public BeautyTalkEvaluationWriteResponseCallback(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        try {
            // An HTTP success with a null body is treated the same as an error status.
            if (response.isSuccessful() && response.body() != null) {
                // The body is cast to TalkWriteV4. A different type throws ClassCastException,
                // which the catch below handles.
                activity.talkWrite = (TalkWriteV4) response.body();
                activity.setResponseTalkData();
            } else {
                onLoadFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failure closes the screen, so an empty form is never posted.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        onLoadFailed();
    }

    /**
     * The shared failure path for an error response and a network failure. It shows a short
     * load-failure toast, then finishes the activity.
     */
    private void onLoadFailed() {
        Toast.makeText(activity, "데이터를 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
