/*
 * Bridges the comment edit text's back-press callback to the cast detail screen, so pressing back
 * while typing closes the comment panel.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;
import com.alvobex.colortailor.utils.EditTextBackPress.BackPressCallback;

public class CastDetailBackPressListener implements BackPressCallback {
    public final CastDetailActivity activity;

    public CastDetailBackPressListener(CastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackPress() {
        activity.hideCommentPanel();
    }
}
