/*
 * Reacts to focus changes in fields of the tip write screen. When a field gains focus, the tag box
 * closes and the screen may scroll to an icon tied to that field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyTalkTipFocusChangeListener implements View.OnFocusChangeListener {
    public final BeautyTalkTipWriteActivity activity;

    public BeautyTalkTipFocusChangeListener(BeautyTalkTipWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The paired start and end performance events bracket the handler for both focus gain and
        // focus loss.
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$4",
                "onFocusChange");
        // Losing focus does nothing beyond the performance events.
        if (hasFocus) {
            activity.closeTagBox();
            ImageView ivCount = null;
            // Only etTip maps to an icon. Any other view leaves ivCount null, so no scroll
            // happens.
            switch (view.getId()) {
                case R.id.etTip:
                    ivCount = activity.tipIcon;
                    break;
            }
            if(ivCount != null) {
                // Scrolls talkWriteScrollView so that tipIcon is shown, passing 0 as the offset.
                activity.scrollToView(ivCount, activity.talkWriteScrollView, 0);
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$4",
                "onFocusChange");
    }
}
