/*
 * Handles the delete key in the comment input. When a reply target is set and the field is shorter
 * than the nickname length plus 2, it clears the reply target, empties the field, restores the
 * hint, disables the confirm button and consumes the key. In every other case it returns false,
 * and the field handles the key normally. Both return paths close the timing event.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 이벤트 상세 댓글 입력: 답글 닉네임을 지우면 답글 대상을 초기화한다.
 */
public class EventDetailCommentKeyListener implements View.OnKeyListener {
    public final EventDetailActivity activity;

    public EventDetailCommentKeyListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$6", "onKey");
        // The key action is not checked, so this runs on both the press and the release of delete.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            //1. 닉네임이 선택된 상태
            if (!TextUtils.isEmpty(activity.replyNickname)) {
                //2. 닉네임 +2글자 수 이내에서는 답글 대상을 초기화한다.
                if (activity.commentInput.length() < activity.replyNickname.length() + 2) {
                    // With replyNickname "abc" (3 characters), the reset fires while the field
                    // holds 0 to 4 characters.
                    activity.replyNickname = "";
                    activity.replyUserNo = "";
                    activity.replyCommentNo = "";
                    activity.commentInput.setText("");
                    activity.commentInput.setHint(activity.getString(R.string.talk_enter_comment));
                    activity.commentConfirmButton.setEnabled(false);
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$6", "onKey");
                    // Returning true keeps the delete from also reaching the field after it is
                    // cleared.
                    return true;
                }
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$6", "onKey");
        return false;
    }
}
