/*
 * Receives the result of submitting a beauty-talk evaluation post. It always turns off the
 * progress display, and on failure it lets the user press the register button again. A successful
 * reply closes the screen, and the activity's tempSaved, modifyMode and returnToList flags decide
 * which analytics event is sent and where the user goes next.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.TalkRegResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class BeautyTalkWriteCallback implements IResponseRetrofitCallBack {
    public final BeautyTalkEvaluationWriteActivity activity;
    
    public BeautyTalkWriteCallback(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(Call call, Throwable t) {
        // The register button is turned back on, and its check view hidden, only if it was
        // disabled, so a failed call lets the user submit again.
        if (!activity.registerButton.isEnabled()) {
            activity.registerButton.setEnabled(true);
            activity.registerCheckView.setVisibility(View.GONE);
        }
        
        activity.progressOFF();
        // Clearing tempSaved keeps the next successful reply from being treated as a temporary
        // save.
        activity.tempSaved = false;
    }
    
    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && null != response.body()) {
            TalkRegResult registerInfo = (TalkRegResult) response.body();
            
            activity.setProgressBar(100);
            activity.progressOFF();
            
            // The checks run in order, so a temporary save wins even when modifyMode is also set.
            if (activity.tempSaved) {
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_251));
                activity.finish();
            } else if (activity.modifyMode) {
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_252));
                
                Intent intent = new Intent();
                // In edit mode the article number from the reply is returned to the calling screen
                // under the result code 63346.
                intent.putExtra("intent_talk_request_no", registerInfo.getArticleNo());
                activity.setResult(63346, intent);
                
                activity.finish();
            } else {
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_230));
                
                // A new post returns to the talk main list on its review tab only when
                // returnToList is set, and CLEAR_TOP drops the screens above an existing instance
                // of that list.
                if (activity.returnToList) {
                    Intent intent = new Intent(activity.getApplicationContext(), TalkMainActivity.class);
                    intent.putExtra("intent_talk_show_type", "review");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
                
                activity.finish();
            }
        } else {
            // An unsuccessful status or an empty body restores the button like onFailure does, but
            // leaves tempSaved as it is.
            if (!activity.registerButton.isEnabled()) {
                activity.registerButton.setEnabled(true);
                activity.registerCheckView.setVisibility(View.GONE);
            }
            
            activity.progressOFF();
        }
    }
}
