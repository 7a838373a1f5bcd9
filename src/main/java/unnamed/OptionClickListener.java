/*
 * Times the option button tap with a start and end performance event pair on the other user's
 * profile screen. In between, it only calls activity.showBlockDialog.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Opens the block options dialog from the option button.
 */
public class OptionClickListener implements View.OnClickListener {
    public final OtherProfileActivity activity;

    public OptionClickListener(OtherProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/my/OtherProfileActivity$3", "onClick");
        // The dialog opens the same way on every tap, with no login or ownership check here.
        activity.showBlockDialog();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/my/OtherProfileActivity$3", "onClick");
    }
}
