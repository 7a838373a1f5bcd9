/*
 * Switches TalkMainActivity between its beauty, free and cast talk fragments, depending on which
 * tab radio was tapped. The click is bracketed in start and end performance events under one key.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TalkTabClickListener implements View.OnClickListener {

    public final TalkMainActivity activity;

    public TalkTabClickListener(TalkMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/TalkMainActivity$2", "onClick");
        // Any other id matches no case, so no fragment changes, but the end event is still
        // recorded.
        switch (view.getId()) {
            case R.id.rbTalkTabBeauty:
                activity.showFragment(activity.beautyTalkFragment);
                break;
            case R.id.rbTalkTabFree:
                activity.showFragment(activity.freeTalkFragment);
                break;
            case R.id.rbTalkTabCast:
                activity.showFragment(activity.castFragment);
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/TalkMainActivity$2", "onClick");
    }
}
