/*
 * Camera screen fragment that shows a preview on a texture view and either takes still pictures or
 * records video, depending on cameraType. initViews, run from onViewCreated, picks a
 * CameraTakePicture or VideoRecordingCamera controller and registers this fragment as its
 * listener; onResume and onPause then start and stop that controller. Button clicks drive flash,
 * lens switching and capture, and the controller calls back through onTakePicture,
 * onCompleteRecording, onVideoRecordingTime and onCameraInUse. A taken picture is cropped to the
 * visible preview area in SaveImageTask, written as a JPEG under the external DCIM/Camera folder,
 * announced to the media scanner and passed to captureCallback, as a finished video's path is.
 */
package com.alvobex.colortailor.ui.activity.camera.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.camera.CameraActivity;
import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorAutoFitTextureView;
import com.alvobex.colortailor.ui.common.camera2.CameraCallerType;
import com.alvobex.colortailor.ui.common.camera2.CameraTakePicture;
import com.alvobex.colortailor.ui.common.camera2.CameraType;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.BaseCameraCapture;
import unnamed.CameraCompleteListener;
import unnamed.CameraRecordingListener;
import unnamed.ScreenTrackingFragment;
import unnamed.VideoRecordingCamera;
import unnamed.VideoRecordingTimeTask;

/**
 * <pre>
 *      Fragment class for camera.
 * </pre>
 *
 */
