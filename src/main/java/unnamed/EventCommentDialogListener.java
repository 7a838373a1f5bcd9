/*
 * Handles the confirm button of EventDetailSubActivity's comment dialog by closing the dialog and
 * deleting the activity's current comment.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EventCommentDialogListener implements View.OnClickListener
{
    public final AlertDialog dialog;
    public final EventDetailSubActivity activity;

    public EventCommentDialogListener(EventDetailSubActivity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/EventDetailSubActivity$9", "onClick");
        dialog.dismiss();
        // The comment number is read from activity.comment at click time, not when the listener is
        // created.
        activity.deleteComment(activity.comment.getCommentNo());
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailSubActivity$9", "onClick");
    }
}
