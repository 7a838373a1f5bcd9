/*
 * On click, runs searchHashTag on the evaluation detail activity with the stored article number,
 * between IMQA start and end events that share the same class string and "onClick".
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EvaluationDetailClickListener implements View.OnClickListener {
	
	public final BeautyTalkEvaluationDetailActivity evaluationDetailActivity;
	public final String articleNo;
	
	public EvaluationDetailClickListener(BeautyTalkEvaluationDetailActivity evaluationDetailActivity, String articleNo) {
		this.evaluationDetailActivity = evaluationDetailActivity;
		this.articleNo = articleNo;
	}
	
	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$18",
						"onClick");
		// The calls are not wrapped in try/finally, so if searchHashTag throws, endEvent is not
		// reached for this click.
		evaluationDetailActivity.searchHashTag(articleNo);
		IMQAMpmAgent.getInstance()
				.endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$18",
						"onClick");
	}
	
}
