/*
 * Watches the good-points text field, capping edits at 1000 characters. An accepted edit updates
 * the length counter, stores the text in the talk draft and refreshes the register button. After
 * each edit, extra newlines and double spaces are cleaned.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

public class BeautyTalkWriteGoodTextWatcher implements TextWatcher {
    public final BeautyTalkEvaluationWriteActivity activity;

    public BeautyTalkWriteGoodTextWatcher(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // if 글자수가 넘어구면
        if (activity.limitTextLength(1000, s, activity.goodEdit, activity.getString(R.string.other_info_maximum_number_of_characters))) {
            return;
        }
        //글자수 변경
        activity.goodLengthText.setText(Integer.toString(s.length()));
        activity.getTalkWrite().setGood(s.toString());
        // Of the two text watchers, only this one refreshes the register button. It does so after
        // the draft is updated, so the new text is already stored when the button state is
        // computed.
        activity.updateRegisterButton();

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.removeExtraNewlines(s, activity.goodEdit);
        activity.replaceDoubleSpaces(s, activity.goodEdit);
    }
}
