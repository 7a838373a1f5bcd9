/*
 * Handles the reply to a vote: success shows a short completion toast, any other status shows the
 * already-voted alert, and in both cases the trend lip main data is loaded again so the screen
 * shows the current results.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.trendlip.TrendLipActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 투표 결과: 완료 안내 후 트렌드립을 다시 불러와 투표 결과를 표시. 거절(이미 투표) 은 안내 팝업
 */
public class VoteResponseCallback implements IResponseRetrofitCallBack {
    public final TrendLipActivity activity;
    public final String comment;

    public VoteResponseCallback(TrendLipActivity activity, String comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A network failure only hides the progress: no message is shown and nothing is reloaded.
        GlobalApplication.getInstance().progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        GlobalApplication.getInstance().progressOFF();
        if (response.isSuccessful()) {
            Toast.makeText(activity, activity.getString(R.string.trendlip_vote_complete), Toast.LENGTH_SHORT).show();
        } else {
            GlobalApplication.getInstance().showAlert(activity,
                    activity.getString(R.string.trendlip_vote_already_title),
                    activity.getString(R.string.trendlip_vote_already_desc));
        }
        // Runs after both branches, so the screen shows the server's vote state either way.
        activity.loadTrendLipMain();
    }
}
