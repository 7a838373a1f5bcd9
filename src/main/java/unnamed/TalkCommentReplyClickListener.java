/*
 * Handles a reply click for one child comment. It passes the comment's author nickname, root
 * parent number and own comment number to the adapter's click listener. A matching start and end
 * performance event wraps the call.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkCommentChildrenAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TalkCommentReplyClickListener implements View.OnClickListener {
    /**
     * Captured when the listener is created, so every click refers to this comment.
     */
    public final CommentChildrenV4 comment;
    public final TalkCommentChildrenAdapter adapter;

    public TalkCommentReplyClickListener(TalkCommentChildrenAdapter adapter, CommentChildrenV4 comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/adapter/TalkCommentChildrenAdapter$4", "onClick");
        // clickListener is read from the adapter at click time, not stored in this listener.
        this.adapter.clickListener.onReplyChildItemClick(this.comment.getUserNickname(), this.comment.getRootParentNo(), this.comment.getCommentNo());
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/adapter/TalkCommentChildrenAdapter$4", "onClick");
    }
}
