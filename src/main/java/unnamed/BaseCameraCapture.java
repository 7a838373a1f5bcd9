/*
 * Runs the Camera2 lifecycle shared by photo and video capture. startCamera creates a background
 * thread and opens the camera, either at once or through a surface listener when the texture is
 * not ready. openCamera picks the first camera facing lensFacing, lets the subclass choose its
 * output sizes, and opens it; onCameraOpened then stores the device and calls the subclass's
 * startPreview. stopCamera tears these down in reverse order, and toggleLens restarts with the
 * other lens. Sensor registration feeds pitch and roll through an OrientationListener, and
 * computeOrientation turns them into one of four angles.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorAutoFitTextureView;
import com.alvobex.colortailor.ui.common.camera2.CameraType;

/**
 * Camera2 공통 처리 : 카메라 열기/닫기, 백그라운드 스레드, 렌즈/플래시 전환, 센서 방향.
 * 사진(CameraTakePicture) 과 동영상(VideoRecordingCamera) 이 출력 크기와 미리보기만 정한다.
 */
public abstract class BaseCameraCapture {

    public final Activity activity;
    public final PersonalColorAutoFitTextureView textureView;
    public final CameraType cameraType;

    public String cameraId;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder requestBuilder;
    public CaptureRequest captureRequest;
    /**
     * Created in startCamera and quit in stopCamera; its handler carries the camera-open callbacks
     * and the repeating flash requests.
     */
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    /**
     * Set by openCamera from the chosen camera; it is 0 when the camera reports none.
     */
    public int sensorOrientation;
    public Size previewSize;
    public Size videoSize;
    public CameraRecordingListener recordingListener;
    public boolean isTakePictureWithFlash = false;
    /**
     * True only when the camera reports FLASH_INFO_AVAILABLE as true; a missing value counts as
     * false.
     */
    public boolean flashSupported = false;
    /**
     * openCamera matches cameras against this value; toggleLens flips it before restarting.
     */
    public int lensFacing = CameraCharacteristics.LENS_FACING_BACK;
    /** Device orientation in degrees (0, 90, 180, 270), from the smoothed pitch and roll of the sensors. */
    public int deviceOrientation = 0;
    public float pitch = 0f;
    public float roll = 0f;
    public OrientationListener orientationListener;

    public BaseCameraCapture(@NonNull PersonalColorAutoFitTextureView textureView, CameraType cameraType, Activity activity) throws NullPointerException {
        this.textureView = textureView;
        this.cameraType = cameraType;
        this.activity = activity;
    }

    /**
     * openCamera passes the view's height as the second argument and its width as the third. It
     * reads previewSize right after this call and skips the aspect-ratio update if previewSize is
     * still null.
     */
    public abstract void chooseOutputSizes(StreamConfigurationMap map, int rotation, int screenSize);

    /**
     * Called from onCameraOpened after cameraDevice has been set.
     */
    public abstract void startPreview(TextureView textureView);

    /**
     * An empty hook that stopCamera calls after closing the device and before quitting the
     * background thread.
     */
    public void release() {
    }

    public PersonalColorAutoFitTextureView getTextureView() {
        return textureView;
    }

    public void setCameraListener(CameraRecordingListener listener) {
        this.recordingListener = listener;
    }

    public boolean isFrontCamera() {
        return lensFacing == CameraCharacteristics.LENS_FACING_FRONT;
    }

