/*
 * Click listener that passes its stored url to the free-talk detail activity's openSearchHashtag.
 * The call sits between matching startEvent and endEvent calls on the IMQAMpmAgent instance.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 자유게시판 상세 URL 클릭 이벤트 리스너
 */
public class FreeTalkDetailUrlClickListener implements View.OnClickListener {
    public final FreeTalkDetailActivity activity;
    public final String url;

    public FreeTalkDetailUrlClickListener(FreeTalkDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$15", "onClick");
        // The url is fixed when the listener is built, so each clickable link needs its own
        // listener instance.
        activity.openSearchHashtag(url);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$15", "onClick");
    }
}
