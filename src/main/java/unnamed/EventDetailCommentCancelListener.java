/*
 * Cancel handler for the event detail comment menu that only dismisses the AlertDialog it was
 * given; no other menu action runs.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

/**
 * 코멘트 메뉴 취소
 */
public class EventDetailCommentCancelListener implements View.OnClickListener {
    public final EventDetailActivity activity;
    public final AlertDialog dialog;

    public EventDetailCommentCancelListener(EventDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
