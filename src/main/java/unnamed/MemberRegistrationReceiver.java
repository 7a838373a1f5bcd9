/*
 * Closes the UserAcceptActivity it holds on every broadcast it receives. The intent is never
 * inspected, so the filter used at registration decides what closes the screen.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvobex.colortailor.ui.activity.login.UserAcceptActivity;

/**
 * 회원가입이 끝나면 약관 화면을 닫는다.
 */
public class MemberRegistrationReceiver extends BroadcastReceiver {
    public final UserAcceptActivity activity;

    public MemberRegistrationReceiver(UserAcceptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
