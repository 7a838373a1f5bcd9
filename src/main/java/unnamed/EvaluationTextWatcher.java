/*
 * Watches the comment box of the evaluation detail screen. After each edit it applies the
 * activity's space and newline limits to the text. On each change it enables the confirm button
 * only when the text goes beyond any reply prefix.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

public class EvaluationTextWatcher implements TextWatcher {
    public final BeautyTalkEvaluationDetailActivity activity;

    public EvaluationTextWatcher(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.limitSpaces(s, activity.etComment);
        activity.limitNewlines(s, activity.etComment);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No implementation needed
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(activity.replyNickname)) {
            // When a reply nickname is set, the text must be longer than the nickname plus two
            // characters. With a 2-character nickname, the button enables only from 5 characters
            // up.
            if (s.length() > activity.replyNickname.length() + 2) {
                activity.tvCommentConfirmBtn.setEnabled(true);
            } else {
                activity.tvCommentConfirmBtn.setEnabled(false);
            }
        } else {
            // Without a reply nickname, any non-empty text enables the button.
            if (TextUtils.isEmpty(s)) {
                activity.tvCommentConfirmBtn.setEnabled(false);
            } else {
                activity.tvCommentConfirmBtn.setEnabled(true);
            }
        }
    }
}
