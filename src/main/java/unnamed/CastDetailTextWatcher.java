/*
 * Watches the cast comment field. It enables the confirm button from the text length and the reply
 * state, and after each edit it asks the activity to collapse blank lines and spaces.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

/**
 * The confirm button is on while there is text beyond the "@nickname" mention; repeated spaces and
 * blank lines are collapsed.
 */
public class CastDetailTextWatcher implements TextWatcher {
    public final CastDetailActivity activity;

    public CastDetailTextWatcher(CastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(activity.replyNickname)) {
            // With a reply target the text begins with the mention, so the button turns on only
            // past the nickname length plus two. For a three-letter nickname, a length of 6 or
            // more enables it.
            activity.confirmButton.setEnabled(s.length() > activity.replyNickname.length() + 2);
        } else {
            // Without a reply target, text made only of whitespace keeps the button off.
            activity.confirmButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both helpers get the editable and the field; blank lines are collapsed before spaces.
        activity.collapseBlankLines(s, activity.commentEditText);
        activity.collapseSpaces(s, activity.commentEditText);
    }
}
