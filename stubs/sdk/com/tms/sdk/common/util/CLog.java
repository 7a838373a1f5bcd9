// Stand-in for the TMS push SDK (com.tms.sdk): its log helper.
package com.tms.sdk.common.util;

import android.util.Log;

public class CLog {
    public static void e(String msg) {
        Log.e("TMS", msg);
    }
}
