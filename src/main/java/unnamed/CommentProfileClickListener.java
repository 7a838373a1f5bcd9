/*
 * Click handler for a comment's profile area. It asks the adapter's clickListener to open the
 * commenter's profile, passing the position and comment captured when the listener was built. The
 * handling is wrapped in IMQAMpmAgent start and end event markers under a fixed adapter name
 * string.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkCommentsAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CommentProfileClickListener implements View.OnClickListener {
    public final TalkCommentsAdapter adapter;
    public final CommentV4 comment;
    public final int position;

    public CommentProfileClickListener(TalkCommentsAdapter adapter, CommentV4 comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/adapter/TalkCommentsAdapter$6",
                "onClick");
        // Nothing happens when the adapter has no listener or the commenter's user number is "-1".
        // Putting the constant first in the equals call lets a null user number through without
        // throwing.
        if (adapter.clickListener != null && !"-1".equals(comment.getUserNo())) {
            adapter.clickListener.onOtherProfileClick(position, comment, view);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/adapter/TalkCommentsAdapter$6",
                "onClick");
    }
}
