/*
 * Loads a saved draft or the post being edited into the write screen. A successful body becomes
 * the activity's talkWrite and setResponseTalkData fills the screen. An error status, empty body
 * or network failure shows a toast and closes the screen.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.TalkWriteV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;
import android.widget.Toast;
import org.json.JSONException;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 임시저장 / 수정 데이터를 받아 화면에 채운다.
 */
public class FreeTalkTempLoadCallback implements IResponseRetrofitCallBack {
    public final FreeTalkWriteActivity activity;

    public FreeTalkTempLoadCallback(FreeTalkWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            activity.talkWrite = (TalkWriteV4) response.body();
            activity.setResponseTalkData();
        } else {
            onLoadFailed();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        onLoadFailed();
    }

    /**
     * Both the error-response path and the network-failure path end here, so the user never stays
     * on a write screen with nothing loaded.
     */
    private void onLoadFailed() {
        Toast.makeText(activity, "데이터를 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
