/*
 * Keeps the free talk body field in sync with the draft as the user types. It checks the
 * 1000-character limit, updates the length counter and the draft header, refreshes the submit
 * button, then normalizes repeated newlines and spaces after each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

public class FreeTalkWriteTextWatcher implements TextWatcher {
    public final FreeTalkWriteActivity activity;

    public FreeTalkWriteTextWatcher(FreeTalkWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter, the header and the submit state are updated only when limitHashTagLength
        // returns false for the 1000 limit and this message.
        if (!activity.limitHashTagLength(1000, s, activity.detailEdit, activity.getString(R.string.other_info_maximum_number_of_characters))) {
            // Shows the raw char count. For example, typing "hello" shows "5".
            activity.detailLengthText.setText(Integer.toString(s.length()));
            activity.getTalkWrite().setHeader(s.toString());
            activity.updateSubmitState();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Triple newlines are replaced first, then double spaces. Both work on the live Editable,
        // which can fire this watcher again.
        activity.replaceTripleNewlines(s, activity.detailEdit);
        activity.replaceDoubleSpaces(s, activity.detailEdit);
    }
}
