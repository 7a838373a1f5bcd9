/*
 * Dismisses the dialog shown by the cast detail screen when the view is clicked, and wraps the
 * dismissal in a performance-monitoring event.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * CastDetailActivity Dialog Dismiss 클릭 리스너.
 * CastDetailActivity의 dialog를 dismiss 해 준다.
 */
public class CastDetailDismissListener implements View.OnClickListener {
    public final CastDetailActivity activity;
    public final AlertDialog dialog;

    public CastDetailDismissListener(CastDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The start and end calls use the same class key and method name, so the agent can pair
        // them into one measured event around dismiss().
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/CastDetailActivity$11", "onClick");
        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/CastDetailActivity$11", "onClick");
    }
}
