/*
 * Adds no behavior of its own: both constructors pass straight to CustomPinchZoomImageView, which
 * handles pinch zoom and drag panning.
 */
package com.alvobex.colortailor.ui.common.image;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 사진 보정 화면의 이미지 뷰 (확대/이동은 CustomPinchZoomImageView).
 */
public class CustomImageView extends CustomPinchZoomImageView {
    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
