// Stand-in for the Baidu walking-navigation SDK class DistanceFormatter: remaining distance (metres) and
// time (seconds) as text.
package com.baidu.platform.comapi.wnplatform.util;

public final class DistanceFormatter {

    public enum Language {
        ZH
    }

    /** Appends metres under 1000 ("850米"), else kilometres to one decimal ("1.2公里"). */
    public static void formatDistance(int meters, Language language, StringBuffer out) {
        if (meters < 1000) {
            out.append(meters).append("米");
        } else {
            out.append(String.format(java.util.Locale.US, "%.1f", meters / 1000.0)).append("公里");
        }
    }

    /** Minutes, rounded up ("5分钟"), with hours in front from one hour on ("1小时5分钟"); style is unused. */
    public static String formatTime(int seconds, int style) {
        int minutes = (seconds + 59) / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }
}
