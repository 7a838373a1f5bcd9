/*
 * Keeps the free-talk comment confirm button in step with the field's text and normalises
 * whitespace after each edit. onTextChanged enables the button only when the field holds text
 * beyond any mention prefix. afterTextChanged then passes the edited text and the activity's
 * comment field first to the space-collapsing helper and then to the newline-collapsing helper.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

public class FreeTalkDetailTextWatcher implements TextWatcher {

    public final FreeTalkDetailActivity activity;

    public FreeTalkDetailTextWatcher(FreeTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        /** No-Op **/
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(activity.mentionNickname)) {
            // Strictly more than nickname plus two is needed: a 4-character nickname needs 7 or
            // more characters before the button turns on.
            if (s.length() > activity.mentionNickname.length() + 2) {
                activity.commentConfirmButton.setEnabled(true);
            } else {
                activity.commentConfirmButton.setEnabled(false);
            }
        } else {
            // With no mention, any non-empty text enables the button.
            if (TextUtils.isEmpty(s)) {
                activity.commentConfirmButton.setEnabled(false);
            } else {
                activity.commentConfirmButton.setEnabled(true);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.collapseSpaces(s, FreeTalkDetailActivity.getCommentEdit(activity));
        activity.collapseNewlines(s, FreeTalkDetailActivity.getCommentEdit(activity));
    }
}
