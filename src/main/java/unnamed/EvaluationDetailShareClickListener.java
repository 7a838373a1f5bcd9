/*
 * Handles a dialog button on the review detail screen. It records an analytics event, builds a
 * share title from the activity's talk data product fields, and passes it to the activity's
 * shareContent. It then dismisses the dialog. The activity's talkData and its product must be
 * non-null at click time, because both are dereferenced.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 제품리뷰 상세 다이얼로그 버튼 클릭 이벤트 리스너
 */
public class EvaluationDetailShareClickListener implements View.OnClickListener {

    public final BeautyTalkEvaluationDetailActivity activity;
    public final AlertDialog dialog;

    public EvaluationDetailShareClickListener(BeautyTalkEvaluationDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The startEvent and endEvent calls use the same key and label, so they bracket all the
        // work in between.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$19", "onClick");

        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_220), activity.getString(R.string.action_179), activity.no);

        // For brand "A", line "B" and product "C", the title is "A\nB C\n\n": the brand on one
        // line, the line and product name on the next, then a blank line.
        String title = activity.talkData.getProduct().getBrandName() + "\n" + activity.talkData.getProduct().getLineName() + " "
                + activity.talkData.getProduct().getProductName() + "\n\n";

        activity.shareContent(title, "review", activity.talkData.getArticleNo());
        // The dialog is dismissed only after shareContent returns.
        dialog.dismiss();

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$19", "onClick");
    }
}
