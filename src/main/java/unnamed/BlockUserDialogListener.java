/*
 * Handles the button clicks of a dialog shown on the block-user settings screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.alvobex.colortailor.ui.activity.login.UserAcceptActivity;
import com.alvobex.colortailor.ui.activity.setting.BlockUserSettingActivity;

/*
 * 다이얼로그 리스너
 * */
public class BlockUserDialogListener implements DialogInterface.OnClickListener {
    public final BlockUserSettingActivity activity;

    public BlockUserDialogListener(BlockUserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        /*
         * 확인
         * 취소 (약관 페이지 시작)
         * */
        if (which == DialogInterface.BUTTON_POSITIVE) { // 확인
            dialog.dismiss();
        } else if (which == DialogInterface.BUTTON_NEGATIVE) { // 취소
            // Any other button value, such as neutral, matches neither branch and leaves the
            // dialog open.
            Intent intent = new Intent(activity.getApplicationContext(), UserAcceptActivity.class);
            // The extra acceptType is set to "O" for the opened terms screen to read, and the
            // intent is built from the application context.
            intent.putExtra("acceptType", "O");
            activity.startActivity(intent);
            dialog.dismiss();
        }
    }
}
