/*
 * Dialog button handler on the free-talk write screen. If AppUtils.checkVideoPermission passes, it
 * opens the activity's camera with a count of 1 and the activity's pendingMediaType. The dialog is
 * dismissed either way.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 자유게시판 글 작성 동영상 버튼 클릭 이벤트 리스너
 */
public class FreeTalkWriteVideoClickListener implements View.OnClickListener {

    public final FreeTalkWriteActivity activity;
    public final AlertDialog dialog;

    public FreeTalkWriteVideoClickListener(FreeTalkWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$26", "onClick");

        // When the check returns false, the camera is not opened here, but the dialog still closes
        // below.
        if (AppUtils.checkVideoPermission(activity, 501)) {
            activity.openCamera(1, activity.pendingMediaType);
        }

        dialog.dismiss();

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$26", "onClick");
    }
}
