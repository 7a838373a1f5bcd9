/*
 * Watches the tip input on the evaluation write screen. On each change it passes a limit of 1000
 * and a max-length message to limitTextLength, shows the current length, copies the text into the
 * draft header and refreshes the register button. After the change it cleans repeated newlines and
 * double spaces.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

/**
 * 팁 입력 : 길이 제한, 글자수 표시, 평가의 header 저장
 */
public class TipTextWatcher implements TextWatcher {
    public final BeautyTalkEvaluationWriteActivity activity;

    public TipTextWatcher(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When limitTextLength returns true, the rest is skipped. The counter, header and button
        // then keep their state from the previous change.
        if (activity.limitTextLength(1000, s, activity.tipEdit, activity.getString(R.string.other_info_maximum_number_of_characters))) {
            return;
        }
        activity.tipLengthText.setText(Integer.toString(s.length()));
        activity.getTalkWrite().setHeader(s.toString());
        activity.updateRegisterButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Newline cleanup runs before space cleanup, and both work on the same Editable and field.
        activity.removeExtraNewlines(s, activity.tipEdit);
        activity.replaceDoubleSpaces(s, activity.tipEdit);
    }
}
