/*
 * Runs a camera preview-and-capture screen on the legacy android.hardware.Camera API. startCamera
 * opens the camera for the current facing, sets its display orientation and parameters, and starts
 * the preview on the SurfaceView. The SurfaceHolder callbacks restart the preview or release the
 * camera as the surface comes and goes. A capture click calls takePicture, and pictureCallback
 * decodes the JPEG. processCapturedBitmap then rotates it, crops it to the visible preview area
 * below the app bar, re-encodes it and hands it to SaveImageTask, which writes a file, has it
 * scanned and reports the path. The capture flag, camera instance, facing, flash mode and image
 * rotation are shared across these paths.
 */
package com.alvobex.colortailor.ui.activity.search.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.search.ImageSearchCameraActivity;
import com.alvobex.colortailor.ui.common.camera2.CameraType;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import unnamed.CameraCompleteListener;
import unnamed.ImageSearchOrientationListener;
import unnamed.NetworkLog;
import unnamed.ScreenTrackingFragment;

public class ImageSearchCameraFragment extends ScreenTrackingFragment implements View.OnClickListener, SurfaceHolder.Callback {
  public FrameLayout previewContainer;
  public ToggleButton flashToggle;
  public SurfaceView surfaceView;

  /**
   * The single open Camera instance; every path that replaces or drops it first stops the preview,
   * releases it and sets it to null.
   */
  public Camera camera;
  public final int targetWidth = 1080;
  public final int targetHeight = 1920;
  /**
   * Quality passed to Bitmap.compress for the cropped JPEG, on its 0 to 100 scale.
   */
  public final int jpegQuality = 90;

  /**
   * Set only by newInstance; SaveImageTask checks it for null before reporting the saved path.
   */
  public CameraCompleteListener callback;
  public boolean captureReady = false; // 연속 촬영 방지를 위한 플래그
  /**
   * Starts on the front camera; the value is passed as the camera id to Camera.open and
   * getCameraInfo, and the rotate click flips it.
   */
  public int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
  /**
   * Kept across camera switches, but only pushed to the parameters for the back camera, in onClick
   * and configureParameters.
   */
  public String flashMode = Camera.Parameters.FLASH_MODE_OFF;
  public OrientationEventListener orientationListener;

  public int rawOrientation = -1;
  /**
   * Extra rotation in degrees applied to the cropped picture; set by updateImageRotation and 0
   * until that runs.
   */
  public int imageRotation = 0;

  public Camera.ShutterCallback shutterCallback = () -> {
    NetworkLog.d("ImageSearchCameraFragment", "onShutter'd");
  };

