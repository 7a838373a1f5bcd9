/*
 * Forwards a back press in the comment EditText to FreeTalkDetailActivity.hideCommentInput. It
 * keeps no state of its own.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;
import com.alvobex.colortailor.utils.EditTextBackPress;

/**
 * Back with the keyboard open closes the comment input.
 */
public class CommentBackPressListener implements EditTextBackPress.OnBackPressListener {
    public final FreeTalkDetailActivity activity;

    public CommentBackPressListener(FreeTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackPress() {
        activity.hideCommentInput();
    }
}
