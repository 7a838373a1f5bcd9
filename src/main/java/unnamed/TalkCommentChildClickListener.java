/*
 * Click listener for one child comment row. When the adapter has a click listener and the
 * comment's user number is not "-1", it reports the position, comment and clicked view through
 * onOtherProfileClick. The work sits between IMQAMpmAgent start and end events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkCommentChildrenAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TalkCommentChildClickListener implements View.OnClickListener {
    public final TalkCommentChildrenAdapter adapter;
    public final CommentChildrenV4 comment;
    public final int position;

    public TalkCommentChildClickListener(TalkCommentChildrenAdapter adapter, CommentChildrenV4 comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/adapter/TalkCommentChildrenAdapter$1", "onClick");
        // With no listener set, clicks are dropped.
        if (adapter.clickListener != null) {
            // Rows whose user number is "-1" never report the profile click; a null user number
            // passes this constant-first check and is reported.
            if (!"-1".equals(comment.getUserNo())) {
                adapter.clickListener.onOtherProfileClick(position, comment, v);
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/adapter/TalkCommentChildrenAdapter$1", "onClick");
    }
}
