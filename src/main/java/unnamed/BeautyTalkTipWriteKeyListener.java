/*
 * Key handler for the tip-writing screen that presses the activity's hashtag confirm button when
 * Enter goes down. Each branch ends the IMQA MPM event started on entry before it returns.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Enter submits the form. Back, delete and every other key go on to default handling; only
 * Enter on key-up is consumed.
 */
public class BeautyTalkTipWriteKeyListener implements View.OnKeyListener {
    public final BeautyTalkTipWriteActivity activity;
    public BeautyTalkTipWriteKeyListener(BeautyTalkTipWriteActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$9", "onKey");
        // Only the down half of Enter triggers the click, so one press clicks once. Returning
        // false lets the key-down continue to default handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            activity.hashTagConfirmButton.callOnClick();
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$9",
                    "onKey");
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$9",
                    "onKey");
            return false;
        } else if(keyCode == KeyEvent.KEYCODE_DEL) {
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$9",
                    "onKey");
            return false;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$9", "onKey");
        // Reached by Enter with any action other than down, such as key-up, which returns true;
        // every other key returns false.
        return keyCode == KeyEvent.KEYCODE_ENTER;
    }
}
