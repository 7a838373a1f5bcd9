package com.alvobex.colortailor.ui.common.camera2;

/**
 * 카메라 타입 (사진 / 동영상), Intent extra "cameraType" 로 전달된다.
 */
public enum CameraType {
    PICTURE,
    VIDEO
}
