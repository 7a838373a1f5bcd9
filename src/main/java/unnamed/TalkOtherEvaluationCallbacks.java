/*
 * Adapter callbacks for the other-evaluation list. Each position-based callback looks up that
 * row's item in the activity's adapter and passes its article number, product, user number or the
 * item itself to an activity method. Media and hashtag callbacks forward their arguments
 * unchanged.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.list.TalkOtherEvaluationListActivity;

public class TalkOtherEvaluationCallbacks implements AdapterCallback {
    public final TalkOtherEvaluationListActivity activity;

    public TalkOtherEvaluationCallbacks(TalkOtherEvaluationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showTalkMedia(String url, int position) {
        // The arguments swap order here: the position goes first to openMediaDetail, then the url.
        activity.openMediaDetail(position, url);
    }

    @Override
    public void showTalkDetail(int pos) {
        activity.openTalkDetail(activity.adapter.getOtherEvaluationList().get(pos).getArticleNo(), activity.adapter.getOtherEvaluationList().get(pos).getProduct());
    }

    @Override
    public void showProductDetail(int pos) {
        // With no adapter yet, product, profile, like and scrap taps are ignored.
        if (activity.adapter != null)
            activity.openProductDetail(activity.adapter.getOtherEvaluationList().get(pos).getProduct(), activity.adapter.getOtherEvaluationList().get(pos).getArticleNo());

    }

    @Override
    public void showProfile(int pos) {
        if (activity.adapter != null)
            activity.openProfile(activity.adapter.getOtherEvaluationList().get(pos).getUserNo(), activity.adapter.getOtherEvaluationList().get(pos).getArticleNo());
    }

    @Override
    public void selectedHashTag(String tagName) {
        activity.openHashTagSearch(tagName);
    }

    @Override
    public void selectedLike(int pos) {
        // Like and scrap both use toggleLike and are told apart only by the LIKE or FAV type
        // string.
        if (activity.adapter != null)
            activity.toggleLike(pos, activity.adapter.getOtherEvaluationList().get(pos), "LIKE");
    }

    @Override
    public void selectedScrap(int pos) {
        if (activity.adapter != null)
            activity.toggleLike(pos, activity.adapter.getOtherEvaluationList().get(pos), "FAV");
    }
}
