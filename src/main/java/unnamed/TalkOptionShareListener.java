/*
 * Closes the post menu and shares the current talk. It passes the talk's title followed by two
 * newlines, the content kind "talk" and the article number.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

/**
 * Own-post menu "share": shares the talk.
 */
public class TalkOptionShareListener implements View.OnClickListener {
    public final FreeTalkDetailActivity activity;
    public final AlertDialog dialog;

    public TalkOptionShareListener(FreeTalkDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The title and number are read from activity.talk at click time, so talk must be loaded
        // before the menu is used.
        activity.shareContent(activity.talk.getTitle() + "\n\n", "talk", activity.talk.getArticleNo());
    }
}
