/*
 * Handles the Delete key in the tip-detail comment field when a reply-to nickname prefix may be
 * present. If no nickname is set, or the field still holds at least the nickname plus two
 * characters, the key passes through to the field. Otherwise one Delete drops the whole reply
 * target, empties the text, restores the default hint and disables the confirm button. Every
 * return path first ends the monitoring event that the method opened, using the same two labels.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyTalkTipKeyListener implements View.OnKeyListener {

    public final BeautyTalkTipDetailActivity activity;

    public BeautyTalkTipKeyListener(BeautyTalkTipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$10",
                "onKey");
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // The prefix counts as nickname length plus two: with a 3-character nickname, 5 or
            // more characters lets Delete act normally, while 4 or fewer clears the reply target
            // instead.
            if (TextUtils.isEmpty(activity.child_reply_nickname) || activity.etComment.length() >= activity.child_reply_nickname.length() + 2) {
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$10",
                        "onKey");
                // Returning false lets the field apply the deletion itself.
                return false;
            } else {
                activity.target_user_sex = "";
                activity.child_reply_nickname = "";
                activity.target_user_no = "";
                activity.etComment.setText("");
                activity.etComment.setText("");
                activity.etComment.setHint(activity.getString(R.string.talk_enter_comment));
                activity.tvCommentConfirmBtn.setEnabled(false);
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$10",
                        "onKey");
                // Returning true consumes the key, so the field does not also try to delete from
                // the text that was just cleared.
                return true;
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$10",
                "onKey");
        return false;
    }
}
