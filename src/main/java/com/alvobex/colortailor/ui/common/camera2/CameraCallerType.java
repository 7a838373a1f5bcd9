package com.alvobex.colortailor.ui.common.camera2;

/**
 * 카메라를 호출한 화면 타입, Intent extra "callerType" 로 전달된다.
 */
public enum CameraCallerType {
    DEFAULT,
    PHOTO_PICKING
}
