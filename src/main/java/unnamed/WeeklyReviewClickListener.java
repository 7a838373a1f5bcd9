/*
 * Handles taps on weekly review cards shown by HomeActivity. Each callback reads the clicked
 * review and either starts a screen (review evaluation detail, product detail, media viewer, or a
 * profile) or shows feedback. Most paths first send an analytics event labelled
 * "brand+productCode" or a fixed action. Profile routing compares the stored "user_no" preference
 * with the review's author: a match opens the user's own page, otherwise the other user's profile
 * opens with the author's number.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.MainDataV4_WeeklyReview;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.my.MyActivity;
import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;

public class WeeklyReviewClickListener implements WeeklyReviewAdapter.OnReviewActionListener {

    /**
     * Used for string lookups and to start every screen. The intents themselves are built with the
     * static BaseCompatActivity.mContext.
     */
    public final HomeActivity activity;

    public WeeklyReviewClickListener(HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProductEvaluation(int position, MainDataV4_WeeklyReview dataRequest, View v) {
        // The event label joins brand and product code with a plus, so brand "X" with code "123"
        // gives "X+123". getProduct() must be non-null here.
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_home_11), dataRequest.getProduct().getBrandName() + "+" + dataRequest.getProduct().getProductCode(), dataRequest.getArticleNo());
        Intent ev = new Intent(BaseCompatActivity.mContext, BeautyTalkEvaluationDetailActivity.class);
        // The evaluation detail screen receives only the article number.
        ev.putExtra("intent_talk_detail_article_no", dataRequest.getArticleNo());
        activity.startActivity(ev);
    }

    @Override
    public void onProductItemClick(int position, MainDataV4_WeeklyReview dataRequest, View v) {
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_home_10), dataRequest.getProduct().getBrandName() + "+" + dataRequest.getProduct().getProductCode(), dataRequest.getArticleNo());
        // The context here only names the target component; the launch itself goes through the
        // activity.
        Intent proIntent = new Intent(BaseCompatActivity.mContext.getApplicationContext(), ProductDetailActivity.class);
        proIntent.putExtra("productCode", dataRequest.getProduct().getProductCode());
        activity.startActivity(proIntent);
    }

    @Override
    public void onProductShowMedia(int position, MainDataV4_WeeklyReview dataRequest, View v) {

        // A null thumbnail URL gives only a toast, with no event and no launch. An empty string is
        // not null, so it takes the else branch.
        if (dataRequest.getArticleThumbnailImageUrl() == null) {
            Toast.makeText(BaseCompatActivity.mContext, R.string.home_toast_thumbnail_not_image, Toast.LENGTH_SHORT).show();
        } else {

            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_home_9), dataRequest.getProduct().getBrandName() + "+" + dataRequest.getProduct().getProductCode(), dataRequest.getArticleNo());

            Intent mediaMoreIntent = new Intent(BaseCompatActivity.mContext, TalkMediaDetailActivity.class);
            // These extras open the media viewer for a review ("review", sub type "R") at the
            // first item (position 0), with the enter-detail flag set to false.
            mediaMoreIntent.putExtra("intent_talk_media_request_kind", "review");
            mediaMoreIntent.putExtra("intent_talk_media_request_no", dataRequest.getArticleNo());
            mediaMoreIntent.putExtra("intent_talk_media_sub_type", "R");
            mediaMoreIntent.putExtra("intent_talk_media_enter_detail", false);
            mediaMoreIntent.putExtra("intent_talk_media_position", 0);
            activity.startActivity(mediaMoreIntent);
        }
    }

    @Override
    public void onProfile(int position, MainDataV4_WeeklyReview dataRequest, View v) {

        // Calling equals on the preference value means a null author number simply fails the
        // match, but a null stored "user_no" would throw.
        if (((BaseCompatActivity) activity).preference.getData("user_no").equals(dataRequest.getUserNo())) {

            Intent myIntent =new Intent(BaseCompatActivity.mContext.getApplicationContext(),MyActivity.class);
            // CLEAR_TOP makes an existing MyActivity in the task come forward and closes the
            // screens above it, instead of stacking a second copy.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(myIntent);

        } else {

            Intent goOtherProfileintent = new Intent(BaseCompatActivity.mContext.getApplicationContext(),OtherProfileActivity.class);
            goOtherProfileintent.putExtra("intent_user_no",dataRequest.getUserNo());
            activity.startActivity(goOtherProfileintent);

        }
    }

    @Override
    public void onProfileItemClick(int position, MainDataV4_WeeklyReview dataRequest, View v) {

        // Logged-out users get a different event and a login popup instead of any navigation.
        if (UserSession.getInstance().isLogin()) {

            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_home_8),
                    activity.getString(R.string.action_home_7), dataRequest.getArticleNo());

            Intent talkProfileIntent = new Intent();

            String userNo = ((BaseCompatActivity) activity).preference.getData("user_no");
            // Uses the same own-page versus other-profile routing as onProfile, with the stored
            // user number read into a local first.
            if (userNo.equals(dataRequest.getUserNo())) {
                Intent myIntent =new Intent(BaseCompatActivity.mContext.getApplicationContext(),MyActivity.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(myIntent);
            } else {
                Intent goOtherProfileintent = new Intent(BaseCompatActivity.mContext.getApplicationContext(),OtherProfileActivity.class);
                goOtherProfileintent.putExtra("intent_user_no",dataRequest.getUserNo());
                activity.startActivity(goOtherProfileintent);
            }

        } else {
            // The popup is shown through the static mContext, which must be a BaseCompatActivity
            // for this cast to succeed.
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_home_6), activity.getString(R.string.action_home_8));
            ((BaseCompatActivity) BaseCompatActivity.mContext).showLoginPopup(BaseCompatActivity.mContext, 0);
        }
    }
}
