/*
 * Forwards a tap on a comment's nickname to the adapter's clickListener as an other-profile click,
 * with position, comment and view. The handler is wrapped in a start/end pair of monitoring
 * events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkCommentsAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TalkCommentNicknameClickListener implements View.OnClickListener {

    public final TalkCommentsAdapter aAdapter;
    public final CommentV4 aCommentNode;
    public final int aPosition;

    public TalkCommentNicknameClickListener(TalkCommentsAdapter aAdapter, CommentV4 aCommentNode, int aPosition) {
        this.aAdapter = aAdapter;
        this.aCommentNode = aCommentNode;
        this.aPosition = aPosition;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/adapter/TalkCommentsAdapter$5",
                "onClick");
        // Nothing is forwarded when no listener is set or when the comment's userNo is the string
        // "-1".
        if (aAdapter.clickListener != null && !"-1".equals(aCommentNode.getUserNo())) {
            aAdapter.clickListener.onOtherProfileClick(aPosition, aCommentNode, v);
        }
        // There is no early return above, so the end event always follows the start event.
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/adapter/TalkCommentsAdapter$5",
                "onClick");
    }
}
