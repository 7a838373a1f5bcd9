/*
 * Records which of three answer buttons was tapped for a question row and reports that row to the
 * adapter's clickListener. The holder's current adapter position indexes the adapter's question
 * list, and the tapped view's id maps to the answer string "1", "2" or "3". The whole handler sits
 * between a start and an end measurement event.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.EvaluationQuestionAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EvaluationQuestionAnswerClickListener implements View.OnClickListener {

    public final EvaluationQuestionAdapter.QuestionViewHolder holder;

    public EvaluationQuestionAnswerClickListener(EvaluationQuestionAdapter.QuestionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/EvaluationQuestionAdapter$QuestionViewHolder$1",
                "onClick");
        // The position is read at click time, so the index matches the row's current place in the
        // list rather than where it was when bound.
        int position = holder.getAdapterPosition();
        // Nothing is recorded unless the position is not -1 and the adapter's clickListener is set.
        if (RecyclerView.NO_POSITION != position && ((EvaluationQuestionAdapter) holder.getBindingAdapter()).clickListener != null) {
            // A view id other than the three buttons changes no answer, yet the clickListener
            // below is still notified for the position.
            switch (v.getId()) {
                case R.id.rbItem1st:
                    ((EvaluationQuestionAdapter) holder.getBindingAdapter()).getQuestionList().get(position).setSelectedAnswer("1");
                    break;
                case R.id.rbItem2nd:
                    ((EvaluationQuestionAdapter) holder.getBindingAdapter()).getQuestionList().get(position).setSelectedAnswer("2");
                    break;
                case R.id.rbItem3rd:
                    ((EvaluationQuestionAdapter) holder.getBindingAdapter()).getQuestionList().get(position).setSelectedAnswer("3");
                    break;
            }
            ((EvaluationQuestionAdapter) holder.getBindingAdapter()).clickListener.onItemClick(position);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/EvaluationQuestionAdapter$QuestionViewHolder$1",
                "onClick");
    }
}
