package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

/**
 * Delete key in the comment field: while only the "@nickname" mention is left, one delete drops
 * the whole mention and the reply target, as in the tip detail.
 */
public class FreeTalkDetailCommentKeyListener implements View.OnKeyListener {
    public final FreeTalkDetailActivity activity;

    public FreeTalkDetailCommentKeyListener(FreeTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!TextUtils.isEmpty(activity.mentionNickname) && activity.commentEdit.length() < activity.mentionNickname.length() + 2) {
                activity.mentionNickname = "";
                activity.parentCommentNo = "";
                activity.parentChildNo = "";
                activity.commentEdit.setText("");
                activity.commentEdit.setHint(activity.getString(R.string.talk_enter_comment));
                activity.commentConfirmButton.setEnabled(false);
                return true;
            }
        }
        return false;
    }
}