  /**
   * Decodes the delivered JPEG bytes as ARGB_8888; a null decode result is replaced by a blank
   * bitmap in processCapturedBitmap. The finally re-arms captureReady even if processing throws,
   * so the capture button does not stay disabled.
   */
  public Camera.PictureCallback pictureCallback = (data, camera) -> {
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inPreferredConfig = Bitmap.Config.ARGB_8888;
      Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
      processCapturedBitmap(bitmap);
    } finally {
      captureReady = true;
    }
  };

  public static ImageSearchCameraFragment newInstance(@NonNull CameraCompleteListener callback) {
    ImageSearchCameraFragment fragment = new ImageSearchCameraFragment();
    fragment.callback = callback;
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // mContext is read later by onResume, the error toast in startCamera, SaveImageTask and
    // scanFile, so it must be set before any of them run.
    mContext = inflater.getContext();
    return inflater.inflate(R.layout.fragment_image_search_camera, container, false);
  }

  @Override
  public void onClick(View v) {
    IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/search/fragments/ImageSearchCameraFragment", "onClick");
    switch (v.getId()) {
      case R.id.tbFlash:
        // The stored mode flips for either facing, but it reaches the hardware at once only for an
        // open back camera; otherwise it waits until configureParameters runs for a back camera.
        this.flashMode =
                this.flashMode.equals(Camera.Parameters.FLASH_MODE_OFF) ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
        if (camera != null && this.cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
          Camera.Parameters params = this.camera.getParameters();
          params.setFlashMode(this.flashMode);
          camera.setParameters(params);
        }
        break;
      case R.id.btnCapture:
        // 동시에 여러번 triggering 되지 않도록 Preview 가 시작되고나서만 작동하도록.
        if (captureReady) {
          capturePhoto();
          // Cleared right after takePicture is issued; it becomes true again in pictureCallback's
          // finally or when startCamera restarts the preview.
          captureReady = false;
        }
        break;
      case R.id.ivRotate:
        // The old instance is released here before the facing changes and startCamera opens the
        // new one.
        if (this.camera != null) {
          this.camera.stopPreview();
          this.camera.release();
          this.camera = null;
        }
        this.cameraFacing =
                this.cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        startCamera();
        break;
    }
    IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/search/fragments/ImageSearchCameraFragment", "onClick");
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindViews(view);
  }

  @Override
  public void onResume() {
    super.onResume();

    GlobalApplication.getmGaUtils().screenName(mContext.getString(R.string.screen_16), mContext.getString(R.string.page_016));

    // The camera is reopened on every resume; startCamera releases any instance still held first.
    startCamera();

    // The listener is created once and kept; it is enabled here and disabled in onPause, while the
    // camera itself is released in surfaceDestroyed.
    if (this.orientationListener == null) {
      try {
        this.orientationListener = new ImageSearchOrientationListener(this, mContext, SensorManager.SENSOR_DELAY_NORMAL);
      } catch (Exception e) {
        NetworkLog.e(e.toString());
      }
    }
    if (this.orientationListener.canDetectOrientation()) {
      this.orientationListener.enable();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (this.orientationListener != null) {
      this.orientationListener.disable();
    }
  }

  public final void bindViews(View view) {
    previewContainer = view.findViewById(R.id.flPreview);
    flashToggle = view.findViewById(R.id.tbFlash);
    Button btnCapture = view.findViewById(R.id.btnCapture);
    ImageView ivRotate = view.findViewById(R.id.ivRotate);
    surfaceView = view.findViewById(R.id.surfaceView);

    // Registering this fragment as the holder callback ties preview start and camera release to
    // the surface's lifecycle.
    surfaceView.getHolder().addCallback(this);

    flashToggle.setOnClickListener(this);
    btnCapture.setOnClickListener(this);
    ivRotate.setOnClickListener(this);
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    try {
      // camera is null when startCamera could not open one; the surface then stays without a
      // preview.
      if (camera != null) {
        setPreviewSize();
        camera.setPreviewDisplay(holder);
        camera.startPreview();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    try {
      if (camera != null) {
        // Recomputes the fixed surface size from the surface's current width before restarting the
        // preview on this holder.
        setPreviewSize();
        camera.setPreviewDisplay(holder);
        camera.startPreview();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // Resetting camera to null here lets the next startCamera or surface callback reopen the
    // camera from a clean state.
    if (camera != null) {
      camera.stopPreview();
      camera.release();
      camera = null;
    }
  }

  public void setPreviewSize() {
    if (camera == null || surfaceView == null) {
      return;
    }

    // Keeps the surface at the preview's aspect ratio by keeping its width and deriving its
    // height. With a 1920x1080 preview the ratio is 1.777…, so a 1080x1920 portrait surface gets
    // height 1080 * 1.777… = 1920, and a 1920x1080 landscape surface gets 1920 / 1.777… = 1080.
    Camera.Size previewSize = camera.getParameters().getPreviewSize();
    float longSide = Math.max(previewSize.width, previewSize.height);
    float shortSide = Math.min(previewSize.width, previewSize.height);
    if (shortSide <= 0) {
      return;
    }
    float cameraSizeRatio = longSide / shortSide;

    float surfaceWidth = surfaceView.getWidth();
    float surfaceHeight = surfaceView.getHeight();

    // Width and height are 0 before layout; in that case the size is left unchanged.
    if (surfaceWidth > 0 && surfaceHeight > 0) {
      int adjustedHeight = (int) (surfaceHeight > surfaceWidth ? surfaceWidth * cameraSizeRatio : surfaceWidth * (1 / cameraSizeRatio));
      surfaceView.getHolder().setFixedSize((int) surfaceWidth, adjustedHeight);
    }
  }

  public final void capturePhoto() {
    // Passing null for the raw callback means only the shutter log and the JPEG callback run.
    camera.takePicture(shutterCallback, null, pictureCallback);
  }

  public final void processCapturedBitmap(Bitmap bitmap) {
    // The preview width and height are only used to size the blank fallback bitmap when decoding
    // returned null.
    int width = camera.getParameters().getPreviewSize().width;
    int height = camera.getParameters().getPreviewSize().height;

    // Uses the same angle as the preview's display orientation; the front camera adds a 180° turn
    // and a horizontal flip. For example, a back camera with sensor orientation 90 at ROTATION_0
    // gives a 90° turn.
    int rotation = setCameraDisplayOrientation(requireActivity(), cameraFacing, camera);
    if (bitmap == null) {
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    } else {
      int bitmapWidth = bitmap.getWidth();
      int bitmapHeight = bitmap.getHeight();
      Matrix matrix = new Matrix();
      matrix.postRotate(rotation);
      if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        matrix.postRotate(180);
        matrix.postScale(-1, 1);
      }
      // If createBitmap rejects the transform, the unrotated bitmap is kept and processing
      // continues.
      try {
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
      } catch (IllegalArgumentException e) {
        NetworkLog.e(e.toString());
      }
    }

    DisplayMetrics dm = new DisplayMetrics();
    requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

    int screenWidth = surfaceView.getWidth();
    int screenHeight = surfaceView.getHeight();
    // These ratios map surface pixels to bitmap pixels. A 2160-wide bitmap over a 1080-wide
    // surface gives 2.0, so a visible rect with left 10 starts at x 20 in the bitmap.
    float wRatio = (float) bitmap.getWidth() / screenWidth;
    float hRatio = (float) bitmap.getHeight() / screenHeight;
    Rect rect = new Rect();
    previewContainer.getLocalVisibleRect(rect);
    int appBarHeight = ((ImageSearchCameraActivity) requireActivity()).getAppBarHeight();

    int x = (int) (rect.left * wRatio);
    // The crop starts below the app bar and loses that height. With hRatio 2.0, rect top 0, rect
    // height 1600 and an app bar of 150: y = 300 and h = 3200 - 300 = 2900.
    int y = (int) (rect.top * hRatio + appBarHeight * hRatio);
    int w = (int) (rect.width() * wRatio);
    int h = (int) (rect.height() * hRatio - appBarHeight * hRatio);

    Matrix matrix = new Matrix();
    // The crop is also turned by imageRotation, so the saved JPEG follows the orientation step
    // last passed to updateImageRotation.
    matrix.postRotate(this.imageRotation);
    try {
      bitmap = Bitmap.createBitmap(bitmap, x, y, w, h, matrix, true);
    } catch (IllegalArgumentException e) {
      NetworkLog.e(e.toString());
    }

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out);
    byte[] jpegData = out.toByteArray();

    // Only the in-memory JPEG bytes go to the background task, which writes the file off the main
    // thread.
    new SaveImageTask().execute(jpegData);

    // The restart reopens the camera and preview, which also sets captureReady again.
    releaseCamera(true);
    NetworkLog.d("ImageSearchCameraFragment", "OnPhotoCaptured from preview");
  }

  public final void releaseCamera(boolean restart) {
    if (camera != null) {
      camera.stopPreview();
      camera.release();
      camera = null;
    }
    if (restart) {
      startCamera();
    }
  }

  public final void startCamera() {
    // Any held instance is released first so the device can be opened again.
    if (camera != null) {
      camera.stopPreview();
      camera.release();
      camera = null;
    }

    // With no cameras, nothing is opened and the method returns at the null check below.
    int numCams = Camera.getNumberOfCameras();
    if (numCams > 0) {
      try {
        camera = Camera.open(this.cameraFacing);

        int rotation = setCameraDisplayOrientation(requireActivity(), this.cameraFacing, camera);
        camera.setDisplayOrientation(rotation);

        configureParameters(camera);

        if (this.cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
          flashToggle.setVisibility(View.VISIBLE);
        } else {
          flashToggle.setVisibility(View.GONE);
        }
      } catch (RuntimeException ex) {
        // RuntimeException from opening or configuring is shown as a toast; if open itself failed,
        // camera stays null and the method returns below.
        Toast.makeText(mContext, "camera_not_found " + ex.getMessage(), Toast.LENGTH_LONG).show();
      }
    }

    if (this.camera == null) {
      return;
    }

    try {
      setPreviewSize();

      this.camera.setPreviewDisplay(surfaceView.getHolder());
      this.camera.startPreview();

      // Capture is allowed only once the preview has started; an IOException from
      // setPreviewDisplay leaves captureReady unchanged.
      captureReady = true;

    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public final @Nullable Camera.Size findPreviewSize(@Nullable Camera camera) {
    if (camera == null) {
      return null;
    }

    List<Camera.Size> supportedPreviewSizes = camera.getParameters().getSupportedPreviewSizes();
    Camera.Size bestSize = null;

    // Starting score; any candidate scoring lower replaces the best size, and an empty list yields
    // null.
    float score = 4.299817E12F;
    for (int i = 0; i < supportedPreviewSizes.size(); ++i) {
      Camera.Size size = supportedPreviewSizes.get(i);
      float longSize = Math.max(size.width, size.height);
      float shortSize = Math.min(size.width, size.height);

      // Same targets as findPictureSize. Width and height are ordered long/short, so portrait and
      // landscape sizes score alike.
      final float idealRatio = 0.5625f;
      final float idealPixelCount = 2073600f;

      float currentRatio = shortSize / longSize;
      // 이상적인 해상도와 얼마나 다른지
      float currentRatioScoreDiff = Math.abs(currentRatio - idealRatio);
      float currentPixelScoreDiff = Math.abs((longSize * shortSize) - idealPixelCount);
      // The pixel-count gap is scaled up by the ratio gap, and lower is better. 1920x1080 scores
      // 0; 1600x1200 scores 153600 * 1.1875 = 182400; 1280x720 scores 1152000. So a
      // near-2-megapixel 4:3 size beats 16:9 at 720p.
      float currentScore = currentPixelScoreDiff * (1 + currentRatioScoreDiff);
      if (currentScore < score) {
        bestSize = size;
        score = currentScore;
      }
    }
    return bestSize;
  }

  public final @Nullable Camera.Size findPictureSize(@Nullable Camera camera) {
    if (camera == null) {
      return null;
    }

    // Scores the supported picture sizes exactly as findPreviewSize scores preview sizes, so both
    // lists tend toward the same shape and pixel count.
    List<Camera.Size> supportedPictureSizes = camera.getParameters().getSupportedPictureSizes();
    Camera.Size bestSize = null;

    float score = 4.299817E12F;
    for (int i = 0; i < supportedPictureSizes.size(); ++i) {
      Camera.Size size = supportedPictureSizes.get(i);
      float longSize = Math.max(size.width, size.height);
      float shortSize = Math.min(size.width, size.height);

      // 16:9
      final float idealRatio = 0.5625f;
      // 1920 * 1080
      final float idealPixelCount = 2073600f;

      float currentRatio = shortSize / longSize;
      // 이상적인 해상도와 얼마나 다른지
      float currentRatioScoreDiff = Math.abs(currentRatio - idealRatio);
      float currentPixelScoreDiff = Math.abs((longSize * shortSize) - idealPixelCount);
      float currentScore = currentPixelScoreDiff * (1 + currentRatioScoreDiff);
      if (currentScore < score) {
        bestSize = size;
        score = currentScore;
      }
    }
    return bestSize;
  }

  public final void configureParameters(@Nullable Camera camera) {
    if (camera == null) {
      return;
    }

    // Both sizes are chosen from the camera's own supported lists before the Parameters object
    // below is fetched and changed.
    Camera.Size previewSize = findPreviewSize(camera);
    Camera.Size pictureSize = findPictureSize(camera);

    Camera.Parameters params = camera.getParameters();

    List<String> supportedFocusModes = params.getSupportedFocusModes();

    // Focus mode falls back in this order: continuous picture, then continuous video, then the
    // first supported mode. With an empty list, no focus mode is set.
    boolean continuousPicture = false;
    for (String focusMode : supportedFocusModes) {
      if (focusMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
        continuousPicture = true;
        break;
      }
    }

    if (!continuousPicture) {
      boolean continuousVideo = false;
      for (String focusMode : supportedFocusModes) {
        if (focusMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
          continuousVideo = true;
          break;
        }
      }
      if (continuousVideo) {
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
      } else {
        if (supportedFocusModes.size() > 0) {
          params.setFocusMode(supportedFocusModes.get(0));
        }
      }
    } else {
      params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }

    if (previewSize != null) {
      params.setPreviewSize(previewSize.width, previewSize.height);
    }
    if (pictureSize != null) {
      params.setPictureSize(pictureSize.width, pictureSize.height);
    }
    // Flash is written only when it is on and the camera is the back one; an off mode is not
    // written, so the camera keeps its default.
    if (this.cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK && this.flashMode.equals(Camera.Parameters.FLASH_MODE_ON)) {
      params.setFlashMode(this.flashMode);
    }

    // All changes reach the camera in one setParameters call; a RuntimeException from it is caught
    // in startCamera.
    camera.setParameters(params);
  }

  // Maps the orientation step reported by the listener to the rotation applied to the cropped picture
  public final void updateImageRotation(int orientation) {
    // Steps 1 to 4 each map to a rotation; any other value leaves imageRotation at its previous
    // setting.
    switch (orientation) {
      case 1:
        this.imageRotation = 0;
        NetworkLog.d("CameraActivity", "Orientation = 90");
        break;
      case 2:
        this.imageRotation = 180;
        NetworkLog.d("CameraActivity", "Orientation = 270");
        break;
      case 3:
        this.imageRotation = 270;
        NetworkLog.d("CameraActivity", "Orientation = 0");
        break;
      case 4:
        this.imageRotation = 90;
        NetworkLog.d("CameraActivity", "Orientation = 180");
        break;
    }
    NetworkLog.d("CameraActivity", "Orientation22 = " + this.imageRotation);
  }

  public static int setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
    // Returns the clockwise angle for setDisplayOrientation from the sensor's mounting angle and
    // the display rotation; the Camera argument is not read.
    int rotationCompensation = 0;

    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    android.hardware.Camera.getCameraInfo(cameraId, cameraInfo);
    int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

    switch (rotation) {
      case Surface.ROTATION_0:
        rotationCompensation = 0;
        break;
      case Surface.ROTATION_90:
        rotationCompensation = 90;
        break;
      case Surface.ROTATION_180:
        rotationCompensation = 180;
        break;
      case Surface.ROTATION_270:
        rotationCompensation = 270;
        break;
    }

    int result;

    // 전면 카메라
    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
      // The sum is taken and then inverted. Sensor 270 at ROTATION_0 gives (270 + 0) % 360 = 270,
      // then (360 - 270) % 360 = 90.
      result = (cameraInfo.orientation + rotationCompensation) % 360;
      result = (360 - result) % 360;
    }
    // 후면 카메라
    else {
      // Adding 360 keeps the difference in 0 to 359. Sensor 90 at ROTATION_90 gives (90 - 90 +
      // 360) % 360 = 0.
      result = (cameraInfo.orientation - rotationCompensation + 360) % 360;
    }

    return result;
  }

  /**
   * Runs doInBackground on a worker thread, so the analytics call and callback.onComplete also run
   * off the main thread.
   */
  public class SaveImageTask extends AsyncTask<byte[], Void, Void> {

    @Override
    public Void doInBackground(byte[]... data) {
      FileOutputStream outStream = null;
      try {
        // Files go to DCIM/Camera on external storage and are named by the current time in
        // milliseconds; mkdirs creates the folder when it is missing.
        File sdCard = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera");
        sdCard.mkdirs();

        String fileName = String.format(Locale.getDefault(), "%d.jpg", System.currentTimeMillis());

        File outFile = new File(sdCard, fileName);

        outStream = new FileOutputStream(outFile);
        outStream.write(data[0]);
        outStream.flush();
        outStream.close();

        NetworkLog.d("@@@", "onPictureTaken - wrote bytes: " + data.length + " to " + outFile.getAbsolutePath());

        // The media scan lets the new file appear in MediaStore image queries.
        scanFile(outFile);
        NetworkLog.d("@@@", outFile.toString());

        if (callback != null) {
          // cameraFacing 1 is CAMERA_FACING_FRONT, so the front camera selects the first action
          // string and the back camera the second.
          String gaName = 1 == cameraFacing ? mContext.getString(R.string.action_206) : mContext.getString(R.string.action_207);

          GlobalApplication.getmGaUtils().sendEventName(mContext.getString(R.string.category_15), gaName);
          callback.onComplete(CameraType.PICTURE, outFile.getAbsolutePath());
        }
      } catch (IOException e) {
        // On an IOException nothing is reported to the callback; the finally still closes the
        // stream if it was opened.
        e.printStackTrace();
      } finally {
        if (outStream != null) {
          try {
            outStream.close();
          } catch (IOException ignored) {
          }
        }
      }

      return null;
    }

  }

  public final void scanFile(File file) {
    // A null file is ignored; the scan broadcast is sent through the application context.
    if (file == null) {
      return;
    }
    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    Uri contentUri = Uri.fromFile(file);
    mediaScanIntent.setData(contentUri);
    mContext.getApplicationContext().sendBroadcast(mediaScanIntent);
  }

}
