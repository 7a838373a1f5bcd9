/*
 * Routes user actions on beauty talk search results back into the fragment. Hashtag taps start a
 * new search, like and scrap taps post an action, and the other taps open the product, profile,
 * relation product, talk detail or media screens. Most handlers look up the talk at the given
 * position in the fragment's adapter and do nothing while that adapter is null; the relation
 * product and media handlers need no adapter. Where an analytics event is sent, it goes out before
 * the navigation.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.TalkV4;
import com.alvobex.colortailor.ui.activity.search.fragments.SearchingBeautyTalkFragment;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;

public class SearchingBeautyTalkListener implements BeautyTipListener {
    public final SearchingBeautyTalkFragment fragment;

    public SearchingBeautyTalkListener(SearchingBeautyTalkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void selectedHashTag(String hashTag) {
        // The tapped hashtag becomes the new search term.
        this.fragment.startNewSearch(hashTag);
    }

    @Override
    public void selectedLike(int position) {
        // Like and scrap differ only in the action string, "LIKE" here and "FAV" for scrap. Both
        // the position and the talk at it are passed on.
        if (this.fragment.adapter != null) {
            this.fragment.callTalkPostAction(position, this.fragment.adapter.getBeautyTalkList().get(position), "LIKE");
        }
    }

    @Override
    public void selectedScrap(int position) {
        if (this.fragment.adapter != null) {
            this.fragment.callTalkPostAction(position, this.fragment.adapter.getBeautyTalkList().get(position), "FAV");
        }
    }

    @Override
    public void showProductDetail(int position) {
        if (this.fragment.adapter != null) {
            TalkV4 talk = this.fragment.adapter.getBeautyTalkList().get(position);
            // The second value is brand name and product code joined by "+", and the third is the
            // talk's article number.
            GlobalApplication.getmGaUtils().sendEventName(this.fragment.context.getString(R.string.category_6), talk.getProduct().getBrandName() + "+" + talk.getProduct().getProductCode(), talk.getArticleNo());
            this.fragment.moveToProductDetail(talk.getProduct());
        }
    }

    @Override
    public void showProfile(int position) {
        if (this.fragment.adapter != null) {
            // The profile screen gets the whole talk object, and no analytics event is sent.
            this.fragment.moveToUserProfile(this.fragment.adapter.getBeautyTalkList().get(position));
        }
    }

    @Override
    public void showRelationProduct(View view, String requestNo) {
        // The category string is both the first and the second value; requestNo is the relation product
        // request number.
        GlobalApplication.getmGaUtils().sendEventName(this.fragment.context.getString(R.string.category_179), this.fragment.context.getString(R.string.category_179), requestNo);
        // Does not need the adapter; the dialog always opens with request kind "review" for
        // request number requestNo.
        RelationProductDialogFragment relationProductDialogFragment = new RelationProductDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_talk_request_kind", "review");
        bundle.putString("intent_talk_relation_product_request_no", requestNo);
        relationProductDialogFragment.setArguments(bundle);
        relationProductDialogFragment.show(this.fragment.getFragmentManager(), relationProductDialogFragment.getTag());
    }

    @Override
    public void showTalkDetail(int position, String articleSubType) {
        // Only a sub type of exactly "R" counts as an evaluation and opens the evaluation detail
        // screen. Any other value, including null, counts as a tip.
        boolean isTip;
        if (this.fragment.adapter != null) {
            TalkV4 talk = this.fragment.adapter.getBeautyTalkList().get(position);
            if ("R".equals(articleSubType)) {
                // Evaluations log brand and product code joined by a plus sign. Tips log the
                // category text as the second value as well.
                GlobalApplication.getmGaUtils().sendEventName(this.fragment.context.getString(R.string.category_209), talk.getProduct().getBrandName() + "+" + talk.getProduct().getProductCode(), talk.getArticleNo());
            } else {
                GlobalApplication.getmGaUtils().sendEventName(this.fragment.context.getString(R.string.category_208), this.fragment.context.getString(R.string.category_208), talk.getArticleNo());
            }
            if ("R".equals(articleSubType)) {
                isTip = false;
            } else {
                isTip = true;
            }
            Intent intent = new Intent(this.fragment.context, isTip ? BeautyTalkTipDetailActivity.class : BeautyTalkEvaluationDetailActivity.class);
            intent.putExtra("intent_talk_detail_article_no", talk.getArticleNo());
            // The result returns to the fragment under request code 23345, and the article number
            // is the only extra.
            this.fragment.startActivityForResult(intent, 23345);
        }
    }

    @Override
    public void showTalkMedia(String requestNo, int position, String articleSubType) {
        String action;
        // "R" picks the first action string and any other sub type picks the second. The sub type
        // itself is also passed on to the media screen.
        if ("R".equals(articleSubType)) {
            action = this.fragment.context.getString(R.string.action_179);
        } else {
            action = this.fragment.context.getString(R.string.action_180);
        }
        GlobalApplication.getmGaUtils().sendEventName(this.fragment.context.getString(R.string.category_207), action, requestNo);
        // Not gated on the adapter; opens the media view at that position for request requestNo, not
        // entering detail.
        Intent intent = new Intent(this.fragment.getActivity(), TalkMediaDetailActivity.class);
        intent.putExtra("intent_talk_media_request_kind", "review");
        intent.putExtra("intent_talk_media_request_no", requestNo);
        intent.putExtra("intent_talk_media_sub_type", articleSubType);
        intent.putExtra("intent_talk_media_enter_detail", false);
        intent.putExtra("intent_talk_media_position", position);
        this.fragment.startActivity(intent);
    }
}
