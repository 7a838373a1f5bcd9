/*
 * Routes row actions from the other-evaluation list adapter to the hosting activity. Each method
 * that takes a position reads the item at that index from the adapter's getOtherEvaluationList,
 * and then calls the matching open or toggle method. Like and scrap share toggleLikeOrScrap and
 * differ only in the "LIKE" or "FAV" action string.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.product.OtherEvaluationListActivity;

public class OtherEvaluationClickListener implements AdapterCallback {
    public final OtherEvaluationListActivity activity;

    public OtherEvaluationClickListener(OtherEvaluationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showTalkDetail(int position) {
        // No adapter null check here, unlike the like, scrap, profile and product handlers. The
        // list is read twice, once for the article number and once for the product.
        activity.openTalkDetail(activity.adapter.getOtherEvaluationList().get(position).getArticleNo(), activity.adapter.getOtherEvaluationList().get(position).getProduct());
    }

    @Override
    public void selectedHashTag(String tag) {
        activity.openHashtagSearch(tag);
    }

    @Override
    public void selectedLike(int position) {
        // Skipped when the adapter is null. An index out of range still throws from the list.
        if (activity.adapter != null) {
            activity.toggleLikeOrScrap(position, activity.adapter.getOtherEvaluationList().get(position), "LIKE");
        }
    }

    @Override
    public void showTalkMedia(String articleNo, int position) {
        // openMediaDetail takes the position first, the reverse of this method's order.
        activity.openMediaDetail(position, articleNo);
    }

    @Override
    public void selectedScrap(int position) {
        if (activity.adapter != null) {
            // Same path as selectedLike, with the "FAV" action.
            activity.toggleLikeOrScrap(position, activity.adapter.getOtherEvaluationList().get(position), "FAV");
        }
    }

    @Override
    public void showProfile(int position) {
        if (activity.adapter != null) {
            // Passes the user number and the article number of the row to openProfile.
            activity.openProfile(activity.adapter.getOtherEvaluationList().get(position).getUserNo(), activity.adapter.getOtherEvaluationList().get(position).getArticleNo());
        }
    }

    @Override
    public void showProductDetail(int position) {
        if (activity.adapter != null) {
            activity.openProductDetail(activity.adapter.getOtherEvaluationList().get(position).getProduct(), activity.adapter.getOtherEvaluationList().get(position).getArticleNo());
        }
    }
}
