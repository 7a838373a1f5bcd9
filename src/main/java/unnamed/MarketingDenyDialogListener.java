/*
 * Handles the marketing opt-out dialog. The positive button sends the opt-out through
 * setMarketingAgree with false, and every button dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.alvobex.colortailor.ui.activity.setting.PushSettingActivity;

/*
 * 마케팅 수신 거부 다이얼로그 리스너
 * */
public class MarketingDenyDialogListener implements DialogInterface.OnClickListener {
    public final PushSettingActivity activity;

    public MarketingDenyDialogListener(PushSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 계속: 수신 거부 전송, 취소: 닫기
        if (which == DialogInterface.BUTTON_POSITIVE) {
            PushSettingActivity.setMarketingAgree(activity, false);
        }
        dialog.dismiss();
    }
}
