/*
 * Closes the text diagnosis dialog when clicked. Before dismissing, it sends an analytics event
 * and a screen name. The whole handler is timed by a performance monitoring agent's start and end
 * events under one fixed component and method name.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.personalcolor.TextDiagnosisActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TextDiagnosisDismissListener implements View.OnClickListener {
    public final TextDiagnosisActivity activity;
    public final AlertDialog dialog;

    public TextDiagnosisDismissListener(TextDiagnosisActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final String COMPONENT_NAME = "com/alvobex/colortailor/ui/activity/personalcolor/TextDiagnosisActivity$6";
        final String METHOD_NAME = "onClick";
        IMQAMpmAgent.getInstance().startEvent(COMPONENT_NAME, METHOD_NAME);
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_199));
        GlobalApplication.getmGaUtils().screenName(activity.getString(R.string.screen_104));
        dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent(COMPONENT_NAME, METHOD_NAME);
    }
}
