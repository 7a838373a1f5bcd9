/*
 * Computes per-axis scale factors as a {x, y} pair, where 1 means the full output span, to fit or
 * crop a source frame into an output frame while keeping the source's aspect ratio. Both methods
 * first swap input width and height for a 90 or 270 degree angle, then change exactly one axis.
 */
package com.alvobex.shorclip.composer;

/**
 * 출력 화면에 영상을 채우는 방식과 그 배율 계산
 */
public enum FillMode {
    PRESERVE_ASPECT_FIT,
    PRESERVE_ASPECT_CROP,
    CUSTOM;

    public static float[] getScaleAspectFit(int angle, int widthIn, int heightIn, int widthOut, int heightOut) {
        final float[] scale = {1, 1};
        scale[0] = scale[1] = 1;
        // Only 90 and 270 swap the input sides; 0, 180 and any other angle keep them.
        if (angle == 90 || angle == 270) {
            int cx = widthIn;
            widthIn = heightIn;
            heightIn = cx;
        }

        float aspectRatioIn = (float) widthIn / (float) heightIn;
        float heightOutCalculated = (float) widthOut / aspectRatioIn;

        // Fit shrinks one axis to at most 1. For example, 1920x1080 at angle 0 into 1080x1920
        // gives a ratio of 1.778 and a computed height of 607.5, so scale[1] is 607.5/1920 =
        // 0.316. At angle 90 the same input gives a computed height of 1920, so scale[0] is
        // 1920*0.5625/1080 = 1.0.
        if (heightOutCalculated < heightOut) {
            scale[1] = heightOutCalculated / heightOut;
        } else {
            scale[0] = heightOut * aspectRatioIn / widthOut;
        }

        return scale;
    }

    public static float[] getScaleAspectCrop(int angle, int widthIn, int heightIn, int widthOut, int heightOut) {
        final float[] scale = {1, 1};
        scale[0] = scale[1] = 1;
        if (angle == 90 || angle == 270) {
            int cx = widthIn;
            widthIn = heightIn;
            heightIn = cx;
        }

        float aspectRatioIn = (float) widthIn / (float) heightIn;
        float aspectRatioOut = (float) widthOut / (float) heightOut;

        // Crop enlarges one axis to at least 1. For example, 1920x1080 into 1080x1920 gives a
        // computed width of 3413.3, so scale[0] is 3413.3/1080 = 3.16.
        if (aspectRatioIn > aspectRatioOut) {
            float widthOutCalculated = (float) heightOut * aspectRatioIn;
            scale[0] = widthOutCalculated / widthOut;
        } else {
            float heightOutCalculated = (float) widthOut / aspectRatioIn;
            scale[1] = heightOutCalculated / heightOut;
        }

        return scale;
    }
}
