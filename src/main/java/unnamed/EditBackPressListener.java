/*
 * Back-press callback for an EditTextBackPress field that calls hideCommentInput to hide the
 * comment input on the evaluation detail screen.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.utils.EditTextBackPress;

public class EditBackPressListener implements EditTextBackPress.OnBackPressListener {
    public final BeautyTalkEvaluationDetailActivity activity;

    public EditBackPressListener(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackPress() {
        activity.hideCommentInput();
    }
}
