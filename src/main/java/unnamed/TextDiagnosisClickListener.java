/*
 * Handles the next and close buttons of the text diagnosis screen. Next moves on only when the
 * next button is in its selected state, and otherwise shows a toast. Close sends an analytics
 * event with the current question's id when questions are loaded, then shows the exit dialog.
 * Every path ends with endEvent, matching the startEvent at the top.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.TextDiagnosisQuestion;
import com.alvobex.colortailor.ui.activity.personalcolor.TextDiagnosisActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TextDiagnosisClickListener implements View.OnClickListener {
    public final TextDiagnosisActivity diagnosisActivity;

    public TextDiagnosisClickListener(TextDiagnosisActivity diagnosisActivity) {
        this.diagnosisActivity = diagnosisActivity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/personalcolor/TextDiagnosisActivity$3", "onClick");
        switch (v.getId()) {
            case R.id.btnTextDiagnosisNext: {
                if (!this.diagnosisActivity.nextButton.isSelected()) {
                    this.diagnosisActivity.showToast(this.diagnosisActivity.mContext.getString(R.string.personalcolor_text_diagnosis_selected_eg));
                    // The early return needs its own endEvent, since it skips the one at the end
                    // of the method.
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/personalcolor/TextDiagnosisActivity$3", "onClick");
                    return;
                }
                this.diagnosisActivity.goToNextQuestion();
                break;
            }
            case R.id.ivTextDiagnosisClose: {
                if (this.diagnosisActivity.questions != null && this.diagnosisActivity.questions.size() > 0) {
                    // questionIndex must be a valid index. With 3 questions it must be 0 to 2, or
                    // get throws IndexOutOfBoundsException.
                    TextDiagnosisQuestion textDiagnosisQuestion = this.diagnosisActivity.questions.get(this.diagnosisActivity.questionIndex);
                    GlobalApplication.getmGaUtils().sendEventName(this.diagnosisActivity.getString(R.string.category_196), textDiagnosisQuestion.getId());
                }
                // The exit dialog is shown even when no questions are loaded. This is the last
                // case, so nothing falls through despite the missing break.
                this.diagnosisActivity.showExitDialog();
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/personalcolor/TextDiagnosisActivity$3", "onClick");
    }

}
