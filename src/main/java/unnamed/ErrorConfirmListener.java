/*
 * Confirm-button handler for an error popup that only dismisses the AlertDialog it was given.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;

/**
 * 오류 팝업의 확인 버튼: 팝업을 닫는다.
 */
public class ErrorConfirmListener implements View.OnClickListener {
    public final PersonalColorActivity activity;
    public final AlertDialog dialog;

    public ErrorConfirmListener(PersonalColorActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog closes; the PersonalColorActivity stays on screen.
        dialog.dismiss();
    }
}
