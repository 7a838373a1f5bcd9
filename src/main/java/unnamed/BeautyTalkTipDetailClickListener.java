/*
 * Click handler that opens the beauty-tip search for one fixed text, such as a tapped tag. The
 * text is bound when the listener is built, and the activity's goBeautyTipSearchResult does the
 * work. The call sits between IMQA start and end events keyed by the same string.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyTalkTipDetailClickListener implements View.OnClickListener {
    public final BeautyTalkTipDetailActivity activity;
    /**
     * Search text captured at construction; every click on this listener searches for the same
     * value.
     */
    public final String text;

    public BeautyTalkTipDetailClickListener(BeautyTalkTipDetailActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$15",
                "onClick");
        activity.goBeautyTipSearchResult(text);
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$15",
                "onClick");
    }
}
