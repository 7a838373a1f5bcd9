/*
 * Forwards a tap on one comment row to the adapter's item listener, passing the row position, the
 * comment and the tapped view. The forwarding sits between start and end timing events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkCommentsAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CommentItemClickListener implements View.OnClickListener {
    public final TalkCommentsAdapter adapter;
    public final CommentV4 comment;
    public final int position;

    public CommentItemClickListener(TalkCommentsAdapter adapter, CommentV4 comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/adapter/TalkCommentsAdapter$4",
                "onClick");
        // Nothing is forwarded when no listener is set or when the comment's user number is the
        // string "-1", so such rows ignore taps.
        if (adapter.clickListener != null && !"-1".equals(comment.getUserNo())) {
            adapter.clickListener.onItemClick(position, comment, v);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/adapter/TalkCommentsAdapter$4",
                "onClick");
    }
}
