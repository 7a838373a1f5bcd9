package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;
import com.alvobex.colortailor.utils.PersonalColor;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * One handler shared by the four season buttons. The clicked view's id picks which button toggles.
 */
public class EvaluationPersonalColorClickListener implements View.OnClickListener {
    public final BeautyTalkEvaluationWriteActivity activity;

    public EvaluationPersonalColorClickListener(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$5", "onClick");
        boolean isCheck;

        // Each case flips the button's selected state and passes the new state and that season's
        // color to updatePersonalColorFor. For example, an unselected button becomes selected and
        // updatePersonalColorFor gets true. Any other id changes nothing.
        switch (v.getId()) {
            case R.id.btnSpring:
                isCheck = !BeautyTalkEvaluationWriteActivity.getSpringButton(activity).isSelected();
                BeautyTalkEvaluationWriteActivity.getSpringButton(activity).setSelected(isCheck);
                BeautyTalkEvaluationWriteActivity.updatePersonalColorFor(activity, isCheck, PersonalColor.PC_SPRING.color);
                break;

            case R.id.btnSummer:
                isCheck = !BeautyTalkEvaluationWriteActivity.getSummerButton(activity).isSelected();
                BeautyTalkEvaluationWriteActivity.getSummerButton(activity).setSelected(isCheck);
                BeautyTalkEvaluationWriteActivity.updatePersonalColorFor(activity, isCheck, PersonalColor.PC_SUMMER.color);
                break;

            // The fall button maps to PC_AUTUMN.
            case R.id.btnFall:
                isCheck = !BeautyTalkEvaluationWriteActivity.getFallButton(activity).isSelected();
                BeautyTalkEvaluationWriteActivity.getFallButton(activity).setSelected(isCheck);
                BeautyTalkEvaluationWriteActivity.updatePersonalColorFor(activity, isCheck, PersonalColor.PC_AUTUMN.color);
                break;

            case R.id.btnWinter:
                isCheck = !BeautyTalkEvaluationWriteActivity.getWinterButton(activity).isSelected();
                BeautyTalkEvaluationWriteActivity.getWinterButton(activity).setSelected(isCheck);
                BeautyTalkEvaluationWriteActivity.updatePersonalColorFor(activity, isCheck, PersonalColor.PC_WINTER.color);
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$5", "onClick");
    }
}
