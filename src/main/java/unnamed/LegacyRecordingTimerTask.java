/*
 * On each timer run it advances the fragment's recording-seconds counter and posts the formatted
 * time to the UI thread.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.camera.fragments.CameraFragment;

import java.util.TimerTask;

/**
 * legacy 카메라 녹화 시간 : 1초마다 올리고 UI 스레드에서 표시한다.
 */
public class LegacyRecordingTimerTask extends TimerTask {
    public final CameraFragment fragment;

    public LegacyRecordingTimerTask(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Pre-increment, so the first tick shows 00:01 and 75 seconds shows 01:15; the local copy
        // keeps each posted text at its own tick's value.
        int seconds = ++fragment.recordingSeconds;
        // When the fragment has no activity, the count still advances but the display is skipped.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(() -> fragment.recordingTimeView.setText(String.format("%02d:%02d", seconds / 60, seconds % 60)));
        }
    }
}
