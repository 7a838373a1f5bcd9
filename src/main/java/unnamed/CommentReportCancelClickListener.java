package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

/**
 * Cancel of the comment report menu: closes the dialog.
 */
public class CommentReportCancelClickListener implements View.OnClickListener {
    public final BeautyTalkTipDetailActivity activity;
    public final AlertDialog dialog;

    public CommentReportCancelClickListener(BeautyTalkTipDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
