/*
 * Runs a preview, still capture and video recording on devices using the legacy
 * android.hardware.Camera API. The host builds it through newInstance with a mode, a caller type
 * and a completion listener; onCreateView picks the picture or video layout, onViewCreated wires
 * the surface and buttons, and onResume and onPause open and release the camera. The surface
 * callbacks start the preview whenever the surface appears or changes and release the camera when
 * it goes away. A finished photo or video reaches the listener as a file path, which is null if
 * writing the photo failed.
 */
package com.alvobex.colortailor.ui.activity.camera.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.common.camera2.CameraCallerType;
import com.alvobex.colortailor.ui.common.camera2.CameraType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;

import unnamed.CameraCompleteListener;
import unnamed.CameraSetupTask;
import unnamed.LegacyRecordingTimerTask;
import unnamed.ScreenTrackingFragment;

/**
 * <pre>
 *      Camera2 를 쓸 수 없는(legacy) 기기용 카메라 fragment. android.hardware.Camera 로 사진/동영상을 찍는다.
 * </pre>
 */
public class CameraFragment extends ScreenTrackingFragment implements View.OnClickListener, SurfaceHolder.Callback {

    /**
     * Appended to the external storage root to form the folder where photos are written.
     */
    public static final String SAVED_PATH = "/DCIM/Camera";

    /** 화면 회전 → 녹화 방향 (센서 90도) */
    public static final SparseIntArray rotationLookup = new SparseIntArray();
    /** 화면 회전 → 녹화 방향 (센서 270도) */
    public static final SparseIntArray reverseRotationLookup = new SparseIntArray();

    static {
        // Keyed by the Surface.ROTATION_* constants; each quarter turn of the screen lowers the
        // value by 90 modulo 360, so ROTATION_90 maps to 0.
        rotationLookup.append(Surface.ROTATION_0, 90);
        rotationLookup.append(Surface.ROTATION_90, 0);
        rotationLookup.append(Surface.ROTATION_180, 270);
        rotationLookup.append(Surface.ROTATION_270, 180);

        // Same steps as the table above but offset by 180 degrees: ROTATION_0 maps to 270 and
        // ROTATION_270 to 0.
        reverseRotationLookup.append(Surface.ROTATION_0, 270);
        reverseRotationLookup.append(Surface.ROTATION_90, 180);
        reverseRotationLookup.append(Surface.ROTATION_180, 90);
        reverseRotationLookup.append(Surface.ROTATION_270, 0);
    }

    /**
     * Defaults that hold when the fragment is built without newInstance.
     */
    public CameraType cameraType = CameraType.PICTURE;
    public CameraCallerType callerType = CameraCallerType.DEFAULT;
    public CameraCompleteListener captureCallback;

    public SurfaceView surfaceView;
    public ToggleButton flashButton;
    public Button captureButton;
    public ImageView rotateButton;
    public LinearLayout recordingLayout;
    public TextView durationInfoView;
    public TextView recordingTimeView;
    public ImageView recordingImage;

    public Camera camera;
    /**
     * Starts on the back camera; the rotate button toggles between the back and front ids, and
     * startCamera falls back to id 0 when this id is not below the device's camera count.
     */
    public int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    public android.media.MediaRecorder mediaRecorder;
    public String outputPath;
    /**
     * Read by onPause and the capture button to decide whether a stop is due; stopRecording clears
     * it.
     */
    public boolean isRecording = false;
    /**
     * Reset to 0 by startRecordingTimer and compared with 5 before a stop is allowed.
     */
    public int recordingSeconds = 0;
    public Timer recordingTimer;

