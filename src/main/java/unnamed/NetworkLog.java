/*
 * Static logging helpers that write to the Android log only when NetworkConst.SHOW_LOG_MODE is
 * true; otherwise each method returns at once. Most methods write three lines: the calling class
 * and line number taken from a fresh stack trace, the message, and a separator. The frame index
 * chosen in each method decides which caller is reported. The tags group output into debug, error,
 * image, parse, network request, response and timing entries.
 */
package unnamed;

import android.util.Log;

import com.alvobex.colortailor.module.network.constants.NetworkConst;

import java.util.Iterator;
import java.util.Map;

public class NetworkLog {
    public static void d(String message) {
        if (!NetworkConst.SHOW_LOG_MODE) {
            return;
        }
        // Frame 0 of a new Throwable is this method, so frame 1 is the code that called d. Both
        // Throwables are built here, so they report the same frame.
        Log.d("[Debug]", new Throwable().getStackTrace()[1].getClassName() + "[Line = " + new Throwable().getStackTrace()[1].getLineNumber() + "]");
        Log.d("[Debug]", "[Message = " + message + "]");
        Log.d("[Debug]", "===================================================================");
    }

    public static void d(String tag, String message) {
        if (!NetworkConst.SHOW_LOG_MODE) {
            return;
        }
        Log.d(tag, new Throwable().getStackTrace()[1].getClassName() + "[Line = " + new Throwable().getStackTrace()[1].getLineNumber() + "]");
        Log.d(tag, "[Message = " + message + "]");
        Log.d(tag, "===================================================================");
    }

    public static void e(String message) {
        if (!NetworkConst.SHOW_LOG_MODE) {
            return;
        }
        Log.e("[Error]", new Throwable().getStackTrace()[1].getClassName() + "[Line = " + new Throwable().getStackTrace()[1].getLineNumber() + "]");
        Log.e("[Error]", "[Message = " + message + "]");
        Log.e("[Error]", "===================================================================");
    }

    public static void e(String message, Throwable throwable) {
        if (!NetworkConst.SHOW_LOG_MODE) {
            return;
        }
        Log.e("[Error]", new Throwable().getStackTrace()[1].getClassName() + "[Line = " + new Throwable().getStackTrace()[1].getLineNumber() + "]");
        // The throwable is passed to Log.e, which appends its stack trace after the message line.
        Log.e("[Error]", "[Message = " + message + "]", throwable);
        Log.e("[Error]", "===================================================================");
    }

    public static void e(String tag, String message) {
        if (!NetworkConst.SHOW_LOG_MODE) {
            return;
        }
        Log.e(tag, new Throwable().getStackTrace()[1].getClassName() + "[Line = " + new Throwable().getStackTrace()[1].getLineNumber() + "]");
        Log.e(tag, "[Message = " + message + "]");
        Log.e(tag, "===================================================================");
    }

    public static void i(String tag, String message) {
        if (!NetworkConst.SHOW_LOG_MODE) {
            return;
        }
        // Index 2 skips this method and its direct caller, so the line reports the caller's
        // caller. The lines are written with Log.e under the given tag.
        Log.e(tag, new Throwable().getStackTrace()[2].getClassName() + "[Line = " + new Throwable().getStackTrace()[2].getLineNumber() + "]");
        Log.e(tag, "[Message = " + message + "]");
        Log.e(tag, "===================================================================");
    }

    public static void i(String message) {
        if (!NetworkConst.SHOW_LOG_MODE) {
            return;
        }
        Log.e("[HImage]", new Throwable().getStackTrace()[2].getClassName() + "[Line = " + new Throwable().getStackTrace()[2].getLineNumber() + "]");
        Log.e("[HImage]", "[Message = " + message + "]");
        Log.e("[HImage]", "===================================================================");
    }

    public static void p(String message) {
        if (!NetworkConst.SHOW_LOG_MODE) {
            return;
        }
        Log.e("[HParse]", new Throwable().getStackTrace()[1].getClassName() + "[Line = " + new Throwable().getStackTrace()[1].getLineNumber() + "]");
        Log.e("[HParse]", "[Message = " + message + "]");
        Log.e("[HParse]", "===================================================================");
    }

    public static void n(String url, Map<String, String> params) {
        if (!NetworkConst.SHOW_LOG_MODE) {
            return;
        }
        // Frame 4 reports the code four calls above n, passing over the frames between it and
        // where the request was made.
        Log.e("[HNetwork]", new Throwable().getStackTrace()[4].getClassName() + "[Line = " + new Throwable().getStackTrace()[4].getLineNumber() + "]");
        Log.e("[HNetwork]", "[URL = " + url + "]");
        // A null map logs only the URL and the separator. Otherwise one line per key is written,
        // in the map's iteration order.
        if (params != null) {
            Iterator<String> it = params.keySet().iterator();
            while (it.hasNext()) {
                String next = it.next();
                Log.e("[HNetwork_Param]", "[Key] = " + next + "   [Value] = " + params.get(next));
            }
        }
        Log.e("[HNetwork_Param]", "===================================================================");
    }

    public static void r(String url, String data) {
        if (!NetworkConst.SHOW_LOG_MODE) {
            return;
        }
        try {
            // The URL, the data and the separator go out in one call joined by newlines, and any
            // exception thrown while logging is swallowed so it never reaches the caller.
            Log.e("[HResponse]", "[URL = " + url + "]\n[DATA] = " + data + "\n===================================================================");
        } catch (Exception ignored) {
        }
    }

    public static void t(String label, long start, long end) {
        if (!NetworkConst.SHOW_LOG_MODE) {
            return;
        }
        Log.e("[HTime]", new Throwable().getStackTrace()[1].getClassName() + "[Line = " + new Throwable().getStackTrace()[1].getLineNumber() + "]");
        // The duration is end minus start, in whatever unit the caller uses; start 1000 and end
        // 1250 log "[label ] during = 250]".
        Log.e("[HTime]", "[" + label + " ] during = " + (end - start) + "]");
        Log.e("[HTime]", "===================================================================");
    }
}
