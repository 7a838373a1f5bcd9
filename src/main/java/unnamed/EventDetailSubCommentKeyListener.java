/*
 * Drops the reply target when delete is pressed while a reply nickname is set and the field is
 * nearly down to that nickname. In that case the field is emptied, the default hint is restored
 * and the confirm button is disabled.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EventDetailSubCommentKeyListener implements View.OnKeyListener {
    public final EventDetailSubActivity activity;

    public EventDetailSubCommentKeyListener(EventDetailSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/EventDetailSubActivity$6", "onKey");
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            //1. 닉네임이 선택된 상태
            if (!TextUtils.isEmpty(activity.replyNickname)) {
                //2. 닉네임 +2글자 수 이내에서는 답글 대상을 초기화한다.
                if (activity.commentEditText.length() < activity.replyNickname.length() + 2) {
                    // The limit is the nickname length plus two. A 5-character nickname gives 7,
                    // so text of length 6 clears the reply, while length 7 deletes one character
                    // normally.
                    activity.replyNickname = "";
                    activity.replyUserNo = "";
                    activity.replyCommentNo = "";
                    activity.commentEditText.setText("");
                    activity.commentEditText.setText("");
                    activity.commentEditText.setHint(activity.getString(R.string.talk_enter_comment));
                    activity.commentConfirmButton.setEnabled(false);

                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailSubActivity$6", "onKey");
                    // Returning true consumes the key, so the field does not also delete a
                    // character. The false returned below leaves ordinary deletion to the
                    // EditText.
                    return true;
                }
            }
        }

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailSubActivity$6", "onKey");
        return false;
    }
}