    /**
     * Sets the capture mode, caller type and the listener that receives the saved file path
     * straight onto the new fragment's fields.
     */
    public static CameraFragment newInstance(@NonNull CameraType cameraType,
                                             @NonNull CameraCallerType callerType,
                                             @NonNull CameraCompleteListener captureCallback) {
        CameraFragment fragment = new CameraFragment();
        fragment.cameraType = cameraType;
        fragment.callerType = callerType;
        fragment.captureCallback = captureCallback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflater's context for later toasts, such as the failure message in
        // startCamera.
        mContext = inflater.getContext();
        if (cameraType == CameraType.VIDEO) {
            return inflater.inflate(R.layout.camera_main_video, container, false);
        } else {
            return inflater.inflate(R.layout.camera_main_picture, container, false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        surfaceView = view.findViewById(R.id.surfaceView);
        surfaceView.setVisibility(View.VISIBLE);
        flashButton = view.findViewById(R.id.flash_button);
        captureButton = view.findViewById(R.id.btnCapture);
        rotateButton = view.findViewById(R.id.rotate_button);
        // The gallery thumbnail in the shared layouts is hidden here.
        view.findViewById(R.id.gallery_first_image).setVisibility(View.INVISIBLE);
        // These views exist only in the video layout; in picture mode they stay null, so the
        // recording indicator methods must only run in video mode.
        if (cameraType == CameraType.VIDEO) {
            recordingTimeView = view.findViewById(R.id.video_recording_time);
            recordingImage = view.findViewById(R.id.recording_img);
            recordingLayout = view.findViewById(R.id.recording_ll);
            durationInfoView = view.findViewById(R.id.video_duration_info);
        }

        // Registering the callback means startPreview runs once the surface is created or resized.
        surfaceView.getHolder().addCallback(this);
        flashButton.setOnClickListener(this);
        captureButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the camera each time the fragment resumes; since releaseCamera cleared the field
        // on pause, startCamera's early return does not block reopening.
        startCamera();
    }

    @Override
    public void onPause() {
        // A running recording is stopped before the camera is released, so the recorder finishes
        // and relocks the camera first; this stop does not notify the listener.
        if (isRecording) {
            stopRecording();
        }
        releaseCamera();
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // The button's selected state is the flash setting; it flips even when no back camera is
        // open and is only applied to an open back camera. Video uses torch mode so the light
        // stays on while recording, while photos use flash on.
        if (v.equals(flashButton)) {
            flashButton.setSelected(!flashButton.isSelected());
            if (camera != null && cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                try {
                    Camera.Parameters params = camera.getParameters();
                    params.setFlashMode(flashButton.isSelected()
                            ? (cameraType == CameraType.VIDEO ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_ON)
                            : Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(params);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        } else if (v.equals(captureButton)) {
            // A press with no open camera, for example after a failed open, does nothing.
            if (camera == null) {
                return;
            }
            if (cameraType == CameraType.PICTURE) {
                // Only the JPEG callback is given; the shutter and raw callbacks are null.
                camera.takePicture(null, null, this::onPictureTaken);
            } else if (isRecording) {
                // 5초 미만은 녹화를 멈추지 않는다.
                if (recordingSeconds < 5) {
                    // With recordingSeconds at 3 the press only shows this toast and recording
                    // continues; at 5 or more it stops.
                    Toast.makeText(getActivity(), R.string.desc_talk_05, Toast.LENGTH_SHORT).show();
                    return;
                }
                stopRecording();
                // Hiding the button after a stop keeps a second press from acting on the finished
                // recording.
                captureButton.setVisibility(View.INVISIBLE);
                if (captureCallback != null) {
                    captureCallback.onComplete(cameraType, outputPath);
                }
            } else {
                new CameraSetupTask(this).run();
            }
        } else if (v.equals(rotateButton)) {
            // Flips between the back and front ids; the release must come first, because
            // startCamera returns early while camera is non-null.
            cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            releaseCamera();
            startCamera();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The camera can be opened in onResume before the surface exists; starting here attaches
        // the preview once the holder is ready.
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Re-attaches and restarts the preview after the surface changes size or format.
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Frees the camera with the surface; the next onResume opens it again.
        releaseCamera();
    }

    public final void startCamera() {
        // Returns quietly when a camera is already open or the device has none.
        if (camera != null || Camera.getNumberOfCameras() == 0) {
            return;
        }
        try {
            // A stored id at or above the camera count, such as front id 1 on a device with one
            // camera, falls back to camera 0.
            if (cameraId >= Camera.getNumberOfCameras()) {
                cameraId = 0;
            }
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(getDisplayOrientation());
            // Flash is offered only on the back camera.
            flashButton.setVisibility(cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? View.VISIBLE : View.INVISIBLE);
            startPreview();
        } catch (RuntimeException e) {
            // The exception text is appended to the message.
            Toast.makeText(mContext, "camera_not_found " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public final void startPreview() {
        // Called from the surface callbacks, startCamera and the rotate path, so it returns
        // quietly until both the camera and the view exist.
        if (camera == null || surfaceView == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public final void releaseCamera() {
        if (camera != null) {
            // Stopping the preview before releasing, then nulling the field, lets startCamera open
            // a camera again.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Computes the clockwise preview rotation from the sensor's mount angle and the screen
     * rotation, using the standard Camera.setDisplayOrientation formula.
     */
    public final int getDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = requireActivity().getWindowManager().getDefaultDisplay().getRotation();
        // Relies on ROTATION_0 to ROTATION_270 being 0 to 3, so ROTATION_270 gives 270 degrees.
        int degrees = rotation * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front sensor is mirrored, so the sum is negated: sensor 270 with the screen at
            // 90 gives (360 - 0) % 360 = 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back camera: sensor 90 with the screen at 0 gives (90 - 0 + 360) % 360 = 90.
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * 촬영된 JPEG 을 화면 방향대로 돌려 저장하고 경로를 콜백에 전달한다.
     * 디코딩할 수 없는 데이터는 미리보기 크기의 빈 이미지로 저장된다.
     */
    public final void onPictureTaken(byte[] data, Camera cam) {
        // Null data or bytes BitmapFactory cannot decode both leave bitmap null.
        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            Camera.Size size = cam.getParameters().getPreviewSize();
            bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        } else {
            Matrix matrix = new Matrix();
            // Reuses the preview rotation so the saved image matches the screen; for the front
            // camera the angle is negated, so a preview rotation of 90 becomes 270.
            int rotation = getDisplayOrientation();
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                rotation = (360 - rotation) % 360;
            }
            matrix.postRotate(rotation);
            // Produces a new rotated bitmap, filtered to smooth the pixels; with a 90 or 270
            // degree angle, width and height swap.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        // Stays null when writing fails, and the listener still receives that null.
        String path = null;
        try {
            File storeDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + SAVED_PATH);
            if (!storeDir.exists()) {
                // If the folder cannot be made, opening the file below throws
                // FileNotFoundException, an IOException, and path stays null.
                storeDir.mkdirs();
            }
            // Named by the current time in milliseconds, so a time of 1234 gives 1234.jpg.
            File pictureFile = new File(storeDir, String.format("%d.jpg", System.currentTimeMillis()));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Encodes at full JPEG quality into memory before writing the bytes to the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                fos.write(out.toByteArray());
            }

            // Asks the media scanner to index the new file so it shows up in the device gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(pictureFile));
            requireActivity().sendBroadcast(intent);
            path = pictureFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The bitmap is no longer needed once it has been encoded or the write has failed.
        bitmap.recycle();

        if (captureCallback != null) {
            captureCallback.onComplete(cameraType, path);
        }
    }

    /**
     * Resets the counter and starts a Timer whose task first runs one second later and then every
     * second, on the Timer's own thread rather than the main thread.
     */
    public final void startRecordingTimer() {
        recordingSeconds = 0;
        recordingTimer = new Timer();
        recordingTimer.schedule(new LegacyRecordingTimerTask(this), 1000, 1000);
    }

    /**
     * Touches the video-only views without null checks, so it applies only in video mode.
     */
    public final void showRecordingIndicator() {
        rotateButton.setVisibility(View.INVISIBLE);
        flashButton.setVisibility(View.INVISIBLE);
        recordingLayout.setVisibility(View.VISIBLE);
        durationInfoView.setVisibility(View.VISIBLE);
        recordingImage.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.recording_ani));
    }

    public final void setCaptureButtonActive() {
        captureButton.setBackgroundResource(R.drawable.btn_v_action_sel);
    }

    /**
     * Clears the flag and cancels the timer first so the counter stops, then stops and releases
     * the recorder. stop() throws a RuntimeException when nothing usable was recorded; that is
     * only logged and the recorder is still released. mediaRecorder must be non-null on entry.
     */
    public final void stopRecording() {
        isRecording = false;
        if (recordingTimer != null) {
            recordingTimer.cancel();
            recordingTimer = null;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        mediaRecorder.release();
        mediaRecorder = null;
        if (camera != null) {
            // Takes camera access back from the recorder so the camera can be used or released
            // afterwards.
            camera.lock();
        }
        // Ends the blinking recording animation if one was started.
        if (recordingImage != null && recordingImage.getAnimation() != null) {
            recordingImage.getAnimation().cancel();
        }
    }
}
