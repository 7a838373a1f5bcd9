/*
 * Text watcher for the hashtag field of the review write screen: the confirm button is enabled
 * only while the field holds text, and each change is checked against a 15-character limit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

public class TagLengthWatcher implements TextWatcher {
    public final BeautyTalkEvaluationWriteActivity activity;

    public TagLengthWatcher(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            activity.hashtagConfirmButton.setEnabled(false);
        } else {
            activity.hashtagConfirmButton.setEnabled(true);
        }
        // The length rule itself lives in the activity's limitTextLength, which gets the limit,
        // the text, the field and the limit message.
        if (activity.limitTextLength(15, s, activity.hashtagEdit, activity.getString(R.string.desc_review_write_tag_tex_limit))) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
