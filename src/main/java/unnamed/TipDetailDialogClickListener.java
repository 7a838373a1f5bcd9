/*
 * Click handler for a dialog in the tip detail screen: it calls the activity's modify action, then
 * dismisses the dialog, between start and end events on the monitoring agent.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TipDetailDialogClickListener implements View.OnClickListener {
    public final BeautyTalkTipDetailActivity activity;
    public final AlertDialog dialog;
    public TipDetailDialogClickListener(BeautyTalkTipDetailActivity activity, AlertDialog dig) {
        this.activity = activity;
        this.dialog = dig;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$16", "onClick");
        this.activity.onWriteTalkModifyBtnClicked();

        this.dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$16", "onClick");
    }
}
