/*
 * Click handler on the free talk detail screen that hides the comment input. The call sits between
 * start and end events of the performance agent, under a fixed class label and the method name.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkDetailClickListener implements View.OnClickListener {
    public final FreeTalkDetailActivity activity;

    public FreeTalkDetailClickListener(FreeTalkDetailActivity freeTalkDetailActivity) {
        this.activity = freeTalkDetailActivity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$13", "onClick");
        this.activity.hideCommentInput();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$13", "onClick");
    }
}
