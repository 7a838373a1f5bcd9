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
    public final String interactionType;
    public final boolean selected;
    public final String yn;

    public BeautyTalkLikeFavCallback(BeautyTalkEvaluationDetailActivity activity, String interactionType, boolean selected, String yn) {
        this.activity = activity;
        this.interactionType = interactionType;
        this.selected = selected;
        this.yn = yn;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Nothing changes unless the response is successful, has a body and the code is exactly
        // "S".
        if (response.isSuccessful()) {
            if (response.body() != null) {
                TalkInteractionResult result = (TalkInteractionResult) response.body();
                if ("S".equals(result.getCode())) {
                    // Any type other than "LIKE" is handled as fav/scrap.
                    if ("LIKE".equals(interactionType)) {
                        // selected picks the other review's data and views; otherwise the talk's
                        // own data and views are updated.
                        if (selected) {
                            BeautyTalkEvaluationDetailActivity.getTalkData(activity).getOtherReview().setLikeYn(yn);
                            BeautyTalkEvaluationDetailActivity.getTalkData(activity).getOtherReview().setLikeCount(result.getLikeCount());
                            // Only AppConstants.YES selects the icon; any other yn value, null
                            // included, deselects it.
                            BeautyTalkEvaluationDetailActivity.getOtherLikeIcon(activity).setSelected(AppConstants.YES.equals(yn) ? true : false);
                            BeautyTalkEvaluationDetailActivity.setCountLabel(activity, result.getLikeCount(), BeautyTalkEvaluationDetailActivity.getOtherLikeCountText(activity));
                        } else {
                            BeautyTalkEvaluationDetailActivity.getTalkData(activity).setLikeYn(yn);
                            BeautyTalkEvaluationDetailActivity.getTalkData(activity).setLikeCount(result.getLikeCount());
                            BeautyTalkEvaluationDetailActivity.getLikeIcon(activity).setSelected(AppConstants.YES.equals(yn) ? true : false);
                            BeautyTalkEvaluationDetailActivity.setCountLabel(activity, result.getLikeCount(), BeautyTalkEvaluationDetailActivity.getLikeCountText(activity));
                        }
                    } else {
                        // The fav path updates the flag and icon only, with no count.
                        if (selected) {
                            BeautyTalkEvaluationDetailActivity.getTalkData(activity).getOtherReview().setFavYn(yn);
                            BeautyTalkEvaluationDetailActivity.getOtherScrapIcon(activity).setSelected(AppConstants.YES.equals(yn) ? true : false);
                        } else {
                            BeautyTalkEvaluationDetailActivity.getTalkData(activity).setFavYn(yn);
                            BeautyTalkEvaluationDetailActivity.getScrapIcon(activity).setSelected(AppConstants.YES.equals(yn) ? true : false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
