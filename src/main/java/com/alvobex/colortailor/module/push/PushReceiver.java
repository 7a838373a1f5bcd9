/*
 * Reacts to an incoming push. After the SDK base class runs, it vibrates for one second when the
 * ringer mode is normal or vibrate. It then parses the payload JSON and logs the app link under
 * "l" without acting on it. The vibration helper uses VibrationEffect on Android O and later, and
 * the millisecond overload on older releases.
 */
package com.alvobex.colortailor.module.push;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.push.NotificationReceiver;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NetworkLog;

public class PushReceiver extends NotificationReceiver {

    public Vibrator vibrator;
    /**
     * Stores the Vibrator in the public field on each call. It does nothing when the service is
     * missing or the device has no vibrator hardware.
     */
    public final void vibrateDevice(Context context){
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator!=null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VibrationEffect vibrationEffect = VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE);
                vibrator.vibrate(vibrationEffect);
            } else {
                vibrator.vibrate(1000);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        NetworkLog.e("TMS-PUSH", "onReceive : PushReceiver");

        /* vibrate unless the ringer is silent */
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A null AudioManager skips vibration only; the payload below is still parsed and logged.
        if(audioManager!=null)
            switch (audioManager.getRingerMode()) {
                // Silent mode and any unrecognized ringer mode fall through without vibrating.
                case AudioManager.RINGER_MODE_SILENT:
                    break;
                case AudioManager.RINGER_MODE_VIBRATE:
                    vibrateDevice(context);
                    break;
                case AudioManager.RINGER_MODE_NORMAL:
                    vibrateDevice(context);
                    break;
                default:
                    break;
            }

        PushMsg push = new PushMsg(intent.getExtras());
        try {
            JSONObject data = new JSONObject(push.data);

            // The link is only logged here; opening it is left to other code.
            if(data.has("l")) {
                String schemeUrl = data.getString("l");
                NetworkLog.e("TMS-PUSH", "(Noti) AppLink : " + schemeUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
