/*
 * Clears a reply-to-user state from the notice comment box when the delete key removes text back
 * into the reply prefix. The reply nickname, user number and parent number are reset together, the
 * box and hint return to a plain comment, and the confirm button is turned off.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class NoticeDetailKeyListener implements View.OnKeyListener {
    public final NoticeDetailActivity activity;
    
    public NoticeDetailKeyListener(NoticeDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/web/NoticeDetailActivity$5", "onKey");
        // Only the delete key is checked; every other key falls through and returns false.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // The prefix counts as damaged once the text is shorter than the nickname plus two
            // characters; for a 4-character nickname, any text under 6 characters resets the
            // reply.
            if (!TextUtils.isEmpty(activity.replyNickname) && activity.etComment.length() < activity.replyNickname.length() + 2) {
                activity.replyNickname = "";
                activity.replyUserNo = "";
                activity.replyParentNo = "";
                activity.etComment.setText("");
                activity.etComment.setText("");
                activity.etComment.setHint(activity.getString(R.string.talk_enter_comment));
                activity.tvCommentConfirmBtn.setEnabled(false);
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/colortailor/ui/activity/web/NoticeDetailActivity$5", "onKey");
                // Returning true consumes this key event, so the text field doesn't also handle
                // the delete.
                return true;
            }
        }
        
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/web/NoticeDetailActivity$5", "onKey");
        // Returning false lets the field process the key as usual.
        return false;
    }
}
