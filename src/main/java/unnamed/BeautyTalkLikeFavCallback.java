/*
 * Handles the server reply to a like or favourite toggle on the evaluation detail screen. It acts
 * only when the response is successful, has a body and its code is "S". It then copies the sent yn
 * value into talkData or into talkData's other review, and sets the matching icon's selected
 * state. For likes it also sets the count label. The selected flag picks which of the two reviews
 * is updated, and interactionType picks like versus favourite.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.TalkInteractionResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/** BeautyTalkEvaluationDetailActivity — like/fav 클릭 후 콜백 */
public class BeautyTalkLikeFavCallback implements IResponseRetrofitCallBack {

    public final BeautyTalkEvaluationDetailActivity activity;
    /**
     * Only "LIKE" is checked for; any other value, including null, is handled as a favourite.
     */
    public final String interactionType;
    /**
     * true targets talkData.getOtherReview() with the ivOther* views, false targets talkData
     * itself with ivLike or ivScrap.
     */
    public final boolean selected;
    /**
     * Written into the model as-is; the icon ends up selected only when this equals
     * AppConstants.YES.
     */
    public final String yn;

    public BeautyTalkLikeFavCallback(BeautyTalkEvaluationDetailActivity activity, String interactionType, boolean selected, String yn) {
        this.activity = activity;
        this.interactionType = interactionType;
        this.selected = selected;
        this.yn = yn;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                TalkInteractionResult result = (TalkInteractionResult) response.body();
                if ("S".equals(result.getCode())) {
                    if ("LIKE".equals(interactionType)) {
                        if (selected) {
                            activity.talkData.getOtherReview().setLikeYn(yn);
                            // The count comes from the server result rather than local arithmetic,
                            // so the label shows the server's value after the toggle.
                            activity.talkData.getOtherReview().setLikeCount(result.getLikeCount());
                            activity.ivOtherLike.setSelected(AppConstants.YES.equals(yn) ? true : false);
                            activity.setCountLabelText(result.getLikeCount(), activity.tvOtherLikeCount);
                        } else {
                            activity.talkData.setLikeYn(yn);
                            activity.talkData.setLikeCount(result.getLikeCount());
                            activity.ivLike.setSelected(AppConstants.YES.equals(yn) ? true : false);
                            activity.setCountLabelText(result.getLikeCount(), activity.tvLikeCount);
                        }
                    } else {
                        // The favourite branch stores yn and the icon state only; no count is kept
                        // or shown for favourites.
                        if (selected) {
                            activity.talkData.getOtherReview().setFavYn(yn);
                            activity.ivOtherScrap.setSelected(AppConstants.YES.equals(yn) ? true : false);
                        } else {
                            activity.talkData.setFavYn(yn);
                            activity.ivScrap.setSelected(AppConstants.YES.equals(yn) ? true : false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Request failures change nothing, so the model and icons keep whatever state they had.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
