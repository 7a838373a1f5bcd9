/*
 * Lists the four right-angle rotations, each holding its degree value.
 */
package com.alvobex.shorclip.composer;

/**
 * 영상 회전 각도
 */
public enum Rotation {
    NORMAL(0),
    ROTATION_90(90),
    ROTATION_180(180),
    ROTATION_270(270);

    private final int rotation;

    Rotation(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * Returns NORMAL for any value that matches no constant, such as -90 or 360.
     */
    public static Rotation fromInt(int rotate) {
        for (Rotation rotation : Rotation.values()) {
            if (rotate == rotation.getRotation()) return rotation;
        }
        return NORMAL;
    }
}
