/*
 * Watches the tip-detail comment box. It enables the confirm button only for real content, then
 * runs the activity's checks for repeated newlines and spaces.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

public class TipDetailCommentTextWatcher implements TextWatcher {

    public final BeautyTalkTipDetailActivity activity;

    public TipDetailCommentTextWatcher(BeautyTalkTipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //Do Nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // In reply mode the text must be longer than the nickname plus 2. With a 3-character
        // nickname, at least 6 characters are needed.
        if (!TextUtils.isEmpty(activity.child_reply_nickname)) {
            if (s.length() > activity.child_reply_nickname.length() + 2)
                activity.tvCommentConfirmBtn.setEnabled(true);
            else
                activity.tvCommentConfirmBtn.setEnabled(false);
        } else {
            // Outside reply mode, any non-empty text enables the button, whitespace included.
            if (TextUtils.isEmpty(s))
                activity.tvCommentConfirmBtn.setEnabled(false);
            else
                activity.tvCommentConfirmBtn.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Newlines are checked before spaces on every edit, using the same comment EditText.
        activity.checkContinuousNewLine(s, BeautyTalkTipDetailActivity.getCommentEditText(activity));
        activity.checkContinuousSpace(s, BeautyTalkTipDetailActivity.getCommentEditText(activity));
    }
}
