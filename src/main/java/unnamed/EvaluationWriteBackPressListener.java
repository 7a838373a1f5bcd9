/*
 * Implements EditTextBackPress's back-press callback by calling closeTagBox on the evaluation
 * write activity it was built with, and nothing else.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;
import com.alvobex.colortailor.utils.EditTextBackPress;

/**
 * 해시태그 입력 중 back 키 : 입력창을 닫는다.
 */
public class EvaluationWriteBackPressListener implements EditTextBackPress.OnBackPressListener {
    public final BeautyTalkEvaluationWriteActivity activity;

    public EvaluationWriteBackPressListener(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackPress() {
        activity.closeTagBox();
    }
}
