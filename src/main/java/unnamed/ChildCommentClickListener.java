/*
 * Forwards clicks on a child comment row of TalkCommentChildrenAdapter to the adapter's
 * clickListener. The row's position and comment are fixed when the listener is built, and the
 * clicked view is passed along.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkCommentChildrenAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ChildCommentClickListener implements View.OnClickListener
{
    public final CommentChildrenV4 c;
    public final int position;
    public final TalkCommentChildrenAdapter adapter;

    public ChildCommentClickListener(TalkCommentChildrenAdapter adapter, CommentChildrenV4 c, int position)
    {
        this.adapter = adapter;
        this.c = c;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/adapter/TalkCommentChildrenAdapter$2", "onClick");

        // A click is dropped when no listener is registered or when the comment's user number is
        // the string "-1". For example, userNo "-1" reaches no one.
        if (adapter.clickListener != null && !"-1".equals(c.getUserNo()))
        {
            adapter.clickListener.onItemClick(position, c, view); // 부모 어댑터로 이벤트 전달
        }

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/adapter/TalkCommentChildrenAdapter$2", "onClick");
    }
}
