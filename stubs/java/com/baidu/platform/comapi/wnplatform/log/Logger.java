// Stand-in for the Baidu walking-navigation SDK class Logger: writes to Android's log.
package com.baidu.platform.comapi.wnplatform.log;

import android.util.Log;

public final class Logger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String msg) {
        Log.d("WalkNavi", msg);
    }
}