public class Camera2Fragment extends ScreenTrackingFragment
        implements View.OnClickListener, CameraRecordingListener {

    /**
     * Request code for the gallery pick; onActivityResult only passes the result on to super.
     */
    public static final int RESULT_GALLERY = 0;
    /**
     * Appended to the external storage root to form the picture directory.
     */
    public static final String SAVED_PATH = "/DCIM/Camera";


    /** <pre>
     * 카메라 타입
     *
     * </pre>
     */
    public CameraType cameraType;

    /** <pre>
     * 카메라 콜러 타입
     *
     * </pre>
     */
    public CameraCallerType callerType;

    /**
     * Receives onComplete with cameraType and either the saved picture path (null if saving
     * failed) or the video output path; while it is null, results are dropped.
     */
    public CameraCompleteListener captureCallback;

    public ToggleButton flashButton; /** <pre>
     Flash control button
     * </pre>
     */
    public Button captureButton;     /** <pre>
     Capture and recording button
     * </pre>
     */
    public ImageView galleryButton;  /** <pre>
     Gallery select button
     * </pre>
     */
    public ImageView rotateButton;   /** <pre>
     Front/Back camera rotate button
     * </pre>
     */

    public LinearLayout recordingLayout; /** <pre>
     Layout for using video recording
     * </pre>
     */
    public TextView durationInfoView;    /** <pre>
     Recording duration info
     * </pre>
     */
    public TextView recordingTimeView;   /** <pre>
     Video recording time
     * </pre>
     */
    public ImageView recordingImage;     /** <pre>
     Recording icon image
     * </pre>
     */

    public FrameLayout previewRoiLayout; /** <pre>
     Preview layout for camera
     * </pre>
     */
    public PersonalColorAutoFitTextureView textureView; /** <pre>
     Texture view for preview camera
     * </pre>
     */

    /** <pre>
     * Basic camera controller
     *
     * </pre>
     */
    public BaseCameraCapture cameraController;

    public String tag = Camera2Fragment.class.getSimpleName();

    /**
     * Sets the fields directly on the new instance instead of through arguments, so a fragment
     * recreated from saved state starts with them null.
     */
    public static Camera2Fragment newInstance(@NonNull CameraType cameraType,
                                          @NonNull CameraCallerType callerType,
                                          @NonNull CameraCompleteListener captureCallback) {
        Camera2Fragment fragment = new Camera2Fragment();
        fragment.cameraType = cameraType;
        fragment.callerType = callerType;
        fragment.captureCallback = captureCallback;

        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Flash stays hidden while the camera is in use, and is shown only when the camera is idle and
     * the flash parameter is true.
     */
    @Override
    public void onCameraInUse(CameraType type, boolean isInUse, boolean flash) {
        if (isInUse) {
            flashButton.setVisibility(View.INVISIBLE);
        } else {
            if (flash) {
                flashButton.setVisibility(View.VISIBLE);
            } else {
                flashButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/amorepacific/colortailor/ui/activity/camera/fragments/Camera2Fragment", "onClick");
        if (v.equals(flashButton)) {
            // The selected state is the flash setting: picture mode only records it for the next
            // takePicture, while video mode switches the light right away.
            flashButton.setSelected(!flashButton.isSelected());
            if (cameraType == CameraType.PICTURE) {
                cameraController.isTakePictureWithFlash = flashButton.isSelected();
            } else {
                cameraController.toggleFlash(flashButton.isSelected());
            }
        } else if (v.equals(galleryButton)) {
            pickFromGallery();
        } else if (v.equals(captureButton)) {
            if (cameraType == CameraType.PICTURE) {
                ((CameraTakePicture)cameraController).takePicture();
            } else {
                // One button both starts and stops: the first tap starts recording, the next tap
                // stops it.
                if (((VideoRecordingCamera)cameraController).isRecording) {
                    int time = ((VideoRecordingCamera) cameraController).getRecordingTime();
                    // Stopping while the recording time is below 5 is refused with a toast and
                    // recording continues; endEvent runs before the return so the event opened at
                    // the top is still closed.
                    if (time < 5) {
                        Toast.makeText(getActivity(), R.string.desc_talk_05, Toast.LENGTH_SHORT).show();
                        IMQAMpmAgent.getInstance().endEvent("com/amorepacific/colortailor/ui/activity/camera/fragments/Camera2Fragment", "onClick");
                        return;
                    }

                    ((VideoRecordingCamera) cameraController).stopRecordingVideo();
                    // The capture button stays hidden after stopping, and the blink animation
                    // started when recording began is cancelled; the file arrives later through
                    // onCompleteRecording.
                    captureButton.setVisibility(View.INVISIBLE);
                    recordingImage.getAnimation().cancel();
                } else {
                    ((VideoRecordingCamera) cameraController).startRecording();
                    captureButton.setBackgroundResource(R.drawable.btn_v_action_sel);

                    // VISIBLE shows the timer and duration info and hides rotate and flash.
                    setRecordingUiVisibility(View.VISIBLE);

                    recordingImage.startAnimation(
                            AnimationUtils.loadAnimation(getActivity(), R.anim.recording_ani)
                    );
                }
            }
        } else if (v.equals(rotateButton)) {
            cameraController.toggleLens();
        }
        IMQAMpmAgent.getInstance().endEvent("com/amorepacific/colortailor/ui/activity/camera/fragments/Camera2Fragment", "onClick");
    }

//    /**
//     *  Video 촬영 완료 시 실행
//     *
//     *  촬영된 영상 위치로 MediaScanner 명령을 요청하고,
//     *  콜백 인터페이스인 captureCallback에 완료 메시지를 알린다.
//     */
    @Override
    public void onCompleteRecording(String outputPath) {
        broadcastMediaScan(new File(outputPath)); // MediaScanner 명령 요청

        if (captureCallback != null) {
            captureCallback.onComplete(cameraType, outputPath);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Anything but VIDEO, including a null cameraType, gets the picture layout.
        if (cameraType == CameraType.VIDEO) {
            return inflater.inflate(R.layout.camera_main_video, container, false);
        } else {
            return inflater.inflate(R.layout.camera_main_picture, container, false);
        }
    }

    @Override
    public void onPause() {
        // Sensor and camera are released before super.onPause and taken again after
        // super.onResume; the controller stays null until initViews runs.
        if (cameraController != null) {
            cameraController.unRegisterSensor();
            cameraController.stopCamera();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraController != null) {
            cameraController.registerSensor();
            cameraController.startCamera();
        }
    }

//    /**
//     * Camera Engine 에서 사진이 촬영되면 호출
//     *
//     * @param bitmap
//     * @param orientation
//     */
    @Override
    public void onTakePicture(Bitmap bitmap, int orientation) {

        // Saving runs off the UI thread in SaveImageTask, which keeps the orientation for
        // cropping.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + SAVED_PATH;
        new SaveImageTask(path, orientation).execute(bitmap);
    }

//    /**
//     * 비디오 녹화 시간 콜백 메소드
//     *
//     * @param recordingTime
//     */
    @Override
    public void onVideoRecordingTime(int recordingTime) {
        // Callbacks arriving after the fragment has detached are dropped; otherwise the time is
        // posted to the UI thread, where the views are updated.
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new VideoRecordingTimeTask(this, recordingTime));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        // Runs after initViews and sets callerType to DEFAULT, replacing whatever newInstance
        // stored.
        resetCallerType();
    }

    public final void initViews() {
        // getView() is non-null here because this runs from onViewCreated; calling it before the
        // view exists would throw.
        previewRoiLayout = getView().findViewById(R.id.previewRoi);
        flashButton = getView().findViewById(R.id.flash_button);
        galleryButton = getView().findViewById(R.id.gallery_first_image);
        captureButton = getView().findViewById(R.id.btnCapture);
        rotateButton = getView().findViewById(R.id.rotate_button);
        textureView = getView().findViewById(R.id.texture); // TextureView
        textureView.setVisibility(View.VISIBLE);

        // Any type other than PICTURE gets the video controller and the four recording views;
        // those views stay null in picture mode, and setRecordingUiVisibility relies on them.
        if (cameraType == CameraType.PICTURE) {
            // 사진 촬영일 경우 CameraEngine 에 TextureView 전달
            cameraController = new CameraTakePicture(textureView, cameraType, getActivity());
        } else {
            cameraController = new VideoRecordingCamera(textureView, cameraType, getActivity());

            // 비디오 촬영일 경우 추가 View 들을 초기화한다.
            recordingTimeView = getView().findViewById(R.id.video_recording_time);
            recordingImage = getView().findViewById(R.id.recording_img);
            recordingLayout = getView().findViewById(R.id.recording_ll);
            durationInfoView = getView().findViewById(R.id.video_duration_info);
        }

        // Controller events come back to this fragment through CameraRecordingListener.
        cameraController.setCameraListener(this);

        flashButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        // The gallery button gets a listener but starts hidden, and setRecordingUiVisibility keeps
        // it hidden.
        galleryButton.setVisibility(View.INVISIBLE);
        captureButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
    }

    public final void pickFromGallery() {
        // Logs an analytics event, then opens the picker limited to image/jpeg under request code
        // RESULT_GALLERY.
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_117));
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/jpeg");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, RESULT_GALLERY);
    }

    public final void resetCallerType() {
        callerType = CameraCallerType.DEFAULT;
    }

    public final void setRecordingUiVisibility(int visibility) {
        galleryButton.setVisibility(View.INVISIBLE);

        // Rotate and flash are the inverse of the recording views: VISIBLE hides them and
        // INVISIBLE shows them, while GONE also hides them because only INVISIBLE is tested.
        rotateButton.setVisibility(visibility == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
        flashButton.setVisibility(visibility == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
        recordingLayout.setVisibility(visibility);
        durationInfoView.setVisibility(visibility);
    }

    /**
     * Crops the captured bitmap to the area below the app bar that the preview layout covers,
     * scaling screen pixels to bitmap pixels by one bitmap side divided by the screen height.
     * Returns null for a null bitmap or a detached fragment; Bitmap.createBitmap throws
     * IllegalArgumentException if the computed rectangle runs past the source.
     */
    public final Bitmap cropPreview(Bitmap src, int orientation) {
        if (src == null) {
            return null;
        }

        CameraActivity activity = (CameraActivity) getActivity();
        if (activity == null) {
            return null;
        }
        int actionBarHeight = activity.getAppBarHeight();

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = src.getWidth();
        int height = src.getHeight();
        Rect localRect = new Rect();
        previewRoiLayout.getLocalVisibleRect(localRect);

        int startX = 0, startY = 0;
        // orientation is given in degrees
        if (orientation != 0 && orientation != 180) {
            // For 90 or 270 the crop runs along Y: a bitmap 2000 pixels high on a 2000-pixel
            // screen gives ratio 1.0, and with a 150-pixel app bar, localRect.top 0 and a
            // 1650-pixel preview layout, startY is 150 and height 1500, while the width stays
            // full.
            int previewHeight = previewRoiLayout.getHeight() - actionBarHeight;
            float ratio = (float) height / metrics.heightPixels;
            startY = (int) (actionBarHeight * ratio) + (int) (localRect.top * ratio);
            height = (int) (previewHeight * ratio);
        } else {
            // At 0 or 180 the crop runs along X instead: a 4000-wide bitmap on the same screen
            // gives ratio 2.0, so startX is 300 and width 3000, while the height stays full.
            int previewHeight = previewRoiLayout.getHeight() - actionBarHeight;
            float ratio = (float) width / metrics.heightPixels;
            startX = (int) (actionBarHeight * ratio) + (int) (localRect.top * ratio);
            width = (int) (previewHeight * ratio);
        }

        return Bitmap.createBitmap(src, startX, startY, width, height);
    }

    /**
     * 비트맵을 JPEG 로 변환
     */
    public final byte[] toJpegBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality is 100, and the whole JPEG is held in memory.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

        return byteArrayOutputStream.toByteArray();
    }

    /**
     * MediaScanner 명령 요청
     */
    public final void broadcastMediaScan(File file) {
        if (file == null) {
            return;
        }

        // Asks the media scanner to index this file URI so the file appears in media queries;
        // nothing is sent without a file or an attached activity.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.sendBroadcast(intent);
    }

    /**
     * Runs cropping, encoding and file writing on a background thread, then reports the path on
     * the UI thread.
     */
    private class SaveImageTask extends AsyncTask<Bitmap, Void, String> {

        public String mSavePath;
        public int mOrientation;

        public SaveImageTask(String filePath, int orientation) {
            super();
            mSavePath = filePath;
            mOrientation = orientation;
        }

        @Override
        public String doInBackground(Bitmap... params) {
            String photoPath = null;

            // Empty input, or a null crop caused by a null bitmap or a detached fragment, returns
            // null without writing a file.
            if (params == null || params.length == 0) {
                return null;
            }

            Bitmap cropBitmap = cropPreview(params[0], mOrientation);
            if (cropBitmap == null) {
                return null;
            }
            byte[] data = toJpegBytes(cropBitmap);
            // Both bitmaps are recycled once the JPEG bytes exist, so the bitmap passed to execute
            // can't be drawn afterward.
            params[0].recycle();
            cropBitmap.recycle();

            try {
                File storeImage = new File(mSavePath);
                if (!storeImage.exists()) {
                    storeImage.mkdirs();
                }

                // The name is the current time in milliseconds plus .jpg, so a second save in the
                // same millisecond targets the same name.
                String filename = String.format("%d.jpg", System.currentTimeMillis());
                File pictureFile = new File(storeImage, filename);

                FileOutputStream fos = new FileOutputStream(pictureFile);
                try {
                    fos.write(data);
                    fos.flush();
                } finally {
                    // close runs even if write fails; the IOException is still caught below and
                    // leaves photoPath null.
                    fos.close();
                }

                broadcastMediaScan(pictureFile); // MediaScanner 명령 요청
                // Set only after the write and the scan request, so any IOException yields a null
                // result.
                photoPath = pictureFile.getAbsolutePath();

            } catch (IOException e) {
                e.printStackTrace();
            }

            return photoPath;
        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the UI thread and reports the path, or null, to captureCallback with the
            // fragment's cameraType.
            if (captureCallback != null) {
                captureCallback.onComplete(cameraType, result);
            }
        }
    }
}
