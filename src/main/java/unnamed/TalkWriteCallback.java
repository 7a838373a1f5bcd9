/*
 * Handles the server reply to registering a beauty-talk tip. On success it sets progress to 100,
 * hides progress and closes the write screen in one of three ways chosen by the tempSave and
 * modifyMode flags. On a network failure or an unsuccessful reply it re-enables a disabled
 * register button, hides the check view and hides progress.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.TalkRegResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class TalkWriteCallback implements IResponseRetrofitCallBack {
    public final BeautyTalkTipWriteActivity activity;
    public TalkWriteCallback(BeautyTalkTipWriteActivity beautyTalkTipWriteActivity) {
        activity = beautyTalkTipWriteActivity;
    }

    @Override public void onFailure(Call call, Throwable t) {
        // The button is re-enabled and the check view hidden only when the button is currently
        // disabled.
        if (!activity.registerButton.isEnabled()) {
            activity.registerButton.setEnabled(true);
            activity.registerCheckView.setVisibility(View.GONE);
        }

        activity.progressOFF();
        // On network failure tempSave is cleared, so the next reply is not handled as a temporary
        // save; the unsuccessful-response branch below leaves the flag as it is.
        activity.tempSave = false;
    }

    @SuppressWarnings({ "unchecked" })
    @Override public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            TalkRegResult talkRegResult = (TalkRegResult) response.body();

            activity.setProgressBar(100);
            activity.progressOFF();

            // tempSave is checked before modifyMode, so a temporary save in modify mode finishes
            // without setting a result.
            if (activity.tempSave) {
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_251));
                activity.finish();
            }
            else if (activity.modifyMode) {
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_252));

                Intent resultIntent = new Intent();
                resultIntent.putExtra("intent_talk_request_no", talkRegResult.getArticleNo());
                // Result code 53346 returns the article number from the reply under
                // intent_talk_request_no to the caller.
                activity.setResult(53346, resultIntent);
                activity.finish();
            }
            else {
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_230));

                Intent intent = new Intent(activity.getApplicationContext(), TalkMainActivity.class);
                intent.putExtra("intent_talk_show_type", "review");
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing TalkMainActivity to the front and
                // removes the activities above it; the screen is opened with intent_talk_show_type
                // set to "review".
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            }
        }
        else {
            if (!activity.registerButton.isEnabled()) {
                activity.registerButton.setEnabled(true);
                activity.registerCheckView.setVisibility(View.GONE);
            }

            activity.progressOFF();
        }
    }
}
