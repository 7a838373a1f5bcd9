/*
 * Key listener for the hashtag field on the evaluation write screen. Enter on its down event fires
 * the hashtag confirm button, while Back and Delete pass straight through. Every exit path closes
 * the monitoring event opened at the start, so the start/end calls stay paired.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyTalkEvaluationWriteKeyListener implements View.OnKeyListener {

    public final BeautyTalkEvaluationWriteActivity activity;

    public BeautyTalkEvaluationWriteKeyListener(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v,int keyCode,KeyEvent event) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$13", "onKey");

        // If the event is a key-down event on the "enter" button
        if ((KeyEvent.ACTION_DOWN == event.getAction())&&(keyCode== KeyEvent.KEYCODE_ENTER)){
            // callOnClick runs the button's click listener directly. Returning false still lets
            // the field handle this key-down, so one Enter press confirms the hashtag once, on its
            // down event.
            activity.hashtagConfirmButton.callOnClick();
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$13", "onKey");
            return false;
        }
        else if(keyCode==KeyEvent.KEYCODE_BACK){
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$13", "onKey");
            return false;
        }
        else if(keyCode==KeyEvent.KEYCODE_DEL){
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$13", "onKey");
            return false;
        }
        // Enter on key-up is consumed here; every other key reaches the field.
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$13", "onKey");
        return keyCode == KeyEvent.KEYCODE_ENTER;
    }
}
