/*
 * Click listener that turns a tap into a call to the search activity's onBackPressed, so an
 * on-screen button acts like the system back key. The call is bracketed by IMQA agent start and
 * end events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.write.EvaluationSearchProductActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 상품 평가 검색 뒤로가기 버튼 리스너
 */
public class EvaluationSearchBackClickListener implements View.OnClickListener {

    public final EvaluationSearchProductActivity activity;

    public EvaluationSearchBackClickListener(EvaluationSearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/EvaluationSearchProductActivity$5", "onClick");
        // Back handling is delegated entirely to the activity, including any checks it makes
        // before closing.
        activity.onBackPressed();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/EvaluationSearchProductActivity$5", "onClick");
    }
}
