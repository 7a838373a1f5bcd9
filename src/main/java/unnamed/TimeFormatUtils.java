/*
 * Static helpers that turn durations into clock strings or format epoch milliseconds with a
 * pattern. They also convert between dp, sp and px using the display metrics of the context that
 * MediaUtils supplies.
 */
package unnamed;

import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtils {

    /**
     * Pads only 0 to 9: 7 gives "07", 12 gives "12", and -5 stays "-5".
     */
    public static String padTwoDigits(int number) {
        return (number >= 0) && (number < 10) ? "0" + Integer.toString(number) : "" + number;
    }

    /**
     * 시간 정보를 반환한다.
     * @param length long 시간
     * @return String 00:00
     */
    public static String convertDurationToTime(long length) {
        // Takes milliseconds and truncates them to whole seconds, so 61500 becomes 61 and then
        // "01:01".
        return convertSecondsToTime(length / 1000L);
    }

    /** 시간 정보를 반환한다.
     * @param time long 시간
     * @param format String 형식정보
     * @return String 형식에 맞춘 시간
     */
    public static String convertSecondsToFormat(long time, String format) {
        // A null or empty pattern yields an empty string. The time is read as milliseconds since
        // the epoch and formatted in the default locale and time zone.
        if(TextUtils.isEmpty(format)) return "";

        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        String formattedTime = sdf.format(date);

        return formattedTime;
    }

    /**
     * 시간 정보를 반환한다.
     * @param seconds long 초단위 시간
     * @return String hh:mm:ss or mm:ss
     */
    public static String convertSecondsToTime(long seconds) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (seconds <= 0)
            return "00:00";
        else {
            minute = (int)seconds / 60;
            // Under an hour the result is mm:ss; for example, 3599 gives "59:59".
            if (minute < 60) {
                second = (int)seconds % 60;
                timeStr = padTwoDigits(minute) + ":" + padTwoDigits(second);
            }
            else {
                // From one hour on, 3725 gives minute 62, then hour 1, minute 2 and second 5, so
                // "01:02:05". A value of 100 hours or more is shown as "99:59:59".
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = (int)(seconds - hour * 3600 - minute * 60);
                timeStr = padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
            }
        }
        return timeStr;
    }

    /**
     * 시간 정보를 반환한다.
     * @param seconds long 초단위 시간
     * @return String hh:mm:ss
     */
    public static String convertSecondsToTimeForRecording(long seconds) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Always returns three fields: 75 gives "00:01:15", and zero or less gives "00:00:00".
        if (seconds <= 0)
            return "00:00:00";
        else {
            minute = (int)seconds / 60;
            if (minute < 60) {
                second = (int)seconds % 60;
                timeStr = "00:" + padTwoDigits(minute) + ":" + padTwoDigits(second);
            }
            else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = (int)(seconds - hour * 3600 - minute * 60);
                timeStr = padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
            }
        }
        return timeStr;
    }

    /**
     * Each conversion fetches the metrics afresh rather than caching them.
     */
    public static DisplayMetrics getDisplayMetrics() {
        DisplayMetrics displayMetrics = MediaUtils.getContext().getResources().getDisplayMetrics();
        return displayMetrics;
    }

    public static float dpToPx(float dp) {
        return dp * getDisplayMetrics().density;
    }

    public static int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest integer; at
        // density 2.75, 10 dp is 27.5 and becomes 28.
        return (int)((float)dp * getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(int px) {
        return (int)((float)px / getDisplayMetrics().density + 0.5f);
    }

    public static float pxToDp(float px) {
        return px / getDisplayMetrics().density;
    }

    public static float spToPx(float sp) {
        return getDisplayMetrics().scaledDensity * sp;
    }

    public static int spToPx(int sp) {
        return (int)((float)sp * getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int pxToSp(int px) {
        return (int)((float)px / getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static float pxToSp(float px) {
        return px / getDisplayMetrics().scaledDensity;
    }

    public static int spNdpToPx(int sp, int dp) {
        DisplayMetrics disp = getDisplayMetrics();
        // Both parts are summed before a single rounding: with scaledDensity 3 and density 2.5, 10
        // sp plus 3 dp gives 30 + 7.5 + 0.5, so 38.
        return  (int)((float)sp * disp.scaledDensity + (float)dp * disp.density + 0.5f);
    }

}
