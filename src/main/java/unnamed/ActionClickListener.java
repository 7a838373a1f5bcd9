/*
 * Handles clicks on the like and scrap icons of a free talk; logged out, it opens the login popup
 * instead.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

/**
 * Like and scrap of the free talk; logged out, the login popup opens instead.
 */
public class ActionClickListener implements View.OnClickListener {
    public final FreeTalkDetailActivity activity;

    public ActionClickListener(FreeTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Returns early when ClickGuard rejects the click with a 1000 ms window, or when the talk
        // is not loaded yet.
        if (!ClickGuard.getInstance().isAvailableClick(view, 1000L) || activity.talk == null) {
            return;
        }
        if (!UserSession.getInstance().isLogin()) {
            activity.showLoginPopup(activity.mContext, 0);
            // Sets needsRefresh only on the logged-out path.
            activity.needsRefresh = true;
            return;
        }
        // Clicks on views with any other id do nothing.
        if (view.getId() == R.id.ivLike) {
            activity.toggleLikeOrScrap("LIKE");
        } else if (view.getId() == R.id.ivScrap) {
            activity.toggleLikeOrScrap("FAV");
        }
    }
}
