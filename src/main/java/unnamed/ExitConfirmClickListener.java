/*
 * Click handler for a dialog button on the tip write screen: it dismisses the given dialog and
 * then finishes the write activity.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

/**
 * 수정을 취소하고 화면을 닫는다.
 */
public class ExitConfirmClickListener implements View.OnClickListener {
    public final BeautyTalkTipWriteActivity activity;
    public final AlertDialog dialog;

    public ExitConfirmClickListener(BeautyTalkTipWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first, then finishing, closes both the dialog and the screen in one click.
        dialog.dismiss();
        activity.finish();
    }
}
