/*
 * Routes taps on the four scrap and like icons of the review screen to the activity. Each tap
 * passes a one-second click guard and a login check first.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

/**
 * Scrap and like of the review and of the "another review" block; logged out, the login popup
 * opens instead.
 */
public class ScrapLikeClickListener implements View.OnClickListener {
    public final BeautyTalkEvaluationDetailActivity activity;

    public ScrapLikeClickListener(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks the guard rejects within its 1000 ms window are dropped before the login check
        // runs.
        if (!ClickGuard.getInstance().isAvailableClick(view, 1000L)) {
            return;
        }
        if (!UserSession.getInstance().isLogin()) {
            activity.showLoginPopup(activity.mContext, 0);
            // After opening the popup, loginPending is set; the tapped action itself is not run
            // here.
            activity.loginPending = true;
            return;
        }
        // The first argument is FAV for scrap and LIKE for like. The second is true only for the
        // other review's icons. An id outside these four does nothing.
        switch (view.getId()) {
            case R.id.ivScrap:
                activity.applyLikeOrScrap("FAV", false);
                break;
            case R.id.ivLike:
                activity.applyLikeOrScrap("LIKE", false);
                break;
            case R.id.ivOtherScrap:
                activity.applyLikeOrScrap("FAV", true);
                break;
            case R.id.ivOtherLike:
                activity.applyLikeOrScrap("LIKE", true);
                break;
        }
    }
}
