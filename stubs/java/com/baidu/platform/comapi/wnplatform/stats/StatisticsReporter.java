// Stand-in for the Baidu walking-navigation SDK class StatisticsReporter. There is no statistics server:
// a report goes to Android's log with the parameters put since the last one.
package com.baidu.platform.comapi.wnplatform.stats;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class StatisticsReporter {

    private static final StatisticsReporter INSTANCE = new StatisticsReporter();

    private final Map<String, Integer> params = new LinkedHashMap<String, Integer>();

    public static StatisticsReporter getInstance() {
        return INSTANCE;
    }

    public void putParam(String key, int value) {
        params.put(key, value);
    }

    public void report(String event) {
        Log.i("StatisticsReporter", event + " " + params);
        params.clear();
    }
}
