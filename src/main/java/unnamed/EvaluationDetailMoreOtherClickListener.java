/*
 * Opens the list of other evaluations for the product on an evaluation detail screen. Inside a
 * matching pair of measurement events, the handler first asks ClickGuard whether the click may
 * proceed. It then sends an analytics event and starts TalkOtherEvaluationListActivity with the
 * article number, product code and brand name read from the activity's talkData.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.list.TalkOtherEvaluationListActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EvaluationDetailMoreOtherClickListener implements View.OnClickListener {
    public final BeautyTalkEvaluationDetailActivity activity;
    public EvaluationDetailMoreOtherClickListener(BeautyTalkEvaluationDetailActivity beautyTalkEvaluationDetailActivity) {
        activity = beautyTalkEvaluationDetailActivity;
    }

    @Override public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$16", "onClick");
        // When ClickGuard rejects the click, the measurement event is closed before returning, so
        // every started event is ended on each path.
        if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$16", "onClick");
            return;
        }

        // talkData and its product must already be loaded; the label joins brand and code with
        // "+", so brand "A" with code "123" gives "A+123".
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_243), activity.talkData.getProduct().getBrandName() + "+" + activity.talkData.getProduct().getProductCode());

        Intent intent = new Intent(activity.mContext, TalkOtherEvaluationListActivity.class);
        intent.putExtra("intent_talk_other_evaluation_article_no", activity.talkData.getArticleNo());
        intent.putExtra("intent_talk_other_evaluation_product_code", activity.talkData.getProduct().getProductCode());
        intent.putExtra("intent_talk_other_evaluation_brand_name", activity.talkData.getProduct().getBrandName());
        activity.startActivity(intent);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$16", "onClick");
    }
}
