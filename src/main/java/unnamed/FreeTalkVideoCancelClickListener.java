package unnamed;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

/**
 * 다이얼로그를 닫는다.
 */
public class FreeTalkVideoCancelClickListener implements View.OnClickListener {
    public final FreeTalkWriteActivity activity;
    public final AlertDialog dialog;

    public FreeTalkVideoCancelClickListener(FreeTalkWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
