/*
 * Runs a front-camera preview on a TextureView and captures single JPEG frames from it.
 * startCamera creates a background HandlerThread and opens the camera once the texture exists.
 * stateCallback then builds a capture session over the preview surface and an ImageReader.
 * getPreviewFrame sends a still request, and onImageAvailable copies the JPEG bytes out and posts
 * them to FrameListener on the UI thread. A one-permit semaphore is taken when the open starts and
 * given back by the device callbacks, so stopCamera waits for a pending open before closing the
 * session, device, reader and thread in that order.
 */
package com.alvobex.colortailor.ui.activity.personalcolor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Semaphore;

import unnamed.FrameListener;
import unnamed.NetworkLog;
import unnamed.PersonalColorSessionCallback;

/**
 * 퍼스널컬러 사진 진단용 전면 카메라 미리보기 (Camera2).
 * startCamera/stopCamera 로 미리보기를 열고 닫으며, getPreviewFrame 은 한 장을 JPEG 로 찍어 FrameListener 로 넘긴다.
 */
public class PersonalColorPreview {

    /** 한 장의 처리가 끝났음을 알린다. */
    public interface ProcessFinishedListener {
        void processFinished();
    }

    public final PhotoDiagnosisActivity activity;
    public final PersonalColorAutoFitTextureView textureView;
    public final FrameListener frameListener;

    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder previewRequestBuilder;
    public CaptureRequest previewRequest;
    public ImageReader imageReader;
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public Size previewSize;
    /**
     * True from getPreviewFrame until onImageAvailable has read a frame.
     */
    public boolean loading = false;

    /** 카메라 열기가 끝날 때까지 stopCamera 가 기다리도록 한다. */
    private final Semaphore cameraOpenLock = new Semaphore(1);
    /**
     * Marks that openCamera holds the permit. releaseOpenLock checks it, so only the first of
     * several callbacks (for example onOpened followed by onError) returns the permit, and the
     * semaphore never exceeds one.
     */
    private volatile boolean cameraOpening = false;

    private void releaseOpenLock() {
        if (cameraOpening) {
            cameraOpening = false;
            cameraOpenLock.release();
        }
    }

    /**
     * Empty callback: capture results are ignored, and the frame arrives only through the
     * ImageReader.
     */
    public final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
    };

    public PersonalColorPreview(PhotoDiagnosisActivity activity, PersonalColorAutoFitTextureView textureView, FrameListener frameListener) {
        this.activity = activity;
        this.textureView = textureView;
        this.frameListener = frameListener;
    }

    /**
     * Each call starts a new HandlerThread, and stopCamera quits it, so the two calls need to be
     * paired.
     */
    public void startCamera() {
        backgroundThread = new HandlerThread("PersonalColorPreview");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        // The camera opens right away if the surface exists; otherwise it opens when the view
        // reports the surface available.
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                    openCamera();
                }

                @Override
                public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                    // Returning true lets the view release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
                }
            });
        }
    }

    public void stopCamera() {
        // Blocks until any open in progress reaches a device callback, so the device is not closed
        // while it is still being opened and stored.
        cameraOpenLock.acquireUninterruptibly();
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (backgroundThread != null) {
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
        cameraOpenLock.release();
    }

    /** 현재 미리보기에서 한 장을 찍는다. 결과는 FrameListener.previewFrame 으로 전달된다. */
    public void getPreviewFrame() {
        // Does nothing until the device, session and reader are all set.
        if (cameraDevice == null || captureSession == null || imageReader == null) {
            return;
        }
        try {
            loading = true;
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            // The image goes to imageReader, whose listener is onImageAvailable on
            // backgroundHandler.
            captureSession.capture(builder.build(), captureCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            NetworkLog.e(e.toString());
        }
    }

    @SuppressLint("MissingPermission")
    public void openCamera() {
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Uses the first front-facing camera that has a stream configuration map; if none
            // matches, the method returns without opening anything.
            for (String cameraId : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing == null || facing != CameraCharacteristics.LENS_FACING_FRONT) {
                    continue;
                }
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map == null) {
                    continue;
                }
                Size[] jpegSizes = map.getOutputSizes(ImageFormat.JPEG);
                // Takes the first listed JPEG size, or 640x480 when the device lists none.
                Size jpegSize = jpegSizes != null && jpegSizes.length > 0 ? jpegSizes[0] : new Size(640, 480);
                imageReader = ImageReader.newInstance(jpegSize.getWidth(), jpegSize.getHeight(), ImageFormat.JPEG, 2);
                imageReader.setOnImageAvailableListener(this::onImageAvailable, backgroundHandler);
                Size[] previewSizes = map.getOutputSizes(SurfaceTexture.class);
                // The preview falls back to the JPEG size when no SurfaceTexture size is listed.
                previewSize = previewSizes != null && previewSizes.length > 0 ? previewSizes[0] : jpegSize;
                textureView.setAspectRatio(previewSize.getHeight(), previewSize.getWidth());
                // The permit is taken before the open request and released by stateCallback or, if
                // openCamera throws, in the catch just below.
                cameraOpenLock.acquireUninterruptibly();
                cameraOpening = true;
                try {
                    manager.openCamera(cameraId, stateCallback, backgroundHandler);
                } catch (CameraAccessException | RuntimeException e) {
                    releaseOpenLock();
                    // A rethrown CameraAccessException is logged by the outer catch; any
                    // RuntimeException other than SecurityException propagates to the caller.
                    throw e;
                }
                return;
            }
        } catch (CameraAccessException | SecurityException e) {
            NetworkLog.e(e.toString());
        }
    }

    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            // The device is stored first so that stopCamera can close it even if session setup
            // fails.
            cameraDevice = camera;
            try {
                SurfaceTexture texture = textureView.getSurfaceTexture();
                texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
                Surface surface = new Surface(texture);
                previewRequestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                previewRequestBuilder.addTarget(surface);
                // Both surfaces must be in the session for getPreviewFrame's request to be able to
                // target the reader.
                camera.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()),
                        new PersonalColorSessionCallback(PersonalColorPreview.this), backgroundHandler);
            } catch (CameraAccessException e) {
                NetworkLog.e(e.toString());
            } finally {
                // The permit is returned in finally, whether session creation succeeded or threw.
                releaseOpenLock();
            }
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            camera.close();
            cameraDevice = null;
            releaseOpenLock();
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            camera.close();
            cameraDevice = null;
            releaseOpenLock();
        }
    };

    public void onImageAvailable(ImageReader reader) {
        // acquireLatestImage discards any older image still queued.
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        // The bytes are copied before image.close(), because the buffer is no longer valid after
        // the image is closed.
        final byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        image.close();
        loading = false;
        activity.runOnUiThread(() -> frameListener.previewFrame(bytes));
    }
}