    /**
     * Creates the listener once and reuses it. The same listener is registered for both the
     * accelerometer and the magnetic field at the UI rate.
     */
    public void registerSensor() {
        if (orientationListener == null) {
            orientationListener = new OrientationListener(this);
        }
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(orientationListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(orientationListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Unregisters the listener from every sensor but keeps the object, so a later registerSensor
     * reuses it.
     */
    public void unRegisterSensor() {
        if (orientationListener != null) {
            ((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(orientationListener);
        }
    }

    /**
     * Low-pass filter: moves the previous value a fifth of the way to the new one.
     */
    public float smooth(float newValue, float oldValue) {
        // For example, an old value of 10 and a new value of 20 give 12.
        return oldValue + (newValue - oldValue) * 0.2f;
    }

    /**
     * Pitch (radians) decides portrait upright / upside down, roll decides the two landscapes,
     * whichever tilt is larger.
     */
    public int computeOrientation() {
        // Equal magnitudes count as portrait. Pitch -0.5 with roll 0.3 gives 0, pitch 0.1 with
        // roll -0.4 gives 270, and the starting values of 0 and 0 give 180.
        if (Math.abs(pitch) >= Math.abs(roll)) {
            return pitch < 0 ? 0 : 180;
        }
        return roll > 0 ? 90 : 270;
    }

    public void updateOrientation(int orientation) {
        deviceOrientation = orientation;
    }

    /**
     * The thread and handler must exist before openCamera, because the open callback is delivered
     * on backgroundHandler.
     */
    public void startCamera() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());

        if (textureView.isAvailable()) {
            openCamera(textureView.getWidth(), textureView.getHeight());
        } else {
            // When the surface is not ready yet, opening is left to a TextureSurfaceListener built
            // on this object.
            textureView.setSurfaceTextureListener(new TextureSurfaceListener(this));
        }
    }

    /**
     * Closes the session before the device and quits the thread last. quitSafely lets messages
     * already due on the handler run first. A second call finds the fields null and only calls
     * release again.
     */
    public void stopCamera() {
        closePreviewSession();
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        release();
        if (backgroundThread != null) {
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
    }

    public void toggleLens() {
        // Flips the lens before the restart, so openCamera then looks for the other lens with a
        // new background thread.
        lensFacing = isFrontCamera() ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT;
        stopCamera();
        startCamera();
    }

    public void toggleFlash(boolean on) {
        // Does nothing until a request builder and a session both exist, that is, before the
        // preview has started or after it has been closed.
        if (requestBuilder == null || captureSession == null) {
            return;
        }
        // TORCH keeps the flash lit during the preview, and the rebuilt request replaces the
        // repeating one.
        requestBuilder.set(CaptureRequest.FLASH_MODE, on ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
        try {
            captureSession.setRepeatingRequest(requestBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void closePreviewSession() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
    }

    /**
     * 선택된 렌즈 방향의 카메라를 연다. 화면 크기는 출력 크기 선택에 쓰인다.
     */
    @SuppressLint("MissingPermission")
    public void openCamera(int width, int height) {
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            // The first camera that faces lensFacing and has a stream map is used. If none
            // matches, no camera opens and no error is raised.
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing == null || facing != lensFacing) {
                    continue;
                }
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map == null) {
                    continue;
                }
                Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                sensorOrientation = orientation == null ? 0 : orientation;
                Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                flashSupported = flash != null && flash;
                cameraId = id;

                chooseOutputSizes(map, height, width);
                if (previewSize != null) {
                    // Passes the height first, so a 1920x1080 preview gives the view a 1080:1920
                    // ratio.
                    textureView.setAspectRatio(previewSize.getHeight(), previewSize.getWidth());
                }
                // Open results arrive on backgroundHandler through a CameraOpenCallback that holds
                // this object.
                manager.openCamera(cameraId, new CameraOpenCallback(this), backgroundHandler);
                return;
            }
        } catch (CameraAccessException | SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * 미리보기 크기가 바뀌면 화면 비율만 다시 맞춘다.
     */
    public void configureTransform(int width, int height) {
        // The width and height arguments are ignored; only previewSize is used.
        if (previewSize != null) {
            textureView.setAspectRatio(previewSize.getHeight(), previewSize.getWidth());
        }
    }

    /**
     * 카메라가 열렸을 때 : 미리보기를 시작하고 사용 가능 상태를 알린다.
     */
    public void onCameraOpened(CameraDevice device) {
        // The device is stored before startPreview, so anything startPreview reads from this field
        // is already the open device.
        cameraDevice = device;
        startPreview(textureView);
        if (recordingListener != null) {
            // Runs on the background handler, so the listener is notified on the UI thread, and
            // only when a listener has been set.
            activity.runOnUiThread(new CameraInUseRunnable(this));
        }
    }
}
