/*
 * Profile tap on one comment row. If the adapter has a click listener and the comment's user
 * number is not the string "-1", it forwards the position, the comment and the tapped view. The
 * listener is read at click time, so one set after binding still receives taps.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkCommentsAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TalkCommentProfileClickListener implements View.OnClickListener {
    public final TalkCommentsAdapter adapter;
    public final CommentV4 comment;
    public final int position;

    public TalkCommentProfileClickListener(TalkCommentsAdapter adapter, CommentV4 comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/adapter/TalkCommentsAdapter$1",
                "onClick");
        // The constant comes first in the equals call, so a null user number does not throw and
        // the tap is forwarded.
        if (adapter.clickListener != null && !"-1".equals(comment.getUserNo())) {
            adapter.clickListener.onOtherProfileClick(position, comment, v);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/adapter/TalkCommentsAdapter$1",
                "onClick");
    }
}
