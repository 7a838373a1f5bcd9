/*
 * Closes the alarm list screen when its view is clicked, calling finish() on the held activity
 * between a start and an end event that share the same class path and "onClick" keys.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.my.AlarmListActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class AlarmCloseClickListener implements View.OnClickListener {

    public final AlarmListActivity alarmListActivity;

    public AlarmCloseClickListener(AlarmListActivity alarmListActivity) {

        this.alarmListActivity = alarmListActivity;
    }

    @Override
    public void onClick(View view) {
        // This start call uses the same two keys as the endEvent call below, and finish() runs
        // between them.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/my/AlarmListActivity$1", "onClick");
        this.alarmListActivity.finish();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/my/AlarmListActivity$1", "onClick");
    }
}
