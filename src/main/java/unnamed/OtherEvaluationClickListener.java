package unnamed;

import com.alvobex.colortailor.ui.activity.product.OtherEvaluationListActivity;

/**
 * Maps list row actions to activity screens; each lookup goes through the current adapter's list
 * at that position.
 */
public class OtherEvaluationClickListener implements AdapterCallback {
    public final OtherEvaluationListActivity activity;

    public OtherEvaluationClickListener(OtherEvaluationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showTalkDetail(int position) {
        // Unlike the other row actions, this one does not check the adapter for null before
        // reading the list.
        OtherEvaluationListActivity.openTalkDetail(activity, OtherEvaluationListActivity.getAdapter(activity).getOtherEvaluationList().get(position).getArticleNo(), OtherEvaluationListActivity.getAdapter(activity).getOtherEvaluationList().get(position).getProduct());
    }

    @Override
    public void selectedHashTag(String tag) {
        OtherEvaluationListActivity.openHashtagSearch(activity, tag);
    }

    /**
     * position must be inside the adapter's list, or get() throws IndexOutOfBoundsException.
     */
    @Override
    public void selectedLike(int position) {
        if (OtherEvaluationListActivity.getAdapter(activity) != null) {
            // The "LIKE" and "FAV" strings select which toggle the shared method performs.
            OtherEvaluationListActivity.toggleLikeOrScrap(activity, position, OtherEvaluationListActivity.getAdapter(activity).getOtherEvaluationList().get(position), "LIKE");
        }
    }

    @Override
    public void showTalkMedia(String articleNo, int position) {
        OtherEvaluationListActivity.openMediaDetail(activity, position, articleNo);
    }

    @Override
    public void selectedScrap(int position) {
        if (OtherEvaluationListActivity.getAdapter(activity) != null) {
            OtherEvaluationListActivity.toggleLikeOrScrap(activity, position, OtherEvaluationListActivity.getAdapter(activity).getOtherEvaluationList().get(position), "FAV");
        }
    }

    @Override
    public void showProfile(int position) {
        if (OtherEvaluationListActivity.getAdapter(activity) != null) {
            OtherEvaluationListActivity.openProfile(activity, OtherEvaluationListActivity.getAdapter(activity).getOtherEvaluationList().get(position).getUserNo(), OtherEvaluationListActivity.getAdapter(activity).getOtherEvaluationList().get(position).getArticleNo());
        }
    }

    @Override
    public void showProductDetail(int position) {
        if (OtherEvaluationListActivity.getAdapter(activity) != null) {
            OtherEvaluationListActivity.openProductDetail(activity, OtherEvaluationListActivity.getAdapter(activity).getOtherEvaluationList().get(position).getProduct(), OtherEvaluationListActivity.getAdapter(activity).getOtherEvaluationList().get(position).getArticleNo());
        }
    }
}
