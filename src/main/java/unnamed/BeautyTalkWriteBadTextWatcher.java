/*
 * Watches the bad-points text field of the review writing screen. Each edit is checked against a
 * 1000-character cap, then mirrored into the length counter and the talk draft; after the edit the
 * text is tidied of extra newlines and double spaces.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

public class BeautyTalkWriteBadTextWatcher implements TextWatcher
{
    public final BeautyTalkEvaluationWriteActivity activity;

    public BeautyTalkWriteBadTextWatcher(BeautyTalkEvaluationWriteActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence strings, int start, int before, int count)
    {
        // When limitTextLength reports the cap was hit, the early return leaves the counter and
        // the draft at their previous values.
        if (activity.limitTextLength(1000, strings, activity.badEdit, activity.getString(R.string.other_info_maximum_number_of_characters))) { return; }

        activity.badLengthText.setText(Integer.toString(strings.length()));
        activity.getTalkWrite().setBad(strings.toString());
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        activity.removeExtraNewlines(editable, activity.badEdit);
        activity.replaceDoubleSpaces(editable, activity.badEdit);
    }
}
