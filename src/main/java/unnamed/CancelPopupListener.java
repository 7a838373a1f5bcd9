package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.alvobex.colortailor.ui.activity.login.SnsLoginActivity;

/**
 * 가입 취소 팝업: 취소 버튼만 팝업을 닫고 화면을 끝낸다.
 */
public class CancelPopupListener implements DialogInterface.OnClickListener {
    public final SnsLoginActivity activity;

    public CancelPopupListener(SnsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -2 is the negative button
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialog.dismiss();
            activity.finish();
        }
    }
}
