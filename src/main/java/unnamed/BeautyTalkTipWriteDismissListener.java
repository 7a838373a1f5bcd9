/*
 * Closes the given AlertDialog when the view it is attached to is clicked. The activity is stored,
 * but the click reads only the dialog, so nothing on the write screen changes.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

/**
 * 다이얼로그를 닫는다.
 */
public class BeautyTalkTipWriteDismissListener implements View.OnClickListener {
    public final BeautyTalkTipWriteActivity activity;
    public final AlertDialog dialog;

    public BeautyTalkTipWriteDismissListener(BeautyTalkTipWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
