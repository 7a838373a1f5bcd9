/*
 * Dialog button handler on SettingActivity. Only the positive button sends a withdrawal, as
 * sendPrivacyAgreement("N"); the dialog is dismissed after any button.
 */
package unnamed;

import android.content.DialogInterface;

import com.alvobex.colortailor.ui.activity.setting.SettingActivity;

/*
 * 동의 해지 다이얼로그 리스너
 * */
public class PersonalAgreeClickListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public PersonalAgreeClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 계속: 동의 해지 전송, 취소: 닫기
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.sendPrivacyAgreement("N");
        }
        dialog.dismiss();
    }
}
