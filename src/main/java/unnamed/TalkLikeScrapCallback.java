/*
 * Updates the tip detail screen after a like or scrap request. It acts only on a successful
 * response with code "S". The kind value picks which state is written: "LIKE" updates the like yn,
 * like count, like icon and count text. Any other kind updates only the scrap yn and scrap icon.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.TalkInteractionResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Like / scrap of the tip: on code "S" the tip data, the icon and the like count follow the new
 * state.
 */
public class TalkLikeScrapCallback implements IResponseRetrofitCallBack {
    public final BeautyTalkTipDetailActivity activity;
    public final String kind;
    public final String yn;

    public TalkLikeScrapCallback(BeautyTalkTipDetailActivity activity, String kind, String yn) {
        this.activity = activity;
        this.kind = kind;
        this.yn = yn;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            TalkInteractionResult result = (TalkInteractionResult) response.body();
            if ("S".equals(result.getCode())) {
                // Any kind other than "LIKE" is treated as scrap, and the like count from the
                // response is not used on that path.
                if ("LIKE".equals(kind)) {
                    activity.talkData.setLikeYn(yn);
                    activity.talkData.setLikeCount(result.getLikeCount());
                    // The icon is selected only when yn equals AppConstants.YES. Any other value,
                    // including null, deselects it.
                    activity.ivLike.setSelected(AppConstants.YES.equals(yn));
                    activity.setStringCountText(result.getLikeCount(), activity.tvLikeCount);
                } else {
                    activity.talkData.setFavYn(yn);
                    activity.ivScrap.setSelected(AppConstants.YES.equals(yn));
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
