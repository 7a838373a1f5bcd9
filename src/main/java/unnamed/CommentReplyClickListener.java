package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkCommentsAdapter;

/**
 * "Reply" on a comment: passes its author's nickname and its number (as root and as parent) to
 * the adapter's listener.
 */
public class CommentReplyClickListener implements View.OnClickListener {
    public final TalkCommentsAdapter adapter;
    public final CommentV4 comment;

    public CommentReplyClickListener(TalkCommentsAdapter adapter, CommentV4 comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onReplyChildItemClick(comment.getUserNickname(), comment.getCommentNo(), comment.getCommentNo());
        }
    }
}
