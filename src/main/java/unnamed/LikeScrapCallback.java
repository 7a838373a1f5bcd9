/*
 * Applies the server's reply to a like or scrap toggle on a free-talk detail screen, updating the
 * talk model and the selected state of the matching icon.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.TalkInteractionResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class LikeScrapCallback implements IResponseRetrofitCallBack {

    public final FreeTalkDetailActivity activity;
    /**
     * type selects the branch: "LIKE" for likes, any other value is treated as scrap. flag is the
     * new state written to the model.
     */
    public final String type, flag;

    public LikeScrapCallback(FreeTalkDetailActivity activity, String type, String flag) {
        this.activity = activity;
        this.type = type;
        this.flag = flag;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            TalkInteractionResult result = (TalkInteractionResult) response.body();
            if ("S".equals(result.getCode())) {
                if ("LIKE".equals(type)) {
                    activity.talk.setLikeYn(flag);
                    activity.talk.setLikeCount(result.getLikeCount());
                    // The icon shows as selected only when flag equals AppConstants.YES.
                    activity.likeImage.setSelected(AppConstants.YES.equals(flag));
                    activity.setCountText(result.getLikeCount(), activity.likeCountText);
                } else {
                    activity.talk.setFavYn(flag);
                    activity.scrapImage.setSelected(AppConstants.YES.equals(flag));
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {}
}
