/*
 * Click handler for the weekly hot lip screen's three tab buttons; each asks the activity to show
 * one of its fragments through forwardShowFragment. Clicks on any other view id change nothing but
 * still send the IMQAMpmAgent start and end markers.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.list.WeeklyHotLipActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class WeeklyHotLipClickListener implements View.OnClickListener {
    public final WeeklyHotLipActivity activity;

    public WeeklyHotLipClickListener(WeeklyHotLipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/list/WeeklyHotLipActivity$1", "onClick");
        switch (view.getId()) {
            case R.id.rbWeeklyIngredient:   // 성분 Fragment 표시
                // The fragment comes from the activity's getter on each click, so the activity
                // decides whether it is reused or recreated.
                this.activity.forwardShowFragment(this.activity.getGlossyFragment());
                break;

            case R.id.rbWeeklyPersonalColor:    // 퍼스널 컬러 Fragment 표시
                this.activity.forwardShowFragment(this.activity.getPersonalColorFragment());
                break;

            case R.id.rbWeeklyKind:
                this.activity.forwardShowFragment(this.activity.getKindFragment());
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/list/WeeklyHotLipActivity$1", "onClick");
    }
}
