/*
 * Button handler for a dialog shown by BpLoginActivity. Only the positive button acts: it
 * dismisses the dialog and starts PasswordFindActivity. Any other button does nothing here, not
 * even a dismiss.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.alvobex.colortailor.ui.activity.login.BpLoginActivity;
import com.alvobex.colortailor.ui.activity.login.PasswordFindActivity;

/**
 * 비밀번호 오류 횟수 초과 안내의 확인 버튼: 비밀번호 재설정 화면으로 이동한다.
 */
public class PasswordExcessDialogListener implements DialogInterface.OnClickListener {
    public final BpLoginActivity activity;

    public PasswordExcessDialogListener(BpLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            Intent intent = new Intent(activity.getApplicationContext(), PasswordFindActivity.class);
            // With FLAG_ACTIVITY_SINGLE_TOP, an existing PasswordFindActivity at the top of the
            // task is reused instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }
}
