package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.alvobex.colortailor.ui.activity.login.DormantActivity;

/**
 * 휴면 해제 중단 팝업: 취소 버튼만 팝업을 닫고 화면을 끝낸다. 계속은 화면에 남는다.
 */
public class DormantErrorDialogListener implements DialogInterface.OnClickListener {
    public final DormantActivity activity;

    public DormantErrorDialogListener(DormantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialog.dismiss();
            activity.finish();
        }
    }
}
