/*
 * Click handler from a comment dialog that puts the event-detail activity into edit mode and loads
 * the current comment into the comment box. It then schedules FocusSoftInputRunnable and dismisses
 * the dialog.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EventDetailReplyClickListener implements View.OnClickListener {
    public final EventDetailSubActivity activity;
    public final AlertDialog dialog;

    public EventDetailReplyClickListener(EventDetailSubActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/EventDetailSubActivity$8", "onClick");
        activity.editMode = true;
        // A comment with no parent nickname is loaded as its plain text.
        if(TextUtils.isEmpty(activity.comment.getParentUserNickname())) {
            activity.commentEditText.setText(activity.comment.getComments());
        }else {
            // A reply stores the parent nickname and loads text built by
            // ConvertUtils.colorChangeNickName from the trimmed nickname and the comment body.
            activity.replyNickname = activity.comment.getParentUserNickname();//대댓글일때 최상단의 닉네임을 저장
            activity.commentEditText.setText(ConvertUtils.colorChangeNickName(activity.comment.getParentUserNickname().trim(), activity.comment.getComments()));
        }

        // The no-argument Handler posts on the calling thread's looper, so the runnable runs 200
        // ms later, after the dismiss below has happened.
        new Handler().postDelayed(new FocusSoftInputRunnable(this), 200);

        dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailSubActivity$8", "onClick");
    }

}
