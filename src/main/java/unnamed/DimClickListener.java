package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

/**
 * A tap on the dim layer closes the comment input.
 */
public class DimClickListener implements View.OnClickListener {
    public final BeautyTalkEvaluationDetailActivity activity;

    public DimClickListener(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideCommentInput();
    }
}
