/*
 * Keeps the short-clip preview muted unless the phone's ringer is in normal mode, checking again
 * each time the broadcast it is registered for arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * 벨소리 모드가 바뀌면 미리보기 음소거를 맞춘다.
 */
public class VolumeChangeReceiver extends BroadcastReceiver {
    public final ShortClipEditFragment fragment;

    public VolumeChangeReceiver(ShortClipEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Skips the update while either the controller or the audio manager is not set.
        if (fragment.controller != null && fragment.audioManager != null) {
            // Silent and vibrate both count as silent, since only RINGER_MODE_NORMAL passes false.
            fragment.controller.setSilentMode(fragment.audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL);
        }
    }
}
