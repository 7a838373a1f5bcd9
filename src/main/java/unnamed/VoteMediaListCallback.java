/*
 * Receives the vote item's media list: the progress indicator is turned off on every outcome, a
 * successful reply with a body is handed to the activity, and a network failure closes the screen.
 */
package unnamed;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.trendlip.VoteMediaDetailActivity;

import org.json.JSONException;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 투표 항목 미디어 목록 응답 -> 화면에 표시
 */
public class VoteMediaListCallback implements IResponseRetrofitCallBack {
    public final VoteMediaDetailActivity activity;

    public VoteMediaListCallback(VoteMediaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        GlobalApplication.getInstance().progressOFF();
        activity.finish();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        GlobalApplication.getInstance().progressOFF();
        // An unsuccessful status or a null body leaves the screen open with no media set, unlike
        // onFailure, which finishes it.
        if (response.isSuccessful() && response.body() != null) {
            // The call must return an ArrayList of Media, since the body is cast to it.
            activity.setMediaList((ArrayList<Media>) response.body());
        }
    }
}
