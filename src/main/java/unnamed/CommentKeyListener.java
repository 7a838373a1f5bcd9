package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

/**
 * Delete key in the comment field: while only the "@nickname" mention is left, one delete drops
 * the whole mention and the reply target, as in the tip detail.
 */
public class CommentKeyListener implements View.OnKeyListener {
    public final BeautyTalkEvaluationDetailActivity activity;

    public CommentKeyListener(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!TextUtils.isEmpty(activity.replyNickname) && activity.etComment.length() < activity.replyNickname.length() + 2) {
                activity.replyNickname = "";
                activity.replyUserNo = "";
                activity.parentCommentNo = "";
                activity.etComment.setText("");
                activity.etComment.setHint(activity.getString(R.string.talk_enter_comment));
                activity.tvCommentConfirmBtn.setEnabled(false);
                return true;
            }
        }
        return false;
    }
}
