/*
 * Confirms deletion of the selected comment on the cast detail screen. On click it sends an
 * analytics event with the cast number, dismisses the dialog, then deletes the comment whose
 * number comes from castActivity.selectedComment. The choice and the dialog are fixed when the
 * listener is constructed.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CastDeleteClickListener implements View.OnClickListener {

    public final CastDetailActivity castActivity;
    public final String choice;
    public final AlertDialog dialog;

    public CastDeleteClickListener(CastDetailActivity castActivity, String choice, AlertDialog dialog) {

        this.castActivity = castActivity;
        this.choice = choice;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/CastDetailActivity$10", "onClick");
        // A choice equal to AppConstants.YES maps to action_202. Any other value, null included,
        // maps to action_204, because equals is called on the constant.
        String value = AppConstants.YES.equals(this.choice) ? this.castActivity.getString(R.string.action_202) : this.castActivity.getString(R.string.action_204);
        GlobalApplication.getmGaUtils().sendEventName(this.castActivity.getString(R.string.category_219), value, this.castActivity.castNo);

        this.dialog.dismiss();
        // selectedComment is read at click time, so it must still be set when the button is
        // pressed.
        this.castActivity.deleteComment(this.castActivity.selectedComment.getCommentNo());
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/CastDetailActivity$10", "onClick");
    }
}
