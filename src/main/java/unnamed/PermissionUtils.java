/*
 * Stateless static helpers built on ContextCompat.checkSelfPermission and on the grant array
 * returned from a permission request. A caller can check or filter a permission array before
 * requesting, then check the results afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 런타임 권한 확인 도우미
 */
public class PermissionUtils {

    /**
     * 마시멜로(M) 미만이면 런타임 권한이 필요 없다.
     */
    public static boolean isBelowMOS() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /**
     * 주어진 권한을 모두 가지고 있으면 true
     */
    public static boolean hasSelfPermission(Context context, String[] permissions) {
        // Returns false at the first permission that is not granted. An empty array returns true
        // because the loop never runs.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 아직 허용되지 않은 권한만 돌려준다.
     */
    public static String[] getDeniedPermission(Context context, String[] permissions) {
        // Keeps the input order, and a denied name listed twice appears twice. Empty input, or
        // every permission granted, gives a zero-length array rather than null.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    /**
     * 요청 결과가 모두 허용이면 true (빈 결과는 false)
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // An empty array counts as not granted here, the opposite of how hasSelfPermission treats
        // an empty list. Example: {GRANTED, DENIED} returns false at the second element.
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
