/*
 * Routes taps on the evaluation detail header by view id: back, home, or the option menu. The
 * option menu opens a different dialog depending on whether the logged-in user wrote the shown
 * review.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

/**
 * Header of the evaluation detail: back, home, and the option menu (own review: share / modify /
 * delete; someone else's: share / report).
 */
public class HeaderClickListener implements View.OnClickListener {
    public final BeautyTalkEvaluationDetailActivity activity;

    public HeaderClickListener(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                activity.onBackPressed();
                break;
            case R.id.ivHome:
                activity.goHome();
                break;
            case R.id.ivOption:
                // Before talkData has loaded there is no author to compare with, so the option tap
                // does nothing.
                if (activity.talkData == null) {
                    return;
                }
                // Ownership requires a login and the stored user_no to equal the review's user
                // number. isLogin is checked first, so the stored value is compared only for a
                // logged-in user.
                if (UserSession.getInstance().isLogin() && activity.preference.getData("user_no").equals(activity.talkData.getUserNo())) {
                    activity.showFourItemDialog();
                } else {
                    // Anyone not logged in, or not the author, gets showReportPageDialog.
                    activity.showReportPageDialog();
                }
                break;
        }
    }
}
