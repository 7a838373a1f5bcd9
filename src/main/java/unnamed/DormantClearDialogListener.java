package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.alvobex.colortailor.ui.activity.login.DormantActivity;
import android.app.Activity;

/**
 * 휴면 해제 완료 팝업의 확인 버튼: 호출한 화면에 OK 를 돌려주고 닫는다 (로그인 화면이 다시 로그인한다).
 */
public class DormantClearDialogListener implements DialogInterface.OnClickListener {
    public final DormantActivity activity;

    public DormantClearDialogListener(DormantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }
}
