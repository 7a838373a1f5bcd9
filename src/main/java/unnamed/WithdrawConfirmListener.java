/*
 * Answers the withdrawal confirmation popup: only the positive button sends the withdrawal
 * request, and any button closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.alvobex.colortailor.ui.activity.login.WithdrawActivity;

/**
 * 탈퇴 확인 팝업: 계속 버튼이면 탈퇴를 요청한다.
 */
public class WithdrawConfirmListener implements DialogInterface.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawConfirmListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.withdrawRequest();
        }
        // Runs for every button, including the positive one after its request has been sent.
        dialog.dismiss();
    }
}
