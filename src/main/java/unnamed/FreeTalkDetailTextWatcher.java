package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

/**
 * Keeps the send button in step with the comment text and passes each edit on to the activity.
 */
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
        if (!TextUtils.isEmpty(FreeTalkDetailActivity.getMentionName(activity))) {
            // With a mention, send needs more than the name plus 2 characters; e.g. a 4-char name
            // needs at least 7.
            if (s.length() > FreeTalkDetailActivity.getMentionName(activity).length() + 2) {
                FreeTalkDetailActivity.getSendButton(activity).setEnabled(true);
            } else {
                FreeTalkDetailActivity.getSendButton(activity).setEnabled(false);
            }
        } else {
            // Without a mention, any non-empty text enables send.
            if (TextUtils.isEmpty(s)) {
                FreeTalkDetailActivity.getSendButton(activity).setEnabled(false);
            } else {
                FreeTalkDetailActivity.getSendButton(activity).setEnabled(true);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // processCommentInput runs before refreshCommentInput on every change.
        FreeTalkDetailActivity.processCommentInput(activity, s, FreeTalkDetailActivity.getCommentEdit(activity));
        FreeTalkDetailActivity.refreshCommentInput(activity, s, FreeTalkDetailActivity.getCommentEdit(activity));
    }
}
