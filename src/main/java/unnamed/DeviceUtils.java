package unnamed;

import android.os.Build;

/**
 * 기기 OS 버전 확인
 */
public class DeviceUtils {
    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
