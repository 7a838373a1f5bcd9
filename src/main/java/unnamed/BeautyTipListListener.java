package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alvobex.colortailor.ui.activity.product.BeautyTipListActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;

/**
 * BeautyTipListListener
 *
 * Handles the item interactions of the tip list in BeautyTipListActivity
 * (detail open, profile, like, scrap, media, relation product).
 */
public class BeautyTipListListener implements BeautyTipListener {

    public final BeautyTipListActivity activity;

    public BeautyTipListListener(BeautyTipListActivity activity) {
        this.activity = activity;
    }

    /**
     * showProductDetail
     *
     * Opens product detail screen for the clicked tip item.
     */
    @Override
    public void showProductDetail(int position) {
        if (activity.tipAdapter != null) {
            activity.openProductDetail(activity.tipAdapter
                            .getBeautyTalkList()
                            .get(position)
                            .getProduct());
        }
    }

    /**
     * showProfile
     *
     * Opens profile screen of selected tip author.
     */
    @Override
    public void showProfile(int position) {
        if (activity.tipAdapter != null) {
            activity.openProfile(activity.tipAdapter
                            .getBeautyTalkList()
                            .get(position)
                            .getUserNo());
        }
    }

    /**
     * selectedHashTag
     *
     * Triggers hashtag search using selected tag.
     */
    @Override
    public void selectedHashTag(String hashTag) {
        activity.searchHashtag(hashTag);
    }

    /**
     * selectedLike
     *
     * Triggers like toggle for selected tip item.
     */
    @Override
    public void selectedLike(int position) {
        if (activity.tipAdapter != null) {
            activity.toggleLikeOrScrap(position, activity.tipAdapter
                            .getBeautyTalkList()
                            .get(position), "LIKE");
        }
    }

    /**
     * selectedScrap
     *
     * Triggers scrap (favorite) toggle for selected tip item.
     */
    @Override
    public void selectedScrap(int position) {
        if (activity.tipAdapter != null) {
            activity.toggleLikeOrScrap(position, activity.tipAdapter
                            .getBeautyTalkList()
                            .get(position), "FAV");
        }
    }

    /**
     * showTalkDetail
     *
     * Opens the evaluation detail screen for type "R", otherwise the tip detail screen.
     */
    @Override
    public void showTalkDetail(int position, String type) {
        if (activity.tipAdapter != null) {

            Intent intent;
            if ("R".equals(type)) {
                intent = new Intent(
                        activity.mContext,
                        BeautyTalkEvaluationDetailActivity.class
                );
            } else {
                intent = new Intent(
                        activity.mContext,
                        BeautyTalkTipDetailActivity.class
                );
            }

            intent.putExtra(
                    "intent_talk_detail_article_no",
                    activity.tipAdapter
                            .getBeautyTalkList()
                            .get(position)
                            .getArticleNo()
            );

            activity.startActivity(intent);
        }
    }

    /**
     * showTalkMedia
     *
     * Opens media detail screen.
     */
    @Override
    public void showTalkMedia(String requestNo, int position, String type) {
        Intent intent = new Intent(
                activity.mContext,
                TalkMediaDetailActivity.class
        );

        intent.putExtra("intent_talk_media_request_kind", "review");
        intent.putExtra("intent_talk_media_request_no", requestNo);
        intent.putExtra("intent_talk_media_sub_type", type);
        intent.putExtra("intent_talk_media_enter_detail", false);
        intent.putExtra("intent_talk_media_position", position);

        activity.startActivity(intent);
    }

    /**
     * showRelationProduct
     *
     * Opens dialog showing products related to a given tip item.
     */
    @Override
    public void showRelationProduct(View anchor, String requestNo) {
        RelationProductDialogFragment dialog = new RelationProductDialogFragment();

        Bundle args = new Bundle();
        args.putString("intent_talk_request_kind", "review");
        args.putString("intent_talk_relation_product_request_no", requestNo);

        dialog.setArguments(args);

        dialog.show(
                activity.getSupportFragmentManager(),
                dialog.getTag()
        );
    }
}
