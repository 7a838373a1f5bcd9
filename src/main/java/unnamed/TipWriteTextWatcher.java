/*
 * Text watcher for the tip text field. After each change, it limits line breaks and spaces through
 * the activity. During each change, it applies a 1000-character limit and then updates the length
 * label, the stored header text and the register state.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

public class TipWriteTextWatcher implements TextWatcher {
    public final BeautyTalkTipWriteActivity activity;

    public TipWriteTextWatcher(BeautyTalkTipWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable pEditable) {
        activity.limitLineBreaks(pEditable, activity.tipEditText);

        activity.limitSpaces(pEditable, activity.tipEditText);
    }

    @Override
    public void beforeTextChanged(CharSequence pCharSequence, int pStart, int pCount, int pAfter) {
        /* nothing to do */
    }

    @Override
    public void onTextChanged(CharSequence pCharSequence, int pStart, int pBefore, int pCount) {
        int lessThan = 1000;
        // When limitHashTagLength returns true, the method returns early, so the length label,
        // header and register state keep their previous values.
        if (activity.limitHashTagLength(lessThan, pCharSequence, activity.tipEditText, activity.getString(R.string.other_info_maximum_number_of_characters))) {
            return;
        }

        activity.tipLengthText.setText(Integer.toString(pCharSequence.length()));
        activity.getTalkWrite().setHeader(pCharSequence.toString());
        activity.updateRegisterState();
    }
}
