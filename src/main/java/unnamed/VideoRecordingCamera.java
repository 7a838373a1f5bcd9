/*
 * Records camera video into an MP4 file with Camera2 and MediaRecorder, using the camera device,
 * session, request builder and background handler it inherits. startPreview creates a fresh
 * MediaRecorder and opens a session for the preview only. startRecording closes that session,
 * configures and prepares the recorder, and opens a session that feeds both the texture view and
 * the recorder surface while a one-second timer counts elapsed seconds. stopRecordingVideo stops
 * the timer and recorder, resets the recorder and reports the file path to the recording listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CamcorderProfile;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorAutoFitTextureView;
import com.alvobex.colortailor.ui.common.camera2.CameraTakePicture;
import com.alvobex.colortailor.ui.common.camera2.CameraType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoRecordingCamera extends BaseCameraCapture {

    /**
     * Each table maps a display rotation to the degrees given to setOrientationHint; for example
     * ROTATION_0 gives 270 from ORIENTATION_BACK and 90 from ORIENTATION_FRONT.
     */
    public static final SparseIntArray ORIENTATION_BACK = new SparseIntArray();
    public static final SparseIntArray ORIENTATION_FRONT = new SparseIntArray();

    static {
        ORIENTATION_BACK.append(Surface.ROTATION_270, 0);
        ORIENTATION_BACK.append(Surface.ROTATION_180, 90);
        ORIENTATION_BACK.append(Surface.ROTATION_90, 180);
        ORIENTATION_BACK.append(Surface.ROTATION_0, 270);

        ORIENTATION_FRONT.append(Surface.ROTATION_90, 0);
        ORIENTATION_FRONT.append(Surface.ROTATION_0, 90);
        ORIENTATION_FRONT.append(Surface.ROTATION_270, 180);
        ORIENTATION_FRONT.append(Surface.ROTATION_180, 270);
    }

    /**
     * Created anew in startPreview; prepareMediaRecorder and stopRecordingVideo use it without a
     * null check, so a preview must have started first.
     */
    public MediaRecorder mediaRecorder;
    public boolean isRecording = false;
    public Timer recordingTimer;
    public TimerTask recordingTimerTask;
    /**
     * Whole seconds elapsed in the current recording, reset to 0 by startRecordingTimer.
     */
    public int recordingSeconds;
    /**
     * File chosen by the last prepareMediaRecorder; stopRecordingVideo hands it to the listener.
     */
    public String outputPath;

    public VideoRecordingCamera(@NonNull PersonalColorAutoFitTextureView textureView, CameraType cameraType, Activity activity) throws NullPointerException {
        super(textureView, cameraType, activity);
    }

    // Static access to the camera's state
    public static void requestPreviewUpdate(VideoRecordingCamera camera) {
        camera.updatePreview();
    }

    public static MediaRecorder getMediaRecorder(VideoRecordingCamera camera) {
        return camera.mediaRecorder;
    }

    /**
     * Pre-increments, so a counter at 0 returns 1.
     */
    public static int incrementRecordingTime(VideoRecordingCamera camera) {
        return ++camera.recordingSeconds;
    }

    /**
     * Frees only the MediaRecorder; the timer is stopped separately by cancelRecordingTimer.
     */
    @Override
    public void release() {
        if(mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Cancels the task before the timer and nulls both, so a second call, or a call with no timer
     * started, does nothing.
     */
    public final void cancelRecordingTimer(){
        if(recordingTimerTask != null) {
            recordingTimerTask.cancel();
            recordingTimerTask = null;
        }
        if(recordingTimer != null) {
            recordingTimer.cancel();
            recordingTimer = null;
        }
    }

    public int getRecordingTime() {
        return recordingSeconds;
    }

    /**
     * Returns the storage path plus "/test/", the current time in milliseconds and ".mp4".
     */
    public final String createOutputPath() {
        String innerPath = Environment.getExternalStorageDirectory().getAbsoluteFile().getPath() + "/test";
        File testDir = new File(innerPath);
        if(testDir.exists() == false) testDir.mkdirs();
        // Two calls within the same millisecond produce the same file name.
        innerPath += "/" + System.currentTimeMillis() + ".mp4";

        return innerPath;
    }

    public final void prepareMediaRecorder() throws IOException {
        // MediaRecorder needs this order: source, then output format, then file, encoder and size
        // settings, and prepare last; a setter called out of order throws IllegalStateException.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);    // 비디오 소스 설정
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        // Each recording gets a new file, so an earlier clip is not overwritten.
        outputPath = createOutputPath();
        mediaRecorder.setOutputFile(outputPath);                            // 비디오 파일을 저장할 위치 지정
        // 10,000,000 bits per second, that is 10 Mbps, at 30 frames per second.
        mediaRecorder.setVideoEncodingBitRate(10000000);
        mediaRecorder.setVideoFrameRate(30);

        // cameraId must be a numeric string or parseInt throws NumberFormatException; only the
        // frame width and height are used, taken from the 1080p profile when it exists and
        // otherwise from the high-quality one.
        CamcorderProfile profile = CamcorderProfile.get(Integer.parseInt(cameraId), CamcorderProfile.QUALITY_HIGH);
        if(CamcorderProfile.hasProfile(Integer.parseInt(cameraId), CamcorderProfile.QUALITY_1080P)) {
            profile = CamcorderProfile.get(Integer.parseInt(cameraId), CamcorderProfile.QUALITY_1080P);
        }

        mediaRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);

        MediaCodecList list = new MediaCodecList(MediaCodecList.ALL_CODECS);

        // H.264 인코더가 있으면 사용하고, 없으면 MPEG-4 SP 를 사용한다
        int videoEncoder = MediaRecorder.VideoEncoder.MPEG_4_SP;
        // Stops at the first encoder whose lower-cased name contains "avc" or "h264"; decoders are
        // skipped, and a null name becomes an empty string that matches nothing.
        for(MediaCodecInfo codecInfo : list.getCodecInfos()) {
            if(codecInfo.isEncoder() == false) continue;

            String codecName = codecInfo.getName() == null ? "" : codecInfo.getName().toLowerCase();
            if(codecName.contains("avc") || codecName.contains("h264")) {
                videoEncoder = MediaRecorder.VideoEncoder.H264;
                NetworkLog.e("Robin : " + codecName);
                break;
            }
        }

        mediaRecorder.setVideoEncoder(videoEncoder);

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // A sensor orientation of 90 reads the front table and 270 the back table; any other value
        // sets no orientation hint.
        switch (sensorOrientation) {
            case 90:
                mediaRecorder.setOrientationHint(ORIENTATION_FRONT.get(rotation));
                break;
            case 270:
                mediaRecorder.setOrientationHint(ORIENTATION_BACK.get(rotation));
                break;
        }

        // Must run before startRecording calls getSurface, because the recorder's input surface
        // exists only after prepare.
        mediaRecorder.prepare();
    }

    public final void startRecordingTimer() {
        // Reset before scheduling so each recording counts from zero.
        this.recordingSeconds = 0;
        this.recordingTimer = new Timer();
        this.recordingTimerTask = new RecordingTimerTask(this);
        // The first tick runs one second after scheduling and then every second, on the Timer's
        // own thread.
        this.recordingTimer.schedule(recordingTimerTask, 1000, 1000);
    }

    public final void updatePreview() {
        // With no open camera device the call is ignored; captureSession must already hold a live
        // session.
        if(cameraDevice == null) {
            return;
        }

        try {
            // Sets auto control mode on the current builder, so the repeating request keeps
            // whatever targets that builder already has.
            requestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
            captureRequest = requestBuilder.build();
            captureSession.setRepeatingRequest(captureRequest, null, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 실제로 비디오를 녹화 하는 곳이다
     */
    public void startRecording() {
        // Set before any setup; the catch clears it again if setup fails.
        isRecording = true;
        try{
            // The preview session is closed before a new session containing the recorder surface
            // is created.
            closePreviewSession();

            // 미디어 레코더 준비
            prepareMediaRecorder();

            SurfaceTexture surfaceTexture = getTextureView().getSurfaceTexture();
            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());

            // 현재 플래시 모드를 유지한다
            Integer flashState = requestBuilder.get(CaptureRequest.FLASH_MODE);

            // 녹화 세션 설정
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            // The flash mode was read from the preview builder before it was replaced, because the
            // new record template starts from its own defaults.
            requestBuilder.set(CaptureRequest.FLASH_MODE, flashState);

            // Each surface is both listed for the session and added as a request target, so
            // preview and recording receive the same frames.
            List<Surface> surfaceList = new ArrayList<>();
            // 미리보기 설정
            Surface previewSurface = new Surface(surfaceTexture);
            surfaceList.add(previewSurface);
            requestBuilder.addTarget(previewSurface);

            // 미디어 레코더 surface 설정
            Surface recordingSurface = mediaRecorder.getSurface();
            surfaceList.add(recordingSurface);
            requestBuilder.addTarget(recordingSurface);

            // The session is set up asynchronously, and the timer starts right after this call
            // rather than when RecordingSessionCallback is notified.
            cameraDevice.createCaptureSession(surfaceList, new RecordingSessionCallback(this), backgroundHandler);

            startRecordingTimer();
        } catch (CameraAccessException | IOException e) {
            isRecording = false;
            // A failed prepare leaves the recorder in its error state; reset lets the next start
            // configure it again.
            if(mediaRecorder != null) mediaRecorder.reset();
            e.printStackTrace();
        }
    }

    /**
     * 비디오 녹화 종료
     */
    public void stopRecordingVideo() {
        // The timer is cancelled before stop, so the seconds counter holds the recorded length.
        isRecording = false;
        cancelRecordingTimer();
        mediaRecorder.stop();
        // reset returns the recorder to its initial state, so the next startRecording can
        // configure the same instance again.
        mediaRecorder.reset();

        // Copied to a local so the null check and the call use the same reference.
        CameraRecordingListener listener = recordingListener;
        if(listener != null) {
            // 비디오 녹화가 완료되었다는 사실을 리스너를 통해 왁인하여 알린다.
            listener.onCompleteRecording(outputPath);
        }
    }

    // 가로 픽셀 크기와 세로 픽셀 크기를 받아 카메라 녹화에 가장 최적화 된 영역을 고른다.
    @Override
    public void chooseOutputSizes(StreamConfigurationMap map, int rotation, int screenSize) {
        // The video size is chosen first because the preview size is matched to it.
        videoSize = chooseSize(map.getOutputSizes(MediaRecorder.class), rotation, screenSize);
        previewSize = chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class), videoSize);
    }

    // 녹화용 textureView 에 화면 출력하기
    @Override
    public void startPreview(TextureView textureView) {
        closePreviewSession();

        SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
        surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        Surface previewSurface = new Surface(surfaceTexture);

        try {
            // Any earlier recorder is released and replaced, so each preview gives startRecording
            // a new, unconfigured recorder.
            if(mediaRecorder != null) mediaRecorder.release();
            mediaRecorder = new MediaRecorder();

            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            requestBuilder.addTarget(previewSurface);

            // Only the preview surface is in this session; startRecording rebuilds the session to
            // add the recorder.
            cameraDevice.createCaptureSession(Collections.singletonList(previewSurface), new CameraSessionStateCallback(this), backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first choice whose width equals screenSize or whose height equals rotation; for
     * choices 1920x1080 then 1280x720 with screenSize 1280 and rotation 0, the first fails both
     * tests and 1280x720 is returned. With no match it builds a Size from the two arguments.
     */
    public final Size chooseSize(Size[] choices, int rotation, int screenSize) {
        for(Size item : choices) {
            if(screenSize == item.getWidth() || rotation == item.getHeight()) return item;
        }

        return new Size(screenSize, rotation);
    }

    public final Size chooseOptimalSize(Size[] choices, Size aspectRatio) {
        List<Size> bigEnough = new ArrayList<Size>();
        List<Size> notBigEnough = new ArrayList<Size>();

        int w = aspectRatio.getWidth();
        int h = aspectRatio.getHeight();

        // Only options sharing the target's width or height count; for target 1920x1080 with
        // 1920x1080, 1920x1440 and 1440x1080, the first two go to bigEnough and the third to
        // notBigEnough.
        for (Size option : choices) {
            if (option.getWidth() == w || option.getHeight() == h) {
                if (option.getWidth() >= w && option.getHeight() >= h) {
                    bigEnough.add(option);
                } else {
                    notBigEnough.add(option);
                }
            }
        }

        // Prefers the lowest-ranked big-enough size under CameraTakePicture.CompareSizesByArea; if
        // no option shares a side, notBigEnough is empty too and Collections.max throws
        // NoSuchElementException.
        if (bigEnough.size() > 0) {
            return Collections.min(bigEnough, new CameraTakePicture.CompareSizesByArea());
        } else {
            return Collections.max(notBigEnough, new CameraTakePicture.CompareSizesByArea());
        }
    }
}
