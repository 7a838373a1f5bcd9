/*
 * Runs an in-app camera preview for image search, saves a cropped JPEG of each shot to the public
 * camera folder and reports the saved path to a listener. bindViews creates the CameraTakePicture
 * helper over the texture view and routes the flash, shutter and lens buttons through onClick,
 * while onResume and onPause start and stop the camera and its sensor. The helper calls back into
 * onTakePicture, which hands the frame to SaveImageTask. The task crops the frame to the preview
 * area below the app bar, then compresses, writes and media-scans it off the main thread.
 * onPostExecute logs an analytics event and passes the path, or null on failure, to the listener.
 */
package com.alvobex.colortailor.ui.activity.search.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.search.ImageSearchCameraActivity;
import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorAutoFitTextureView;
import com.alvobex.colortailor.ui.common.camera2.CameraTakePicture;
import com.alvobex.colortailor.ui.common.camera2.CameraType;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import unnamed.CameraCompleteListener;
import unnamed.CameraRecordingListener;
import unnamed.ScreenTrackingFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class ImageSearchCamera2Fragment extends ScreenTrackingFragment implements View.OnClickListener, CameraRecordingListener {
    public FrameLayout previewContainer;
    public ToggleButton flashToggle;
    /**
     * Null until bindViews runs, which is why onResume and onPause check it before use.
     */
    public CameraTakePicture cameraTakePicture;
    /**
     * Set only by newInstance, so a fragment the system recreates through the empty constructor
     * has a null listener and onPostExecute reports nothing.
     */
    public CameraCompleteListener resultListener;

    public ImageSearchCamera2Fragment() {
        // Required empty public constructor
    }

    public static ImageSearchCamera2Fragment newInstance(@NonNull CameraCompleteListener resultListener) {
        ImageSearchCamera2Fragment fragment = new ImageSearchCamera2Fragment();
        fragment.resultListener = resultListener;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mContext = inflater.getContext();
        return inflater.inflate(R.layout.fragment_image_search_camera2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    public final void bindViews(View view) {
        previewContainer = view.findViewById(R.id.flPreview);
        flashToggle = view.findViewById(R.id.tbFlash);
        Button shutterButton = view.findViewById(R.id.btnCapture);
        ImageView rotation = view.findViewById(R.id.ivRotate);
        PersonalColorAutoFitTextureView surface = view.findViewById(R.id.texture);

        // requireActivity throws when the fragment is detached; this is safe to call only because
        // bindViews runs from onViewCreated, when an activity is attached.
        cameraTakePicture = new CameraTakePicture(surface, CameraType.PICTURE, requireActivity());
        // Registers this fragment for onCameraInUse, onTakePicture and the recording callbacks.
        cameraTakePicture.setCameraListener(this);

        flashToggle.setOnClickListener(this);
        shutterButton.setOnClickListener(this);
        rotation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //  [IMQAIntegrateSDK] - START
        IMQAMpmAgent.getInstance().startEvent("com/amorepacific/colortailor/ui/activity/search/fragments/ImageSearchCamera2Fragment", "onClick");
        //  [IMQAIntegrateSDK] - END
        switch (v.getId()) {
            case R.id.tbFlash:
                // The toggle's selected state, not its checked state, is flipped by hand and
                // copied to the helper, so the next takePicture uses the new flash setting.
                flashToggle.setSelected(!flashToggle.isSelected());
                cameraTakePicture.isTakePictureWithFlash = flashToggle.isSelected();
                break;
            case R.id.btnCapture:
                // The captured frame arrives later through onTakePicture, not as a return value.
                cameraTakePicture.takePicture();
                break;
            case R.id.ivRotate:
                cameraTakePicture.toggleLens();
                break;
        }
        //  [IMQAIntegrateSDK] - START
        IMQAMpmAgent.getInstance().endEvent("com/amorepacific/colortailor/ui/activity/search/fragments/ImageSearchCamera2Fragment", "onClick");
        //  [IMQAIntegrateSDK] - END
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen view is reported on every resume, not only the first one.
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_16), getString(R.string.page_016));
        if (cameraTakePicture != null) {
            cameraTakePicture.registerSensor();
            cameraTakePicture.startCamera();
        }
    }

    @Override
    public void onPause() {
        // Releases the sensor and camera that onResume acquired, before the framework's own pause
        // work runs.
        if (cameraTakePicture != null) {
            cameraTakePicture.unRegisterSensor();
            cameraTakePicture.stopCamera();
        }
        super.onPause();
    }

    @Override
    public void onVideoRecordingTime(int second) {

    }

    @Override
    public void onCameraInUse(CameraType cameraType, boolean isRecording, boolean hasFlash) {
        // The flash toggle is shown only when the camera is not recording and has a flash; the
        // other cases use INVISIBLE, so the toggle keeps its space in the layout.
        if (isRecording) {
            flashToggle.setVisibility(View.INVISIBLE);
        } else {
            if (hasFlash) {
                flashToggle.setVisibility(View.VISIBLE);
            } else {
                flashToggle.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onTakePicture(Bitmap rawBitmap, int orientation) {
        // Builds the public DCIM/Camera path under external storage; SaveImageTask creates the
        // directory if it is missing.
        String saveDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
        // Cropping, compression and the file write all run in the task, off the main thread.
        new SaveImageTask(saveDirPath, orientation).execute(rawBitmap);
    }

    @Override
    public void onCompleteRecording(String videoPath) {

    }
    /**
     * Cuts out the part of the raw frame that lay under the preview container below the app bar;
     * for orientation 0 or 180 the crop runs along x, otherwise along y, and the other axis keeps
     * its full size. Example: a frame 3000 wide, a screen 2000 pixels high, an app bar of 100,
     * visible top 0 and a container 1500 high give ratio 1.5, startX 150 and width 2100.
     * Bitmap.createBitmap throws IllegalArgumentException if start plus size goes past the frame.
     */
    @Nullable
    public final Bitmap cropBitmap(@Nullable Bitmap rawBitmap, int orientation) {
        if (rawBitmap == null) return null;

        // Needs the hosting ImageSearchCameraActivity for the app bar height; when the fragment is
        // detached it returns null, which the task treats as no result.
        ImageSearchCameraActivity activity = (ImageSearchCameraActivity) getActivity();
        if (activity == null) return null;
        int appBarHeight = activity.getAppBarHeight();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = rawBitmap.getHeight();
        int width = rawBitmap.getWidth();

        Rect visibleRect = new Rect();
        previewContainer.getLocalVisibleRect(visibleRect);

        int startX = 0;
        int startY = 0;

		float ratio;
        if (orientation == 0 || orientation == 180) {
            int totalHeight = previewContainer.getHeight() - appBarHeight;
            // The ratio maps screen pixels to frame pixels, using the screen height as the scale.
            ratio = (float) width / displayMetrics.heightPixels;

            // Each term is truncated separately, so startX can be one less than it would be if the
            // sum were truncated.
            startX = (int)(appBarHeight * ratio) + (int)(visibleRect.top * ratio);
            width = (int)(totalHeight * ratio);
        } else {
            int totalHeight = previewContainer.getHeight() - appBarHeight;
            ratio = (float) height / displayMetrics.heightPixels;

            startY = (int)(appBarHeight * ratio) + (int)(visibleRect.top * ratio);
            height = (int)(totalHeight * ratio);
        }

        return Bitmap.createBitmap(rawBitmap, startX, startY, width, height);
    }

    public final byte[] compressBitmap(Bitmap bitmap) {
        // Null input gives null; otherwise the bitmap is encoded as JPEG at quality 100, the
        // highest quality the encoder accepts.
        if (bitmap == null) return null;

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

        return outputStream.toByteArray();
    }

    public final void scanMediaFile(File file) {
        if (file == null) {
            return;
        }

        // Asks the media scanner to index the new file; mContext is the one set in onCreateView.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        mContext.getApplicationContext().sendBroadcast(mediaScanIntent);
    }
    @SuppressLint("StaticFieldLeak")
    private class SaveImageTask extends AsyncTask<Bitmap, Void, String> {
        public String mSavePath;
        public int mOrientation;

        public SaveImageTask(String savePath, int orientation) {
            this.mSavePath = savePath;
            this.mOrientation = orientation;
        }

        @Override
        public String doInBackground(final Bitmap... bitmaps) {
            // Empty input, a failed crop or a detached activity all end with a null path.
            if (bitmaps == null || bitmaps.length == 0) {
                return null;
            }

            String path = null;

            Bitmap cropBitmap = cropBitmap(bitmaps[0], this.mOrientation);
            if (cropBitmap == null) {
                return null;
            }
            byte[] outputByteArray = compressBitmap(cropBitmap);

            // Both bitmaps are recycled only after compression, because a recycled bitmap can no
            // longer be compressed.
            bitmaps[0].recycle();
            cropBitmap.recycle();

            FileOutputStream outputStream;
            try {
                File savedFile;

                File dir = new File(this.mSavePath);

                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // The name is the current time in milliseconds plus .jpg, so two shots saved in
                // the same millisecond would share one file.
                String fileName = String.format(Locale.getDefault(), "%d.jpg", System.currentTimeMillis());

                savedFile = new File(dir, fileName);

                outputStream = new FileOutputStream(savedFile);
                // The inner finally closes the stream even when write or flush throws; the
                // IOException then reaches the outer catch and the path stays null.
                try {
                    outputStream.write(outputByteArray);
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }

                // Scanning starts only after the stream is closed, so the scanner sees the
                // complete file.
                scanMediaFile(savedFile);

                path = savedFile.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return path;
        }

        @Override
        public void onPostExecute(String destFilePath) {
            // Runs on the main thread; with no listener, neither the analytics event nor the
            // result is sent.
            if (resultListener != null) {
                // The analytics action depends on whether the front or the rear camera is in use.
                final int strId = cameraTakePicture.isFrontCamera() ? R.string.action_206 : R.string.action_207;
                String desc = mContext.getString(strId);
                GlobalApplication.getmGaUtils().sendEventName(mContext.getString(R.string.category_15),desc);
                resultListener.onComplete(CameraType.PICTURE, destFilePath);
            }
        }

    }
}
