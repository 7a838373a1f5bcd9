/*
 * Ends the write screen without saving a draft. The dialog is dismissed, an analytics event is
 * sent with the category_228 string, and the activity finishes.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;
import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;

/**
 * 임시저장 하지 않고 작성을 그만둔다.
 */
public class DiscardListener implements View.OnClickListener {
    public final BeautyTalkEvaluationWriteActivity activity;
    public final AlertDialog dialog;

    public DiscardListener(BeautyTalkEvaluationWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish so it does not outlive the activity whose window
        // it belongs to.
        dialog.dismiss();
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_228));
        activity.finish();
    }
}
