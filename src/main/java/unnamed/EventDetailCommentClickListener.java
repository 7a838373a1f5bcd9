/*
 * Turns a click into edit mode for the comment held in activity.editingComment, then refills
 * commentInput with that comment's text. A top-level comment is refilled as is. A reply first
 * stores its parent nickname in replyNickname and is refilled through
 * ConvertUtils.colorChangeNickName. A runnable built with this listener is posted 200 ms later,
 * and then the dialog is dismissed.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 코멘트 수정 버튼 클릭 리스너
 */
public class EventDetailCommentClickListener implements View.OnClickListener {
    public final EventDetailActivity activity;
    public final AlertDialog dialog;

    public EventDetailCommentClickListener(EventDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$8", "onClick");
        activity.commentActive = true;
        // 대댓글이면 최상단 닉네임을 저장하고 닉네임 색을 입혀 다시 채운다.
        if (TextUtils.isEmpty(activity.editingComment.getParentUserNickname())) {
            activity.commentInput.setText(activity.editingComment.getComments());
        } else {
            // replyNickname is set before setText, so anything that reads it on the text change
            // already sees the reply target.
            activity.replyNickname = activity.editingComment.getParentUserNickname();
            activity.commentInput.setText(ConvertUtils.colorChangeNickName(activity.editingComment.getParentUserNickname().trim(), activity.editingComment.getComments()));
        }
        // Handler() with no arguments posts to the calling thread's looper. The runnable reaches
        // the activity through this listener.
        new Handler().postDelayed(new EventDetailFocusRunnable(this), 200);
        dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$8", "onClick");
    }
}
