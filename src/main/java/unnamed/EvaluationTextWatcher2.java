package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

/**
 * Watches the "good" text field of the evaluation write screen, which has a 1000-character limit.
 */
public class EvaluationTextWatcher2 implements TextWatcher {
    public final BeautyTalkEvaluationWriteActivity activity;

    public EvaluationTextWatcher2(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int count1) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // if 글자수가 넘어구면
        if (BeautyTalkEvaluationWriteActivity.limitTextLengthFor(activity, 1000, s, BeautyTalkEvaluationWriteActivity.getGoodEdit(activity), activity.getString(R.string.other_info_maximum_number_of_characters))) {
            return;
        }
        //글자수 변경
        BeautyTalkEvaluationWriteActivity.getGoodLengthText(activity).setText(Integer.toString(s.length()));
        BeautyTalkEvaluationWriteActivity.getTalkWriteFor(activity).setGood(s.toString());
        BeautyTalkEvaluationWriteActivity.updateRegisterButtonFor(activity);

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Newline cleanup runs before double-space replacement on the same Editable. If either
        // helper edits it, this watcher fires again.
        BeautyTalkEvaluationWriteActivity.removeExtraNewlinesFor(activity, s, BeautyTalkEvaluationWriteActivity.getGoodEdit(activity));
        BeautyTalkEvaluationWriteActivity.replaceDoubleSpacesFor(activity, s, BeautyTalkEvaluationWriteActivity.getGoodEdit(activity));
    }
}
