/*
 * Lookup table that turns a PhotoRetouchingFragment.FilterMode ordinal into a fixed case number:
 * BRIGHTNESS 1, CONTRAST 2, TEMPERATURE 3, SATURATION 4. A switch on
 * FILTER_MODE_MAP[mode.ordinal()] therefore keeps working if the enum's order changes.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.search.fragments.PhotoRetouchingFragment;

// PhotoRetouchingFragment.FilterMode 의 ordinal 을 switch case 번호로 대응시키는 표
public class PhotoFilterModeMap {
    /**
     * The size comes from values(), so every ordinal is a valid index; a constant without an entry
     * keeps the default 0.
     */
    public static final int[] FILTER_MODE_MAP = new int[PhotoRetouchingFragment.FilterMode.values().length];

    static {
        // 없는 enum 상수는 건너뜀
        try {
            FILTER_MODE_MAP[PhotoRetouchingFragment.FilterMode.BRIGHTNESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FILTER_MODE_MAP[PhotoRetouchingFragment.FilterMode.CONTRAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FILTER_MODE_MAP[PhotoRetouchingFragment.FilterMode.TEMPERATURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FILTER_MODE_MAP[PhotoRetouchingFragment.FilterMode.SATURATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
