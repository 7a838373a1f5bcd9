/*
 * Cancels the free talk screen's running upload when its view is tapped. The cancel sits between
 * start and end timing events that share one class path and method name.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkWriteClickListener implements View.OnClickListener {
    public final FreeTalkWriteActivity activity;

    public FreeTalkWriteClickListener(FreeTalkWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$19", "onClick");
        activity.cancelUpload();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$19", "onClick");
    }
}
