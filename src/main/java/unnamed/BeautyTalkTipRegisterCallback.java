/*
 * Handles the server reply to registering a beauty tip from the tip detail screen. On a success
 * code it sets an activity result and leaves the screen.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.TalkRegResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class BeautyTalkTipRegisterCallback implements IResponseRetrofitCallBack {
    public final BeautyTalkTipDetailActivity activity;

    public BeautyTalkTipRegisterCallback(BeautyTalkTipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            TalkRegResult talkRegResult = (TalkRegResult) response.body();
            // Only the exact code "S" counts as success. Any other code, an unsuccessful response,
            // an empty body or onFailure leaves the screen as it is.
            if ("S".equals(talkRegResult.getCode())) {
                this.activity.setResult(23347);
                this.activity.onBackPressed();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
