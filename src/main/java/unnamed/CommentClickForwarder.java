/*
 * Forwards each click from a nested reply list of the comments adapter to that adapter's own
 * clickListener, so taps on child comments reach the same handler as top-level ones. Each method
 * reads adapter.clickListener when the click happens, so that listener must be set before any
 * child click arrives.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkCommentChildrenAdapter;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkCommentsAdapter;

/**
 * 중첩 댓글 어댑터의 클릭 이벤트를 외부 listener로 전달
 */
public class CommentClickForwarder implements TalkCommentChildrenAdapter.ChildCommentClickListener {
    public final TalkCommentsAdapter adapter;

    public CommentClickForwarder(TalkCommentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position, CommentChildrenV4 comment, View view) {
        adapter.clickListener.onItemClick(position, comment, view);
    }

    @Override
    public void onLikeClick(boolean isPopularComment, String commentNo) {
        // The child callback has no third argument, so every child like is forwarded with a fixed
        // true as the third argument of the parent listener's onLikeClick.
        adapter.clickListener.onLikeClick(isPopularComment, commentNo, true);
    }

    @Override
    public void onOtherProfileClick(int position, CommentChildrenV4 comment, View view) {
        adapter.clickListener.onOtherProfileClick(position, comment, view);
    }

    @Override
    public void onReplyChildItemClick(String replyType, String commentNo, String replyName) {
        adapter.clickListener.onReplyChildItemClick(replyType, commentNo, replyName);
    }
}
