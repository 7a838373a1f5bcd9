/*
 * Copies the answer chosen for a tapped evaluation question into the matching rating item of the
 * draft, then refreshes the register button.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.TalkEvaluationQuestion;
import com.alvobex.colortailor.module.network.gson.TalkRatingItem;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.EvaluationQuestionAdapter;

public class EvaluationQuestionClickListener implements EvaluationQuestionAdapter.OnItemClickListener {
    public final BeautyTalkEvaluationWriteActivity activity;

    public EvaluationQuestionClickListener(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        TalkEvaluationQuestion question = activity.questionAdapter.getQuestionList().get(position);

        // Matching is by item code: every rating item with that code is updated, and none is
        // updated if no code matches. equals is called on each item's code, so that code must not
        // be null.
        for (TalkRatingItem ratingItem : activity.getTalkWrite().getRatingItems()) {
            if (ratingItem.getItemCode().equals(question.getItemCode())) {
                ratingItem.setItemScore(question.getSelectedAnswer());
            }
        }
        activity.updateRegisterButton();
    }
}
