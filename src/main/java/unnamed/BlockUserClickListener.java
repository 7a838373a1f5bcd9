/*
 * Click handler for blocking another user from their profile: it closes the current dialog and
 * opens a confirmation dialog, and the whole step is timed as an agent event.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BlockUserClickListener implements View.OnClickListener {
    public final OtherProfileActivity activity;
    public final AlertDialog          dialog;

    public BlockUserClickListener(OtherProfileActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/my/OtherProfileActivity$4", "onClick");
        // Dismissing first leaves only the confirmation on screen.
        this.dialog.dismiss();
        // A single listener, given this handler, serves both the continue and the cancel button.
        // The confirmation is built on the static BaseCompatActivity.mContext rather than on this
        // activity, and it can be cancelled with back.
        ProfileDialogClickListener dialogClickListener = new ProfileDialogClickListener(this);
        (new androidx.appcompat.app.AlertDialog.Builder(BaseCompatActivity.mContext)).setTitle(R.string.title_block_user).setMessage(R.string.description_block_user).setCancelable(true).setPositiveButton(R.string.button_continue_text, dialogClickListener).setNegativeButton(R.string.button_cancel_text, dialogClickListener).show();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/my/OtherProfileActivity$4", "onClick");
    }
}
