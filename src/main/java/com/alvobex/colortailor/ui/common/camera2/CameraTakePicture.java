/*
 * Takes still photos with Camera2 on top of BaseCameraCapture, which supplies the camera device,
 * session fields, background handler and recordingListener. chooseOutputSizes sets up a JPEG
 * ImageReader at the largest size, and startPreview runs a continuous-autofocus repeating preview
 * that reports to captureCallback. takePicture, runPrecaptureSequence and captureStillPicture each
 * set state before sending their request, so captureCallback, built with this object, can tell
 * which step the results belong to. The JPEG lands in onImageAvailable, is decoded to a Bitmap and
 * is passed on with the sensor orientation.
 */
package com.alvobex.colortailor.ui.common.camera2;

import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorAutoFitTextureView;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import unnamed.BaseCameraCapture;
import unnamed.CaptureStateCallback;

/**
 * Camera2 사진 촬영 : 초점 고정 → (필요 시) 노출 precapture → 정지 영상 촬영 → Bitmap 전달.
 * state 0 미리보기, 1 초점 대기, 2 precapture 시작 대기, 3 precapture 종료 대기, 4 촬영.
 */
public class CameraTakePicture extends BaseCameraCapture {

    /**
     * Current step of the capture sequence, read through this object by captureCallback.
     */
    public int state = 0;
    public CaptureRequest.Builder previewRequestBuilder;
    public ImageReader imageReader;
    /**
     * Created with this object so it can read state and reach the next step.
     */
    public CaptureStateCallback captureCallback = new CaptureStateCallback(this);

    public CameraTakePicture(@NonNull PersonalColorAutoFitTextureView textureView, CameraType cameraType, Activity activity) {
        super(textureView, cameraType, activity);
    }

    @Override
    public void chooseOutputSizes(StreamConfigurationMap map, int rotation, int screenSize) {
        // Picks the largest JPEG size by pixel area; Collections.max throws if the map lists no
        // JPEG size.
        Size largest = Collections.max(Arrays.asList(map.getOutputSizes(ImageFormat.JPEG)), new CompareSizesByArea());
        imageReader = ImageReader.newInstance(largest.getWidth(), largest.getHeight(), ImageFormat.JPEG, 2);
        imageReader.setOnImageAvailableListener(this::onImageAvailable, backgroundHandler);
        // The preview uses the first listed SurfaceTexture size.
        previewSize = map.getOutputSizes(SurfaceTexture.class)[0];
    }

    @Override
    public void startPreview(TextureView textureView) {
        try {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface surface = new Surface(texture);

            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(surface);
            // Shared with the base class through requestBuilder.
            requestBuilder = previewRequestBuilder;

            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // The device may have been closed while the session was being configured.
                    if (cameraDevice == null) {
                        return;
                    }
                    captureSession = session;
                    try {
                        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        captureSession.setRepeatingRequest(previewRequestBuilder.build(), captureCallback, backgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    /**
     * 사진 촬영 : 초점 고정부터 시작한다.
     */
    public void takePicture() {
        // Nothing happens until the session is configured.
        if (captureSession == null) {
            return;
        }
        try {
            // The trigger stays set on the builder until captureStillPicture switches it to CANCEL
            // and then IDLE.
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            state = 1;
            captureSession.capture(previewRequestBuilder.build(), captureCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 노출 precapture 시퀀스를 시작한다.
     */
    public void runPrecaptureSequence() {
        try {
            // Like the AF trigger, this stays on the builder until captureStillPicture resets it
            // to IDLE.
            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            state = 2;
            captureSession.capture(previewRequestBuilder.build(), captureCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 정지 영상을 촬영한다. 결과는 imageReader 로 들어온다.
     */
    public void captureStillPicture() {
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // Flash is forced only when it was requested and the device reports flash support.
            if (isTakePictureWithFlash && flashSupported) {
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
            }
            // The repeating preview is stopped before the still request and restarted at the end
            // of this method.
            captureSession.stopRepeating();
            // With no callback, the still result's metadata is not tracked; the image arrives
            // through imageReader.
            captureSession.capture(builder.build(), null, backgroundHandler);

            // 초점 고정 해제 후 미리보기로 돌아간다.
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
            captureSession.capture(previewRequestBuilder.build(), captureCallback, backgroundHandler);
            // Reset to IDLE before the repeating request; otherwise every repeated frame would
            // carry CANCEL.
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            // Back to the preview state, so captureCallback treats the next results as plain
            // preview.
            state = 0;
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), captureCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public final void onImageAvailable(ImageReader reader) {
        // acquireNextImage takes the oldest queued image, and the reader holds at most two.
        Image image = reader.acquireNextImage();
        if (image == null) {
            return;
        }
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        image.close();

        // decodeByteArray yields null for bytes it cannot decode, and that null is passed on as
        // is.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (recordingListener != null) {
            // The sensor orientation goes along with the bitmap, which is not rotated here.
            recordingListener.onTakePicture(bitmap, sensorOrientation);
        }
    }

    /**
     * Compares two {@code Size}s based on their areas.
     */
    public static class CompareSizesByArea implements Comparator<Size> {
        @Override
        public int compare(Size lhs, Size rhs) {
            // Long products avoid int overflow. For example, 1920x1080 = 2,073,600 against
            // 1280x720 = 921,600 gives signum 1, so the first size is larger.
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        }
    }
}
