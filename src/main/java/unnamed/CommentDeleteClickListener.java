/*
 * Confirms deletion of the comment or reply that the free-talk screen last targeted. The type of
 * replyTarget picks the analytics action and gives the comment number, and the dialog is closed
 * whether or not a delete was requested.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CommentDeleteClickListener implements View.OnClickListener {
    public final FreeTalkDetailActivity activity;
    public final AlertDialog dialog;
    
    public CommentDeleteClickListener(FreeTalkDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$30", "onClick");
        // Stays empty when replyTarget is null or of another type, and the empty check below then
        // skips the delete.
        String commentNo = "";
        
        // A top-level comment logs action_198 and a child reply logs action_199, both with the
        // article number.
        if (null != activity.replyTarget && activity.replyTarget instanceof CommentV4) {
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_221), activity.getString(R.string.action_198), FreeTalkDetailActivity.getArticleNo(activity));
            commentNo = ((CommentV4) activity.replyTarget).getCommentNo();
        } else if (null != activity.replyTarget && activity.replyTarget instanceof CommentChildrenV4) {
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_221), activity.getString(R.string.action_199), FreeTalkDetailActivity.getArticleNo(activity));
            commentNo = ((CommentChildrenV4) activity.replyTarget).getCommentNo();
        }
        
        if (!TextUtils.isEmpty(commentNo)) {
            activity.deleteComment(commentNo);
        }
        
        // The dialog is closed on every path, including when no delete was sent.
        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$30", "onClick");
    }
}
