/*
 * Closes the given dialog when its cancel view is tapped. Nothing else on the notice detail screen
 * changes.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

public class NoticeDetailCancelClickListener implements View.OnClickListener {
    public final NoticeDetailActivity activity;
    public final AlertDialog dialog;

    public NoticeDetailCancelClickListener(NoticeDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog is dismissed, and any activity state set before it opened stays as it
        // was.
        dialog.dismiss();
    }
}
