/*
 * Each run adds to the camera's recording time and reports the returned seconds to
 * recordingListener, if one is set.
 */
package unnamed;

import java.util.TimerTask;

/**
 * 1초마다 녹화 시간을 올리고 리스너에 알린다.
 */
public class RecordingTimerTask extends TimerTask {

    public final VideoRecordingCamera camera;

    public RecordingTimerTask(VideoRecordingCamera camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        int seconds = VideoRecordingCamera.incrementRecordingTime(camera);
        // TimerTask runs on the Timer's own thread, so the listener is called off the main thread.
        if (camera.recordingListener != null) {
            camera.recordingListener.onVideoRecordingTime(seconds);
        }
    }
}
