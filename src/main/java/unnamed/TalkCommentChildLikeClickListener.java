package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkCommentChildrenAdapter;

/**
 * The heart of a reply asks to like it, or to take the like back when it is already liked.
 */
public class TalkCommentChildLikeClickListener implements View.OnClickListener {
    public final TalkCommentChildrenAdapter adapter;
    public final CommentChildrenV4 item;

    public TalkCommentChildLikeClickListener(TalkCommentChildrenAdapter adapter, CommentChildrenV4 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onLikeClick(!"Y".equalsIgnoreCase(item.getFavYn()), item.getCommentNo());
        }
    }
}
