/*
 * Builds one color matrix from saturation, contrast, temperature and brightness and wraps it as a
 * ColorFilter.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * 사진 보정(밝기/대비/색온도/채도) 값을 하나의 ColorFilter 로 만든다.
 * brightness: 더할 값(-100 ~ 100), contrast/saturation: 배율(0 ~ 2, 1 = 그대로),
 * temperature: 빨강은 올리고 파랑은 내리는 비율(음수면 반대).
 */
public class ColorFilterGenerator {
    public static ColorFilter adjustFilter(int brightness, float contrast, float temperature, float saturation) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation);

        // The offset keeps mid-gray fixed. With contrast 1.5, t = -64, so 128 maps to 1.5 × 128 -
        // 64 = 128.
        float t = (1f - contrast) * 128f;
        ColorMatrix contrastMatrix = new ColorMatrix(new float[]{
                contrast, 0, 0, 0, t,
                0, contrast, 0, 0, t,
                0, 0, contrast, 0, t,
                0, 0, 0, 1, 0});
        // postConcat applies each new matrix after the earlier ones, so the order is saturation,
        // contrast, temperature, then brightness.
        cm.postConcat(contrastMatrix);

        // With temperature 0.2, red is scaled by 1.2 and blue by 0.8. Green and alpha stay as they
        // are.
        ColorMatrix temperMatrix = new ColorMatrix(new float[]{
                1 + temperature, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1 - temperature, 0, 0,
                0, 0, 0, 1, 0});
        cm.postConcat(temperMatrix);

        // Brightness is added to each color channel last, after all scaling.
        ColorMatrix brightMatrix = new ColorMatrix(new float[]{
                1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0});
        cm.postConcat(brightMatrix);

        return new ColorMatrixColorFilter(cm);
    }
}
