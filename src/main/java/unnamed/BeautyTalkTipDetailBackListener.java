/*
 * Back-press callback for an edit text that passes each back press to the tip-detail activity's
 * hideCommentLayout method.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;
import com.alvobex.colortailor.utils.EditTextBackPress;

public class BeautyTalkTipDetailBackListener implements EditTextBackPress.BackPressCallback {
    /**
     * Activity that receives the back press; it is fixed at construction.
     */
    public final BeautyTalkTipDetailActivity activity;

    public BeautyTalkTipDetailBackListener(BeautyTalkTipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackPress() {
        activity.hideCommentLayout();
    }
}
