/*
 * Applies a chosen example on the text diagnosis screen. Example rows that are currently laid out
 * get their selected state and bold or normal serif text. The chosen example's submit id is
 * written into the submit entries for the current question. The adapter, recycler view, questions,
 * question index, submits and next button are all read through the activity.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvobex.colortailor.module.network.gson.TextDiagnosisSubmit;
import com.alvobex.colortailor.ui.activity.personalcolor.TextDiagnosisActivity;
import com.alvobex.colortailor.ui.activity.personalcolor.adapter.TextDiagnosisEgAdapter;

/**
 * TextDiagnosisEgAdapter 예시 선택 리스너.
 * 선택된 예시를 강조하고, 현재 질문의 제출 데이터를 갱신한다.
 */
public class ExamSelectListener implements ExamSelectCallback {
    public final TextDiagnosisActivity activity;

    public ExamSelectListener(TextDiagnosisActivity callback) {
        this.activity = callback;
    }

    @Override
    public void selectedEgItem(int position) {
        // Walks every adapter position so that exactly one item ends up selected and all the
        // others currently laid out on screen are reset.
        int childCount = activity.egAdapter.getItemCount();

        // The cast assumes the recycler view uses a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) activity.egRecyclerView.getLayoutManager();

        for (int i = 0; i < childCount; i++) {
            View childView = layoutManager.findViewByPosition(i);
            // findViewByPosition returns null for positions that are not laid out, so off-screen
            // rows are skipped here and keep their current state.
            if (childView == null) {
                continue;
            }
            TextDiagnosisEgAdapter.TextDiagnosisEgViewHolder viewHolder = (TextDiagnosisEgAdapter.TextDiagnosisEgViewHolder) activity.egRecyclerView.getChildViewHolder(childView);
            if (position == i) {
                // The next button is marked selected only when the chosen row is on screen, and
                // nothing in this method clears it.
                activity.nextButton.setSelected(true);
                viewHolder.tvTextDiagnosisEgBig.setSelected(true);
                viewHolder.tvTextDiagnosisEgBig.setTypeface(
                        Typeface.SERIF,
                        Typeface.BOLD);
                viewHolder.tvTextDiagnosisEgSmall.setSelected(true);
                viewHolder.tvTextDiagnosisEgSmall.setTypeface(
                        Typeface.SERIF,
                        Typeface.BOLD);
                viewHolder.btnTextDiagnosisEg.setSelected(true);
                // Replace to the current submit data.
                String questionId = activity.questions
                        .get(activity.questionIndex).getId();
                String examId = viewHolder.getSubmitId();
                // Every submit whose question id equals the current one receives the example id.
                // For example, question "q3" with example "e2" sets "e2" on each q3 entry, and no
                // entry is added when none matches.
                for (TextDiagnosisSubmit submit : activity.submits) {
                    if (questionId.equals(submit.getQuestionId())) {
                        submit.setExamId(examId);
                    }
                }
            } else {
                viewHolder.tvTextDiagnosisEgBig.setSelected(false);
                viewHolder.tvTextDiagnosisEgBig.setTypeface(
                        Typeface.SERIF,
                        Typeface.NORMAL);
                viewHolder.tvTextDiagnosisEgSmall.setSelected(false);
                viewHolder.tvTextDiagnosisEgSmall.setTypeface(
                        Typeface.SERIF,
                        Typeface.NORMAL);
                viewHolder.btnTextDiagnosisEg.setSelected(false);
            }
        }
    }
}
