/*
 * Button handler on PhotoDiagnosisActivity. It dismisses the popup, clears the stopped flag,
 * restores the face guide image and message for either the card or the no-card mode, and finally
 * calls requestInit.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.personalcolor.PhotoDiagnosisActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * PhotoDiagnosisActivity — 팝업 닫기 버튼.
 * 팝업을 닫고 카드 포함 여부에 맞게 얼굴 가이드를 다시 보여준다.
 */
public class PhotoDiagnosisRetryDialogListener implements View.OnClickListener {

    public final PhotoDiagnosisActivity activity;
    public final AlertDialog dialog;

    public PhotoDiagnosisRetryDialogListener(PhotoDiagnosisActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/personalcolor/PhotoDiagnosisActivity$9", "onClick");
        dialog.dismiss();
        activity.stopped = false;

        // Only the card branch re-enables infoView. The no-card branch leaves infoView in whatever
        // state it had.
        if (activity.cardIncluded) {
            activity.infoView.setEnabled(true);
            // Card mode uses img_guide_card with the adjust_face_card message. The other mode uses
            // img_guide with the plain adjust_face message.
            activity.guideView.setBackgroundResource(R.drawable.img_guide_card);
            activity.guideMsgView.setText(activity.getString(R.string.personalcolor_photo_diagnosis_adjust_face_card));
        } else {
            activity.guideView.setBackgroundResource(R.drawable.img_guide);
            activity.guideMsgView.setText(activity.getString(R.string.personalcolor_photo_diagnosis_adjust_face));
        }
        // requestInit runs last, after the dialog is gone and the guide views are updated.
        activity.requestInit();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/personalcolor/PhotoDiagnosisActivity$9", "onClick");
    }
}
