/*
 * Debug logging helpers that use a default tag.
 */
package com.jereibaselibrary.tools;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class JRLogUtils {

    private static final String TAG = "JRLog";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * 格式化打印json对象，不是json对象时原样打印
     */
    public static void json(String tag, String json) {
        try {
            // A JSON array also fails the JSONObject parse, so it is logged without indentation.
            json = new JSONObject(json).toString(4);
        } catch (JSONException e) {
        }
        d(tag, json);
    }
}
