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

    /**
     * Runs the full recording start; any failure is caught here, and the camera lock is taken
     * back.
     */
    public CameraSetupTask(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            CameraFragment.setMediaRecorder(fragment, new MediaRecorder());
            // The camera must be unlocked before the recorder can take it over.
            CameraFragment.getCamera(fragment).unlock();
            CameraFragment.getMediaRecorder(fragment).setCamera(CameraFragment.getCamera(fragment));
            // Audio and video sources are set before setProfile, because the profile sets the
            // format and encoders that depend on them.
            CameraFragment.getMediaRecorder(fragment).setAudioSource(MediaRecorder.AudioSource.MIC);
            CameraFragment.getMediaRecorder(fragment).setVideoSource(MediaRecorder.VideoSource.CAMERA);

            // 1080p 지원 확인
            CamcorderProfile cProfileHigh = CamcorderProfile.get(CameraFragment.getCameraId(fragment), CamcorderProfile.QUALITY_HIGH);
            // Falls back to QUALITY_HIGH when the camera has no 1080p profile.
            CamcorderProfile cProfile1080p = CamcorderProfile.hasProfile(CameraFragment.getCameraId(fragment), CamcorderProfile.QUALITY_1080P)
                    ? CamcorderProfile.get(CameraFragment.getCameraId(fragment), CamcorderProfile.QUALITY_1080P) : cProfileHigh;

            CameraFragment.getMediaRecorder(fragment).setProfile(cProfile1080p);

            int rotation = fragment.getActivity().getWindowManager().getDefaultDisplay().getRotation();

            CameraManager cameraManager = (CameraManager)CameraFragment.getHostContext(fragment).getSystemService(Context.CAMERA_SERVICE);
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(String.valueOf(CameraFragment.getCameraId(fragment)));
            Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            if (sensorOrientation != null) {
                // Only sensor orientations 90 and 270 set an orientation hint; other values leave
                // the default.
                switch (sensorOrientation) {
                    case 90:
                        CameraFragment.getMediaRecorder(fragment).setOrientationHint(CameraFragment.getRotationLookup().get(rotation));
                        break;
                    case 270:
                        CameraFragment.getMediaRecorder(fragment).setOrientationHint(CameraFragment.getReverseRotationLookup().get(rotation));
                        break;
                }
            } else {
                int value = CameraFragment.getRotationLookup().get(rotation + 90);
                CameraFragment.getMediaRecorder(fragment).setOrientationHint(value);
            }

            // Every recording writes to the same temp.mp4 in the external cache, replacing the
            // previous one.
            CameraFragment.setOutputPath(fragment,
                    fragment.getActivity().getExternalCacheDir().getAbsoluteFile() + "/temp.mp4");
            CameraFragment.getMediaRecorder(fragment).setOutputFile(CameraFragment.getOutputPath(fragment));
            CameraFragment.getMediaRecorder(fragment).setPreviewDisplay(CameraFragment.getSurfaceView(fragment)
                    .getHolder().getSurface());
            // prepare needs the output file and the preview surface set; start only works after
            // prepare.
            CameraFragment.getMediaRecorder(fragment).prepare();

            CameraFragment.getMediaRecorder(fragment).start();
            // Recording state and UI change only after start returns without throwing.
            CameraFragment.setRecording(fragment, true);
            CameraFragment.callStartRecordingTimer(fragment);
            CameraFragment.callShowRecordingIndicator(fragment);
            CameraFragment.callSetCaptureButtonActive(fragment);

        } catch (Exception e) {
            e.printStackTrace();
            CameraFragment.getCamera(fragment).lock();
            CameraFragment.getMediaRecorder(fragment).release();
        }
    }
}
