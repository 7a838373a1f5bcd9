/*
 * Share option on a review detail screen: it records an analytics event, builds share text from
 * the reviewed product, hands that text to the activity's share routine and then closes the
 * dialog.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EvaluationShareClickListener implements View.OnClickListener {
    public final BeautyTalkEvaluationDetailActivity activity;
    public final AlertDialog dialog;

    public EvaluationShareClickListener(BeautyTalkEvaluationDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$23", "onClick");

        // Category and action come from string resources; the label is the activity's no field.
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_220), activity.getString(R.string.action_179), activity.no);
        // The value is plain text, not a link: brand, newline, line and product name joined by a
        // space, then a blank line, e.g. "B\nL P\n\n".
        String url = (activity.talkData.getProduct().getBrandName() + "\n" + (activity.talkData.getProduct().getLineName() + " " + activity.talkData.getProduct().getProductName()) + "\n\n");
        // The text goes out with the kind "review" and the talk's article number.
        activity.shareContent(url, "review", activity.talkData.getArticleNo());
        dialog.dismiss();

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$23", "onClick");
    }
}
