/*
 * Routes hardware keys from the hashtag field of the free-talk write screen. The Enter key-down
 * triggers the hashtag confirm button's click handler, while Back and Delete are returned
 * unhandled so the field or activity deals with them. Each path closes the monitoring event opened
 * at the start of the method.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkWriteKeyListener implements View.OnKeyListener {

    public final FreeTalkWriteActivity activity;

    public FreeTalkWriteKeyListener(FreeTalkWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$11", "onKey");
        // Only the ACTION_DOWN half of Enter clicks the button, so one physical press confirms
        // once; its key-up falls through to the final return.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            activity.hashTagConfirmButton.callOnClick();
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$11", "onKey");
            // Returning false after the click still lets the field receive the Enter key-down.
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$11", "onKey");
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$11", "onKey");
            return false;
        }
        // Enter on key-up is consumed here; every other key reaches the field.
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$11", "onKey");
        return keyCode == KeyEvent.KEYCODE_ENTER;
    }
}
