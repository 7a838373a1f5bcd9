/*
 * After a talk is registered, a successful response with a body whose code is exactly S sets
 * result code 23347 on the detail screen and leaves it through back navigation. Every other
 * outcome does nothing.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.TalkRegResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 등록 후 callback
 */
public class TalkRegisterCallback implements IResponseRetrofitCallBack {
    public final FreeTalkDetailActivity activity;

    public TalkRegisterCallback(FreeTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            TalkRegResult result = (TalkRegResult) response.body();
            // The comparison is case-sensitive, so a lowercase "s" leaves the screen open.
            if ("S".equals(result.getCode())) {
                // The result is set before navigating back so that it is already in place when the
                // screen closes.
                activity.setResult(23347);
                activity.onBackPressed();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
