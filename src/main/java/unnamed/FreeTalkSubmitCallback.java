/*
 * Handles the server result of submitting a free talk. On success it picks one of three endings
 * (temporary save, edit or new post) and finishes the write activity. On an error status or a
 * failure it hides the progress, clears tempSave and re-enables the register button so the user
 * can try again.
 */
package unnamed;

import android.content.Intent;
import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.TalkRegResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;
import org.json.JSONException;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 자유톡 등록 / 수정 결과
 */
public class FreeTalkSubmitCallback implements IResponseRetrofitCallBack {
    public final FreeTalkWriteActivity activity;

    public FreeTalkSubmitCallback(FreeTalkWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Progress is hidden before the status check, so it goes away on error responses as well
        // as on success.
        activity.progressOFF();
        if (response.isSuccessful() && response.body() != null) {
            TalkRegResult result = (TalkRegResult) response.body();
            activity.setProgressBar(100);
            // 임시저장은 닫기만, 수정은 결과(43346)를 돌려주고, 새 글은 자유톡 목록으로 간다.
            if (activity.tempSave) {
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_251));
            } else if (activity.modify) {
                Intent intent = new Intent();
                // intent_talk_request_no carries the article number taken from the server result
                // back to the caller.
                intent.putExtra("intent_talk_request_no", result.getArticleNo());
                activity.setResult(43346, intent);
            } else {
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_230));
                Intent intent = new Intent(activity.getApplicationContext(), TalkMainActivity.class);
                intent.putExtra("intent_talk_show_type", "talk");
                // If a TalkMainActivity is already in the task, CLEAR_TOP finishes the activities
                // above it, so the write screen does not stay under the list.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
            activity.finish();
        } else {
            // Clearing tempSave keeps a later normal submit from being handled as a temporary
            // save. The register button, which is disabled on tap, is enabled again.
            activity.tempSave = false;
            activity.registText.setEnabled(true);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressOFF();
        activity.tempSave = false;
        activity.registText.setEnabled(true);
    }
}
