/*
 * Starts withdrawal from its button: the soft keyboard is hidden first, then the activity shows
 * the confirmation popup.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.login.WithdrawActivity;

/**
 * 탈퇴 버튼: 키패드를 닫고 탈퇴 확인 팝업을 띄운다.
 */
public class WithdrawClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyPad();
        activity.withdrawPopup();
    }
}
