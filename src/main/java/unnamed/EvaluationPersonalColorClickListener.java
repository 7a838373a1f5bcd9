/*
 * Handles clicks on the four season buttons of the evaluation-writing screen. Each click flips the
 * button's selected state and passes the new state and that season's PersonalColor value to
 * addPersonalColors. The work is bracketed by start and end events of a performance-monitoring
 * agent.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;
import com.alvobex.colortailor.utils.PersonalColor;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EvaluationPersonalColorClickListener implements View.OnClickListener {
    public final BeautyTalkEvaluationWriteActivity activity;

    public EvaluationPersonalColorClickListener(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // endEvent at the bottom uses the identical pair of strings, so keep both calls in step if
        // either is changed.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$5", "onClick");
        boolean isCheck;

        // isCheck is true when the button has just become selected. The fall button maps to
        // PC_AUTUMN. A click from any other view id changes nothing, and with no early return
        // endEvent still runs.
        switch (v.getId()) {
            case R.id.btnSpring:
                isCheck = !activity.springButton.isSelected();
                activity.springButton.setSelected(isCheck);
                activity.addPersonalColors(isCheck, PersonalColor.PC_SPRING.color);
                break;

            case R.id.btnSummer:
                isCheck = !activity.summerButton.isSelected();
                activity.summerButton.setSelected(isCheck);
                activity.addPersonalColors(isCheck, PersonalColor.PC_SUMMER.color);
                break;

            case R.id.btnFall:
                isCheck = !activity.fallButton.isSelected();
                activity.fallButton.setSelected(isCheck);
                activity.addPersonalColors(isCheck, PersonalColor.PC_AUTUMN.color);
                break;

            case R.id.btnWinter:
                isCheck = !activity.winterButton.isSelected();
                activity.winterButton.setSelected(isCheck);
                activity.addPersonalColors(isCheck, PersonalColor.PC_WINTER.color);
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$5", "onClick");
    }
}
