/*
 * Confirm button of the exit popup in TextDiagnosisActivity.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.personalcolor.TextDiagnosisActivity;

/**
 * 문진 진단 종료 확인 팝업의 확인 버튼: 팝업을 닫고 진단을 끝낸다.
 */
public class ConfirmDialogClickListener implements View.OnClickListener {
    public final TextDiagnosisActivity activity;
    public final AlertDialog dialog;

    public ConfirmDialogClickListener(TextDiagnosisActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish, so it is not still attached when the activity
        // closes.
        dialog.dismiss();
        activity.finish();
    }
}
