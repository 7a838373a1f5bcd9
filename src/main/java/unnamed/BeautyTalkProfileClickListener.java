/*
 * Handles taps on the two profile areas of a talk evaluation detail screen and asks the activity
 * to open the matching user's profile. Each call opens an MPM timing event and closes it on every
 * exit path. Taps are dropped without opening anything in three cases: ClickGuard refuses the tap,
 * the talk data is not loaded, or the view id is neither profile area.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyTalkProfileClickListener implements View.OnClickListener {

    public final BeautyTalkEvaluationDetailActivity activity;

    public BeautyTalkProfileClickListener(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        String nUserNo;
        boolean isReviewUser;

        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$2",
                "onClick");

        // ClickGuard judges this view against a 1000 ms interval; a refused tap only closes the
        // timing event.
        if (!ClickGuard.getInstance().isAvailableClick(view, 1000L)) {
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$2",
                    "onClick");
            return;
        }

        // Both user numbers are read from talkData, so nothing can be opened until it is set.
        if (activity.talkData == null) {
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$2",
                    "onClick");
            return;
        }

        switch (view.getId()) {
            // The other-profile area opens the user of the attached other review and flags that
            // user as the review user; clProfile opens the talk's own author with the flag false.
            case R.id.clOtherProfile:
                isReviewUser = true;
                nUserNo = activity.talkData.getOtherReview().getUserNo();
                break;
            case R.id.clProfile:
                isReviewUser = false;
                nUserNo = activity.talkData.getUserNo();
                break;
            default:
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$2",
                        "onClick");
                return;
        }

        // openProfile receives the user number and the review-user flag chosen by the switch
        // above.
        activity.openProfile(nUserNo, isReviewUser);
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$2",
                "onClick");
    }
}
