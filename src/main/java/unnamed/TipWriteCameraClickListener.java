/*
 * Camera button in the dialog on the tip write screen. When AppUtils.checkCameraPermission
 * succeeds, it opens the activity's camera with the activity's maxMediaCount and mediaType. It
 * dismisses the dialog either way, inside a matching startEvent/endEvent pair.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 팁 등록 카메라 버튼 클릭 이벤트 리스너
 */
public class TipWriteCameraClickListener implements View.OnClickListener {

    public final BeautyTalkTipWriteActivity activity;
    public final AlertDialog dialog;

    public TipWriteCameraClickListener(BeautyTalkTipWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$21", "onClick");

        if (AppUtils.checkCameraPermission(activity, 501)) {
            // The limit and media type are read from the activity at click time, so changes made
            // after the listener was built take effect.
            activity.openCamera(activity.maxMediaCount, activity.mediaType);
        }
        dialog.dismiss();

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$21", "onClick");
    }
}
