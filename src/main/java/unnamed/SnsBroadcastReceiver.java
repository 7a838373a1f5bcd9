/*
 * Receiver held by SnsLoginActivity that closes that activity on any broadcast it receives,
 * without checking the intent's action or extras.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvobex.colortailor.ui.activity.login.SnsLoginActivity;

/**
 * 브로드캐스트를 받으면 SNS 가입 화면을 닫는다.
 */
public class SnsBroadcastReceiver extends BroadcastReceiver {
    public final SnsLoginActivity activity;

    public SnsBroadcastReceiver(SnsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
