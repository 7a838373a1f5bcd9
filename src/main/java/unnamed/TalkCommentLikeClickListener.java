/*
 * Click listener on a comment's like control that passes the opposite of the comment's current
 * like state, and its number, to the adapter's click listener. The call is wrapped in start and
 * end events on the monitoring agent.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkCommentsAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TalkCommentLikeClickListener implements View.OnClickListener {
    public final CommentV4 comment;
    public final TalkCommentsAdapter adapter;

    public TalkCommentLikeClickListener(TalkCommentsAdapter adapter, CommentV4 comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/adapter/TalkCommentsAdapter$2", "onClick");
        // favYn "Y" in any case sends false, and any other value, null included, sends true; the
        // third argument is always false.
        adapter.clickListener.onLikeClick(!"Y".equalsIgnoreCase(this.comment.getFavYn()), this.comment.getCommentNo(), false);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/adapter/TalkCommentsAdapter$2", "onClick");
    }
}
