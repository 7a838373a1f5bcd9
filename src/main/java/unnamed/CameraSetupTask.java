/*
 * Starts video recording through the fragment's legacy camera. It builds a MediaRecorder on the
 * unlocked camera, picks a quality profile and sets an orientation hint from display rotation and
 * sensor orientation. It then records to a temp file in the external cache and prepares and starts
 * the recorder. The recorder, output path and recording flag are written back into the fragment
 * before its timer and UI are updated. Any exception locks the camera again and releases the
 * recorder.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import com.alvobex.colortailor.ui.activity.camera.fragments.CameraFragment;

/**
 * 동영상 녹화 시작 작업
 *
 */
public class CameraSetupTask implements Runnable {

    public final CameraFragment fragment;

    public CameraSetupTask(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.mediaRecorder = new MediaRecorder();
            // The camera must be unlocked before the recorder can take it, and the catch block
            // locks it again on failure.
            fragment.camera.unlock();
            fragment.mediaRecorder.setCamera(fragment.camera);
            fragment.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            fragment.mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

            // 1080p 지원 확인
            CamcorderProfile cProfileHigh = CamcorderProfile.get(fragment.cameraId, CamcorderProfile.QUALITY_HIGH);
            // Falls back to the high-quality profile when this camera has no 1080p profile.
            CamcorderProfile cProfile1080p = CamcorderProfile.hasProfile(fragment.cameraId, CamcorderProfile.QUALITY_1080P)
                    ? CamcorderProfile.get(fragment.cameraId, CamcorderProfile.QUALITY_1080P) : cProfileHigh;

            fragment.mediaRecorder.setProfile(cProfile1080p);

            int rotation = fragment.getActivity().getWindowManager().getDefaultDisplay().getRotation();

            CameraManager cameraManager = (CameraManager)fragment.mContext.getSystemService(Context.CAMERA_SERVICE);
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(String.valueOf(fragment.cameraId));
            // A sensor orientation other than 90 or 270 sets no hint, and a null orientation uses
            // the rotation lookup with the rotation offset by 90.
            Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            if (sensorOrientation != null) {
                switch (sensorOrientation) {
                    case 90:
                        fragment.mediaRecorder.setOrientationHint(CameraFragment.rotationLookup.get(rotation));
                        break;
                    case 270:
                        fragment.mediaRecorder.setOrientationHint(CameraFragment.reverseRotationLookup.get(rotation));
                        break;
                }
            } else {
                int value = CameraFragment.rotationLookup.get(rotation + 90);
                fragment.mediaRecorder.setOrientationHint(value);
            }

            fragment.outputPath = fragment.getActivity().getExternalCacheDir().getAbsoluteFile() + "/temp.mp4";
            fragment.mediaRecorder.setOutputFile(fragment.outputPath);
            fragment.mediaRecorder.setPreviewDisplay(fragment.surfaceView
                    .getHolder().getSurface());
            // prepare must come after every setter and before start. The flag and UI updates below
            // run only if start returns normally.
            fragment.mediaRecorder.prepare();

            fragment.mediaRecorder.start();
            fragment.isRecording = true;
            fragment.startRecordingTimer();
            fragment.showRecordingIndicator();
            fragment.setCaptureButtonActive();

        } catch (Exception e) {
            e.printStackTrace();
            fragment.camera.lock();
            fragment.mediaRecorder.release();
        }
    }
}
