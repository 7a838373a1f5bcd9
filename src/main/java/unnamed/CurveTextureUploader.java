/*
 * Builds a 256x1 RGBA lookup texture from a filter's red, green, blue and master curve offsets and
 * uploads it on texture unit 1. For each index i, a channel entry is i plus that channel's offset,
 * clamped to 0..255. The master offset at that result is then added and the sum is clamped again.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.ByteBuffer;

public class CurveTextureUploader implements Runnable {

    public final ToneCurveFilter texture;

    public CurveTextureUploader(ToneCurveFilter filter) {
        this.texture = filter;
    }

    @Override
    public void run() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ToneCurveFilter.getTextureIds(texture)[0]);

        // Every index from 0 to 255 is read, so each curve must have at least 256 entries. If any
        // is shorter, the texture stays bound and is left unchanged.
        if (ToneCurveFilter.getRedCurve(texture).size() < 256 ||
                ToneCurveFilter.getGreenCurve(texture).size() < 256 ||
                ToneCurveFilter.getBlueCurve(texture).size() < 256 ||
                ToneCurveFilter.getMasterCurve(texture).size() < 256) {
            return;
        }

        // A new 1024-byte buffer holds four bytes per index and replaces the filter's previous
        // one.
        ToneCurveFilter.setToneCurveBytes(texture, new byte[256 * 4]);
        for (int currentCurveIndex = 0; currentCurveIndex < 256; currentCurveIndex++) {
            // Example: at index 100 with a blue offset of 20 the value is 120. A master offset of
            // -10 at 120 then gives 110, stored at byte 402.
            ToneCurveFilter.getToneCurveBytes(texture)[currentCurveIndex * 4 + 2] = (byte) (applyMaster((int) Math.min(Math.max(currentCurveIndex + ToneCurveFilter.getBlueCurve(texture).get(currentCurveIndex), 0), 255)) & 0xFF);
            ToneCurveFilter.getToneCurveBytes(texture)[currentCurveIndex * 4 + 1] = (byte) (applyMaster((int) Math.min(Math.max(currentCurveIndex + ToneCurveFilter.getGreenCurve(texture).get(currentCurveIndex), 0), 255)) & 0xFF);
            ToneCurveFilter.getToneCurveBytes(texture)[currentCurveIndex * 4 + 0] = (byte) (applyMaster((int) Math.min(Math.max(currentCurveIndex + ToneCurveFilter.getRedCurve(texture).get(currentCurveIndex), 0), 255)) & 0xFF);
            // Alpha is always opaque, so each texel is laid out as R,G,B,255.
            ToneCurveFilter.getToneCurveBytes(texture)[currentCurveIndex * 4 + 3] = (byte) 255;
        }

        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256 /*width*/, 1 /*height*/, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(ToneCurveFilter.getToneCurveBytes(texture)));
    }

    private int applyMaster(int value) {
        // The value passed in is already clamped to 0..255, so it indexes the master curve within
        // range.
        return (int) Math.min(Math.max(value + ToneCurveFilter.getMasterCurve(texture).get(value), 0), 255);
    }
}
