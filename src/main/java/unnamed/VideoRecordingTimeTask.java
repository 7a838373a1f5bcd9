/*
 * Shows a recording time given in seconds on the fragment's timer view as minutes and seconds.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.camera.fragments.Camera2Fragment;

/**
 * 녹화 시간을 "mm:ss" 로 표시한다 (UI 스레드).
 */
public class VideoRecordingTimeTask implements Runnable {
    public final Camera2Fragment fragment;
    public final int recordingTime;

    public VideoRecordingTimeTask(Camera2Fragment fragment, int recordingTime) {
        this.fragment = fragment;
        this.recordingTime = recordingTime;
    }

    @Override
    public void run() {
        // For example 125 gives 125/60 = 2 and 125%60 = 5, shown as 02:05; from 6000 seconds the
        // minutes widen past two digits, as in 100:00.
        fragment.recordingTimeView.setText(String.format("%02d:%02d", recordingTime / 60, recordingTime % 60));
    }
}
