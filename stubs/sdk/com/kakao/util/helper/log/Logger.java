// Stand-in for the Kakao SDK v1 logger.
package com.kakao.util.helper.log;

import android.util.Log;

public class Logger {
    public static void e(Throwable t) {
        Log.e("Kakao", String.valueOf(t), t);
    }

    public static void e(String message) {
        Log.e("Kakao", message);
    }
}
