/*
 * Handles the share choice of a dialog on the free-talk detail screen. It logs an analytics event
 * with the article number, starts sharing the talk through the activity and dismisses the dialog.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkDetailDialogClickListener implements View.OnClickListener {

    public final FreeTalkDetailActivity activity;
    public final AlertDialog dialog;

    public FreeTalkDetailDialogClickListener(FreeTalkDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$20", "onClick");
        String ga = this.activity.getString(R.string.category_220);
        String ga1 = this.activity.getString(R.string.action_181);
        // The analytics value comes from the activity's articleNo field, while the share call
        // below uses the loaded talk's own article number.
        GlobalApplication.getmGaUtils().sendEventName(ga, ga1,this.activity.articleNo);
        // The share is labelled with a string resource and the type "talk". talk must already be
        // loaded, because its article number is read here.
        this.activity.shareContent(activity.getString(R.string.action_164), "talk", this.activity.talk.getArticleNo());
        dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$20", "onClick");
    }
}
